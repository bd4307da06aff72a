/*
 * Shows a filterable list of selectable items passed in through fragment arguments, lets the user
 * toggle them up to an optional limit, and sends the chosen ids back as a fragment result.
 * onViewCreated reads the arguments and hands the list and preselected ids to the view model
 * through loadList. A click rebuilds the view model's list with the toggled item moved. The
 * filtered list feeds the adapter, and each emission of the selected list sends the distinct ids
 * again under the result key. Subclasses fix the item type T.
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
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.ui.screens.mclinic.list_select.data.SelectableItem

abstract class MclinicSelectItemsFragment<T : ListSelectable> :
    BaseFragment<FragmentMclinicSelectItemsBinding>() {

    override val layoutRes: Int = R.layout.fragment_mclinic_select_items
    internal val vm: MclinicSelectItemsViewModel<T> by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.backBtn.setOnSingleClickListener { popScreens(1) }
        binding.title.appBarTitle.text = requireArguments().getString(ARG_TITLE)
        // Missing list or id arguments fall back to empty lists.
        val list: List<T> = requireArguments().getParcelableArrayList(ARG_LIST) ?: listOf()
        // Ids from ARG_SELECTED go to the view model, while the ARG_SELECTED_FORCE ids go only to
        // the adapter.
        val fullList: List<Int> = requireArguments().getIntegerArrayList(ARG_SELECTED) ?: listOf()
        val selectedList: List<Int> =
            requireArguments().getIntegerArrayList(ARG_SELECTED_FORCE) ?: listOf()
        val resultKey: String = requireArguments().getString(ARG_RESULT_KEY) ?: DEFAULT_RESULT_KEY
        // A value of 0 means no limit, as the click check shows.
        val maxSelected: Int = requireArguments().getInt(ARG_MAX_SELECTED, 0)
        val maxSelectedMessage: String? =
            requireArguments().getString(ARG_MAX_SELECTED_MESSAGE, null)
        vm.loadList(list, fullList)

        val adapter = DiseaseAdapter(selectedList) {
            if (it is SelectableItem) {
                // Toggling is allowed when deselecting, when there is no limit, or while fewer
                // than maxSelected items are selected; with maxSelected 3 and three selected,
                // tapping an unselected item shows the info dialog instead.
                if (it.selected || maxSelected == 0 || maxSelected > vm.selectedSpecializations.value!!.size) {
                    it.selected = !it.selected
                    val newList =
                        vm.list.value!!.toMutableList()
                    // The clicked item is removed first so its old slot does not affect the index
                    // of the last selected item.
                    newList.removeAt(newList.indexOfFirst { staticDiseases ->
                        staticDiseases.id == it.id
                    })
                    // Selected items go right after the last selected one, deselected ones one position further
                    var moveTo: Int =
                        newList.indexOfLast { disease ->
                            disease is SelectableItem && disease.selected
                        }
                    // Example: [A(selected), B, C], tap C: after removal the last selected index
                    // is 0, moveTo is 1, giving [A, C, B]; deselecting A in [A, C, B] gives [C, B,
                    // A].
                    if (moveTo == -1)
                        moveTo = 1
                    else
                        moveTo += 1
                    if (it.selected)
                        // coerceAtMost keeps the insert index within the list size.
                        newList.add(moveTo.coerceAtMost(newList.size), it)
                    else
                        newList.add((moveTo + 1).coerceAtMost(newList.size), it)
                    vm.list.postValue(newList)
                } else
                    DialogHelper.createInfoDialog(requireContext(), maxSelectedMessage!!) {}
            }
        }

        binding.filterSpecializationsEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke posts the new text as the filter.
                vm.filter.postValue(s)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Clearing the text after the watcher is attached posts an empty filter through it.
        binding.filterSpecializationsEditText.setText(null)
        binding.specializationRv.adapter = adapter
        binding.specializationRv.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.rv_divider_specializations)!!)
        })
        binding.vm = vm
        vm.filteredSpecs.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // Forces every row to rebind, since selection flags are flipped on the existing item
            // objects rather than on copies.
            adapter.notifyDataSetChanged()
        }
        vm.selectedSpecializations.observe(viewLifecycleOwner) { list ->
            val programmingLanguages = list.map { it.id }.distinct()
            // Ids are sent as an ArrayList under RESULT_KEY_IDS, with duplicates removed.
            setFragmentResult(resultKey, bundleOf(RESULT_KEY_IDS to ArrayList(programmingLanguages)))
        }
    }


    /**
     * Argument keys for the bundle this fragment reads, plus the default result key and the result
     * bundle key.
     */
    companion object {
        const val ARG_TITLE = "arg_title"
        const val ARG_LIST = "arg_list"
        const val ARG_SELECTED = "arg_selected_ids"
        const val ARG_SELECTED_FORCE = "arg_selected_force_ids"
        const val ARG_RESULT_KEY = "arg_result_key"
        const val DEFAULT_RESULT_KEY = "result_key"
        const val RESULT_KEY_IDS = "ids"
        const val ARG_MAX_SELECTED = "arg_max_selected"
        const val ARG_MAX_SELECTED_MESSAGE = "arg_max_selected_msg"
    }
}
