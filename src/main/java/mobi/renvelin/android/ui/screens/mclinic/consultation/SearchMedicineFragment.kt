/*
 * Runs a medicine search screen. Once the view model's title reaches two characters it starts a
 * search, and the paged results fill the list. Tapping an item sends it back to the caller as a
 * fragment result and closes the screen. On resume the screen focuses the search field and raises
 * the keyboard.
 */
package mobi.renvelin.android.ui.screens.mclinic.consultation

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels

import mobi.renvelin.android.R
import mobi.renvelin.android.databinding.FragmentMclinicSearchMedicineBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.adapter.MedicineAutocompleteAdapter
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment

class SearchMedicineFragment : BaseFragment<FragmentMclinicSearchMedicineBinding>() {
    private val vm: SearchMedicineViewModel by viewModels()

    companion object{
        const val RESULT_KEY = "search_medicine_result"
    }

    override val layoutRes = R.layout.fragment_mclinic_search_medicine

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.backBtn.setOnSingleClickListener {
            popScreens(1)
        }
        binding.title.appBarTitle.text = getString(R.string.mclinic_consultation_conclusion_add_medicine_title)
        binding.vm = vm

        val adapter = MedicineAutocompleteAdapter {
            // The request key RESULT_KEY is also the bundle key, so the listener reads the item
            // under that same key. The result is set before the screen is popped.
            setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to it))
            popScreens(1)
        }
        binding.medicineRv.adapter = adapter

        vm.medicines.observe(viewLifecycleOwner, {
            adapter.submitList(it)
        })

        binding.appCompatTextView50.requestFocus()

        vm.title.observe(viewLifecycleOwner, {
            // Text shorter than two characters starts no search, so the list keeps showing its
            // last results.
            if (it.length >= 2) {
                vm.searchMedicines(it)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs 100 ms later on the view's queue. Focus is cleared and requested again so the field
        // takes it in touch mode, and then the keyboard is asked for.
        binding.searchAutoCompleteView.postDelayed({
            binding.searchAutoCompleteView.clearFocus()
            binding.searchAutoCompleteView.isFocusableInTouchMode = true
            binding.searchAutoCompleteView.requestFocus()
            val imm = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
            imm?.showSoftInput(binding.searchAutoCompleteView, 1)
        }, 100)
    }
}
