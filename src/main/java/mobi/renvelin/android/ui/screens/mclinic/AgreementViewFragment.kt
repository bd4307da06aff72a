/*
 * Shows one agreement. The fragment reads an agreement type id and optional left/right button
 * labels from its arguments, then asks AgreementViewViewModel to load that agreement. When the
 * agreement LiveData emits, it fills the title and the web view, and errors from the view model
 * appear as toasts. A tapped button reports its side through the fragment result API, under
 * REQUEST_KEY with BUNDLE_KEY set to TYPE_LEFT or TYPE_RIGHT, and then closes this screen. The
 * back button closes the screen without setting a result.
 */
package mobi.renvelin.android.ui.screens.mclinic

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.databinding.FragmentAgreementViewBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.util.ExceptionUtils
import mobi.renvelin.android.utils.MGeneralUtils

class AgreementViewFragment : BaseFragment<FragmentAgreementViewBinding>() {
    override val layoutRes = R.layout.fragment_agreement_view
    private val vm: AgreementViewViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = vm
        // getInt returns 0 when ARG_AGREEMENT_TYPE_ID is absent, so the load still runs, with id
        // 0.
        val typeId = requireArguments().getInt(ARG_AGREEMENT_TYPE_ID)
        val leftButton = requireArguments().getString(ARG_LEFT_BUTTON)
        val rightButton = requireArguments().getString(ARG_RIGHT_BUTTON)

        // Loading starts before the observers are attached; LiveData still hands its latest value
        // to an observer when it is registered.
        vm.loadAgreement(typeId)

        vm.error.observe(viewLifecycleOwner) { ExceptionUtils.showErrorToast(it, requireContext()) }
        vm.agreement.observe(viewLifecycleOwner) {
            // The view model posts null when the response carries no agreement translation, and
            // then the screen is left unchanged.
            if (it != null) {
                // The title may contain HTML: parsing it and calling toString drops the tags, then
                // line breaks are removed and the ends trimmed, so "<b>Terms</b>\n" is shown as
                // "Terms".
                binding.title.appBarTitle.text =
                    HtmlCompat.fromHtml("<div>${it.title}</div>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                        .toString().replace("\n", "").trim()
                MGeneralUtils.loadHtml(it.description, binding.tosWebView)

                // A label missing from the arguments comes back as null. With neither label, the
                // whole button row is hidden; otherwise each button is shown only if its own label
                // was passed.
                if (leftButton == null && rightButton == null) binding.buttonContainer.visibility = View.GONE
                else {
                    binding.buttonContainer.visibility = View.VISIBLE
                    if (leftButton != null) {
                        binding.leftButton.visibility = View.VISIBLE
                        binding.leftButton.text = leftButton
                    } else binding.leftButton.visibility = View.GONE
                    if (rightButton != null) {
                        binding.rightButton.visibility = View.VISIBLE
                        binding.rightButton.text = rightButton
                    } else binding.rightButton.visibility = View.GONE
                }
            }
        }
        binding.leftButton.setOnSingleClickListener {
            setFragmentResult(REQUEST_KEY, bundleOf(BUNDLE_KEY to TYPE_LEFT))
            popScreens(1)
        }
        binding.rightButton.setOnSingleClickListener {
            setFragmentResult(REQUEST_KEY, bundleOf(BUNDLE_KEY to TYPE_RIGHT))
            popScreens(1)
        }
        binding.title.backBtn.setOnSingleClickListener { popScreens(1) }
    }

    companion object {
        const val REQUEST_KEY = "arg_right_button"

        const val BUNDLE_KEY = "clicked"
        const val TYPE_LEFT = "left"
        const val TYPE_RIGHT = "right"

        const val ARG_AGREEMENT_TYPE_ID = "arg_type_id"
        const val ARG_RIGHT_BUTTON = "arg_right_button"
        const val ARG_LEFT_BUTTON = "arg_left_button"
    }
}
