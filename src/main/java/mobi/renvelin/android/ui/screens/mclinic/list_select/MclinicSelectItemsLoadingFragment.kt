/*
 * Shows a filterable list of selectable items taken from the arguments bundle and sends back the
 * chosen ids as a fragment result. Arguments are read once in onViewCreated and handed to the view
 * model, which holds the full list, the filter text and the filtered and selected lists derived
 * from them. Tapping an item flips its selection and moves it so selected items gather near the
 * top. Each change to the selection is sent back under the caller's result key.
 */
package mobi.renvelin.android.ui.screens.mclinic.list_select

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import mobi.renvelin.android.R
import mobi.renvelin.android.databinding.FragmentMclinicSelectItemsBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.list_select.data.BaseSelectableItem
import mobi.renvelin.android.ui.screens.mclinic.list_select.data.SelectableItem

/**
 * Universal fragment for selecting items from list
 *
 * Use bundle arguments [ARG_LIST] with list of [ListSelectable] item to load them
 * Use [ARG_SELECTED] with selected items ids to select them
 * Use [ARG_RESULT_KEY] with args [RESULT_KEY_IDS] to get selected items as list of ids
 * use it with [FragmentResultListener]
 */
abstract class MclinicSelectItemsLoadingFragment<T : ListSelectable> : BaseFragment<FragmentMclinicSelectItemsBinding>() {


    override val layoutRes: Int = R.layout.fragment_mclinic_select_items

    companion object {
        const val ARG_TITLE = "arg_title"
        const val ARG_RESULT_KEY = "arg_result_key"
        const val ARG_LIST = "arg_list"
        const val ARG_SELECTED = "arg_selected_ids"
        const val DEFAULT_RESULT_KEY = "result_key"
        const val RESULT_KEY_IDS = "ids"
    }

    /**
     * Scoped to this fragment, so the list and filter live only as long as it does.
     */
    private val vm: MclinicSelectItemsViewModel<T> by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.backBtn.setOnSingleClickListener {
            popScreens(1)
        }
        val title: String? = requireArguments().getString(ARG_TITLE)
        binding.title.appBarTitle.text = title

        // Missing list or selection arguments fall back to empty lists rather than failing.
        val arrayList = (requireArguments().getParcelableArrayList<T>(ARG_LIST) ?: emptyList())
        val selected = (requireArguments().getIntegerArrayList(ARG_SELECTED) ?: emptyList())
        // Without an explicit key, results go out under DEFAULT_RESULT_KEY, so the listener must
        // use that same key.
        val resultKey = requireArguments().getString(ARG_RESULT_KEY) ?: DEFAULT_RESULT_KEY
        vm.loadList(arrayList, selected)

        val adapter = DiseaseAdapter(listOf()) { disease: BaseSelectableItem ->
            if(disease is SelectableItem) {
                disease.selected = !disease.selected
                // Move the toggled item next to the last selected item
                val allDiseases = vm.list.value!!.toMutableList()
                val index = allDiseases.indexOfFirst { it.id == disease.id }
                allDiseases.removeAt(index)

                // The insertion point is just after the last item still selected. With none
                // selected, indexOfLast gives -1, so the point becomes 0 and is then forced to 1.
                // Example: turning C on in [A*, B, C, D] removes C, finds A at 0 and inserts at 1,
                // giving [A*, C*, B, D]. Turning A off next gives [C*, B, A, D].
                var lastIndexOfSelected = allDiseases.indexOfLast { it is SelectableItem && it.selected } + 1
                if(lastIndexOfSelected == 0) lastIndexOfSelected = 1

                if(disease.selected) {
                    allDiseases.add(lastIndexOfSelected.coerceAtMost(allDiseases.size), disease)
                } else {
                    allDiseases.add((lastIndexOfSelected + 1).coerceAtMost(allDiseases.size), disease)
                }
                vm.list.postValue(allDiseases)
            }
        }

        binding.filterSpecializationsEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                vm.filter.postValue(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Clearing the text after the watcher is attached fires onTextChanged, so an empty filter
        // is posted at start.
        binding.filterSpecializationsEditText.setText(null)

        binding.specializationRv.adapter = adapter

        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.rv_divider_specializations
            )!!
        )
        binding.specializationRv.addItemDecoration(dividerItemDecoration)

        binding.vm = vm

        vm.filteredSpecs.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // Forces every row to rebind after the new list is handed over.
            adapter.notifyDataSetChanged()
        }

        vm.selectedSpecializations.observe(viewLifecycleOwner) {
            // Each emission replaces the stored result for this key with the current selected ids.
            setFragmentResult(resultKey, bundleOf(RESULT_KEY_IDS to it.map { it.id }))
        }
    }


}
