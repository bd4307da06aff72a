/*
 * Shows the pages of one document example in a pager, collects a picture for each page and sends
 * them once every page has one. The example comes in through the arguments and is written into the
 * activity-scoped view model, together with its page count. Tapping a page records its id in page
 * and opens the image picker. The picker's "res.picture" result is then stored in documentPictures
 * under that id, and this refreshes the adapter. The next button compares the stored pictures with
 * the page count, then either uploads through the view model or shows a validation dialog.
 */
package mobi.renvelin.android.ui.screens.mclinic

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import beta.framework.android.controls.screencontrols.ScreenI
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentUserDocumentPagesBinding
import mobi.renvelin.android.model.entities.DocumentExample
import mobi.renvelin.android.model.entities.DocumentExamplePageTranslation
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.adapter.DocPreviewPagerAdapter
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.ui.screens.mclinic.util.ExceptionUtils

class UserDocumentPagesFragment : BaseFragment<FragmentUserDocumentPagesBinding>() {

    /**
     * Id of the page last tapped, not its pager position; the picture result is filed under this
     * id, so it must be set before the picker opens.
     */
    private var page = 0

    override val layoutRes = R.layout.fragment_user_document_pages

    /**
     * Scoped to the activity, so documentPictures keeps its contents while the picker screen is
     * shown and when this fragment's view is rebuilt.
     */
    val vm by activityViewModels<UserDocumentsViewModel>()

    companion object {

        const val ARG_DOC_EXAMPLE = "arg_doc_example"

        // Wraps the example in a bundle for this fragment's arguments; onViewCreated reads it back
        // under ARG_DOC_EXAMPLE.
        @JvmStatic
        fun createArgs(docExample: DocumentExample?) = bundleOf(
            ARG_DOC_EXAMPLE to docExample
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        vm.error.observe(viewLifecycleOwner) { exception ->
            ExceptionUtils.showErrorToast(exception, requireContext())
        }

        binding.title.backBtn.setOnSingleClickListener {
            popScreens(1)
        }

        binding.title.appBarTitle.text = getString(R.string.mclinic_docs_passport_title)

        binding.vm = vm
        val docExample = requireArguments().getParcelable<DocumentExample>(ARG_DOC_EXAMPLE)

        vm.documents.observe(viewLifecycleOwner) {

        }

        vm.docExample.observe(viewLifecycleOwner) {

        }
        vm.document.observe(viewLifecycleOwner) {

        }


        vm.docExample.value = docExample
        // Page count of the example, or 0 when the example or its page list is null; the next
        // button compares against this value.
        vm.pages.postValue(docExample?.documentExamplePages?.size ?: 0)

        val adapter = DocPreviewPagerAdapter {

            // Each click supplies a page and, as second, the picture already picked for it or
            // null.
            page = it.first.id

            // The picker receives the page title and description, plus the earlier picture's path
            // so it can show it. The translation must be a DocumentExamplePageTranslation, or the
            // cast throws.
            loadScreen(Screen.MCLINIC_IMAGE_PICKER,
                bundleOf(
                    "appbar.title" to (it.first.translation as DocumentExamplePageTranslation).title,
                    "title" to (it.first.translation as DocumentExamplePageTranslation).title,
                    "subtitle" to (it.first.translation as DocumentExamplePageTranslation).description,
                    "arg_picked" to it.second?.path
                ))
        }

        binding.docPreviewPager.adapter = adapter

        vm.documentPictures.observe(viewLifecycleOwner) {
            // Needs the argument to be present, because the !! throws when docExample is null.
            adapter.setData(it, docExample!!.documentExamplePages)
        }


        binding.nextButton.setOnSingleClickListener {

            val ids = docExample!!.documentExamplePages.map { it.id }

            // Counts only the pictures whose keys are this example's page ids. For example, with
            // ids [5,6,7], pages 3 and keys {5,6,9}, the count is 2, so the dialog shows. A null
            // map also fails this check.
            if (vm.pages.value == vm.documentPictures.value?.filterKeys { ids.contains(it) }?.size)
                vm.sendDocuments(docExample)
            else
                DialogHelper.createValidationDialog(
                    requireContext(),
                    getString(R.string.mclinic_docs_validation_all_docs)
                )

        }

        vm.uploadProgress.observe(viewLifecycleOwner) {
            binding.nextButton.showProgress(it)
        }

        vm.uploaded.observe(viewLifecycleOwner) {
            popScreens(Screen.USER_DOCUMENT_PAGES, true)
        }

        // The picker must return a string under "image", because the !! throws when it is absent.
        setFragmentResultListener("res.picture", { requestKey, result ->
            if (requestKey == "res.picture") {
                val path = result.getString("image")!!
                // Posts a copy of the map with this page's picture, so the observer feeding the
                // adapter fires; a second pick for the same page replaces the first. The picker
                // has already uploaded it, so it is marked remote with its path as uploaded.
                vm.documentPictures.value.orEmpty().toMutableMap()
                    .apply {
                        put(page, MclinicRegisterViewModel.Image(
                            bitmap = null,
                            path = path,
                            docExamplePageId = page,
                            uploaded = path,
                            remote = true
                        ))
                    }.also {
                        vm.documentPictures.postValue(it)
                    }

            }
        })
    }


}
