/*
 * Shows a paged list that pairs each document example page with the uploaded image for it, if
 * there is one, and passes the tapped pair to onClick. setData builds one pair per example page,
 * in the pages' order, by looking up each page's id in an id-to-image map. It then redraws the
 * whole list. onBindViewHolder hands each pair to VH and sets up the click.
 */
package mobi.renvelin.android.ui.screens.mclinic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.renvelin.android.databinding.ItemDocPreviewBinding
import mobi.renvelin.android.model.entities.DocumentExamplePage
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel

class DocPreviewPagerAdapter(private val onClick: (Pair<DocumentExamplePage, MclinicRegisterViewModel.Image?>) -> Unit) :
    RecyclerView.Adapter<DocPreviewPagerAdapter.VH>() {

    /**
     * Holds one entry per example page, with a null image when the map has nothing for that page's
     * id. It starts empty, so the item count is 0 until setData runs.
     */
    private var data: List<Pair<DocumentExamplePage, MclinicRegisterViewModel.Image?>> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemDocPreviewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun getItemCount() = data.size

    private fun getItem(position: Int) = data[position]

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The listener is reset on every bind, so a recycled row reports its current pair.
        holder.itemView.setOnSingleClickListener { onClick.invoke(item) }
    }

    fun setData(
        data: Map<Int, MclinicRegisterViewModel.Image>,
        examplePages: List<DocumentExamplePage>
    ) {
        // Example: pages with ids 1 and 3 and the map {1 to img} give [(page1, img), (page3,
        // null)]. Map entries with no matching page are left out.
        this.data = examplePages.map { it to data[it.id] }
        // Nothing is diffed, so every visible row is rebound after each call.
        notifyDataSetChanged()
    }

    class VH(binding: ItemDocPreviewBinding) :
        BaseDataBindingAdapter.BaseBindingViewHolder<Pair<DocumentExamplePage, MclinicRegisterViewModel.Image?>>(
            binding
        ) {

        override fun bind(item: Pair<DocumentExamplePage, MclinicRegisterViewModel.Image?>) {
            (binding as ItemDocPreviewBinding).apply {
                pageExample = item?.first
                image = item?.second
            }
            // Applies the new variables at once, so a recycled row shows this pair rather than its
            // previous one.
            binding.executePendingBindings()
        }
    }
}
