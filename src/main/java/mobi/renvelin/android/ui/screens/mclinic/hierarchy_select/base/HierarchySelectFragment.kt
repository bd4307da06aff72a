/*
 * Hosts a searchable hierarchy picker whose subclass supplies the view model. The fragment wires
 * the title bar, the list, and observers on the view model, then starts with vm.loadList(null).
 * Tapping a row passes that entry back to loadList. Typed search reaches loadAutocomplete only
 * after 500 ms of quiet. When the view model posts a selection, the fragment sends it as a
 * fragment result under the key given in its arguments and closes one screen.
 */
package mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.base

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.DividerItemDecoration
import mobi.renvelin.android.R
import mobi.renvelin.android.databinding.FragmentHierarchySelectBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.list_select.data.BaseSelectableItem
import mobi.renvelin.android.ui.screens.mclinic.util.ExceptionUtils
import mobi.renvelin.android.ui.screens.mclinic.util.debounce

abstract class HierarchySelectFragment<VM : HierarchySelectViewModel<T>, T : BaseSelectableItem> :
    BaseFragment<FragmentHierarchySelectBinding>() {

    override val layoutRes = R.layout.fragment_hierarchy_select

    protected abstract val vm: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result key argument is required; without it this line throws before any view is
        // wired.
        val resultKey = requireArguments().getString(ARG_RESULT_KEY)!!
        binding.title.backBtn.setOnSingleClickListener {
            popScreens(1)
        }
        binding.title.appBarTitle.text = requireArguments().getString(ARG_TITLE) ?: ""
        binding.vm = vm

        // A row tap passes the tapped entry to loadList, while the initial call below passes null.
        val adt = HierarchySelectAdapter<T> { vm.loadList(it.item) }
        binding.hierarchySelectRv.adapter = adt
        val decor = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(
                requireContext(), R.drawable.rv_divider_specializations
            )!!.let {
                setDrawable(it)
            }
        }
        binding.hierarchySelectRv.addItemDecoration(decor)

        // Null emissions are skipped, so the list keeps whatever it last showed.
        vm.finalList.observe(viewLifecycleOwner) {
            it?.let { adt.submitList(it) }
        }
        vm.error.observe(viewLifecycleOwner) { e ->
            ExceptionUtils.showErrorToast(e, requireContext())
        }
        vm.loadList(null)

        // Debouncing waits for 500 ms without changes before querying, and a null search value
        // becomes an empty query.
        vm.search.debounce(500L).observe(viewLifecycleOwner) { toString ->
            vm.loadAutocomplete(toString?.toString() ?: "")
        }

        // Each selection is placed in a bundle under the same key it is sent with, and then this
        // screen is popped.
        vm.selected.observe(viewLifecycleOwner) {
            setFragmentResult(resultKey, bundleOf(resultKey to it))
            parentFragmentManager.setFragmentResult(resultKey, bundleOf(resultKey to it))
            popScreens(1)
        }
    }

    companion object {
        /**
         * These are the argument keys callers must use for the result key and the optional title.
         */
        const val ARG_RESULT_KEY = "arg_hierarchy_res"
        const val ARG_TITLE = "arg_title"
    }
}
