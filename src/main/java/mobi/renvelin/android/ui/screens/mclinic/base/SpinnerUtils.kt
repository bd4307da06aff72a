/*
 * Binds AppCompatSpinner views to data. One function rebuilds the adapter each time a LiveData
 * list changes and mirrors the selection into a MutableLiveData. The other shows a fixed list and
 * reports the chosen index.
 */
package mobi.renvelin.android.ui.screens.mclinic.base

import android.content.Context
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import mobi.renvelin.android.R

object SpinnerUtils {

    fun <TT> setupSpinner(
    lifecycleOwner: Fragment,
    list: LiveData<List<TT>>,
    liveData: MutableLiveData<TT?>,
    spinner: AppCompatSpinner,
    map: (list: List<TT>) -> List<String?>,
    indexValue: (list: List<TT>, value: TT) -> Int
    ) {
        // The observer is tied to the fragment's view lifecycle, so this must be called while the
        // view exists. Each new list replaces both the adapter and the listener.
        list.observe(lifecycleOwner.viewLifecycleOwner, object : Observer<List<TT>> {
            override fun onChanged(list: List<TT>) {
                // map must return one label per item, in the same order, because the selected
                // position indexes back into list.
                val adapter = ArrayAdapter(lifecycleOwner.requireContext(),
                    R.layout.mclinic_simple_spinner_item,
                    map(list))
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinner.adapter = adapter
                adapter.notifyDataSetChanged()
                val `val` = liveData.value
                if (`val` != null) {
                    val index: Int = indexValue(list, `val`)
                    // indexValue returns -1 when the stored value is not in the new list, and then
                    // the selection is left unchanged.
                    if (index != -1) {
                        spinner.setSelection(index)
                    }
                }
                val data = liveData
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // postValue delivers on the main thread later, so the LiveData may not
                        // hold the item yet when this returns.
                        data.postValue(list.get(position))
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
            }
        })
    }

    fun <TT : Any?> setupSimpleSpinner(
    ctx: Context,
    degreeList: List<TT>,
    spinnerView: AppCompatSpinner,
    selected : Int = 0,
    onSelect: (idx: Int) -> Unit,
    ) {
        val adapter = ArrayAdapter(ctx, R.layout.mclinic_simple_spinner_item, degreeList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerView.adapter = adapter
        adapter.notifyDataSetChanged()
        // selected is a position in degreeList and defaults to the first item.
        spinnerView.setSelection(selected)
        spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                onSelect(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
