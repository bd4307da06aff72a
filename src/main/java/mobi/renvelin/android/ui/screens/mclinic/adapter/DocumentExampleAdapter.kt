/*
 * Lists the document kinds the user can provide, each shown with the status of the matching
 * document found in the documents property. A Simple item shows one example with its own title,
 * description and logo and reports that example on tap. A Grouped item stands for several examples
 * in one fixed identity-papers row and reports all of them on tap. Status is looked up by document
 * type id only at bind time, so documents must be set before items are submitted or rebound.
 */
package mobi.renvelin.android.ui.screens.mclinic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import mobi.renvelin.android.R
import mobi.renvelin.android.databinding.ItemUserDocumentsExampleBinding
import mobi.renvelin.android.model.entities.Document
import mobi.renvelin.android.model.entities.DocumentExample
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter
import mobi.renvelin.android.ui.base.setOnSingleClickListener

class DocumentExampleAdapter(
    private val onClick: (DocumentExample) -> Unit,
    private val onIdentityClick: (List<DocumentExample>) -> Unit
) : BaseDataBindingAdapter<DocumentExampleItem, DocumentExampleAdapter.VH>(DiffCallback) {
    /**
     * Only onBindViewHolder reads this, so assigning a new list does not redraw rows that are
     * already visible.
     */
    var documents: List<Document> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemUserDocumentsExampleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        // Used when no document of a matching type exists, which includes the case where documents
        // is empty.
        val defaultStatus = R.string.docs_status_absent
        item.let {
            when (item) {
                is DocumentExampleItem.Grouped -> {
                    holder.itemView.setOnSingleClickListener { onIdentityClick.invoke(item.documentExamples) }
                    val typeIds = item.documentExamples.map { it.documentTypeId }
                    val foldedDocuments = documents.filter { it.documentTypeId in typeIds }
                    // Picks the first document, of any of the grouped types, whose
                    // documentStatusId equals 2.
                    val hasDraftedDocument =
                        foldedDocuments.firstOrNull { document ->
                            item.documentExamples.filter { document.documentTypeId == it.documentTypeId }
                                .isNotEmpty() && document.documentStatusId == 2
                        }
                    // Otherwise uses the first document of any grouped type, in documents order.
                    // Example: with examples of types 5 and 6 and the documents [type 6 status 1,
                    // type 5 status 2], the type 5 document is chosen. With [type 6 status 1, type
                    // 5 status 1], the type 6 document is chosen.
                    val needyDocument = hasDraftedDocument ?: documents.firstOrNull { document ->
                        item.documentExamples.firstOrNull { document.documentTypeId == it.documentTypeId } != null
                    }
                    (holder.binding as ItemUserDocumentsExampleBinding).run {
                        // The title, description and icon are fixed here and do not come from the
                        // grouped examples.
                        title = "Посвідчення особи"
                        description = "Паспорт або ID-карта"
                        passportOldImage.setImageResource(R.drawable.ic_identification_papers)
                        status = needyDocument?.docsStatusStringRes() ?: defaultStatus
                    }
                }
                is DocumentExampleItem.Simple -> {
                    holder.itemView.setOnSingleClickListener { onClick.invoke(item.documentExample) }
                    (holder.binding as ItemUserDocumentsExampleBinding).run {
                        title = item.documentExample.translation.title
                        description = item.documentExample.translation.description
                        logo = item.documentExample.translation.logo
                        // The first document of the same type id sets the status, and any later
                        // documents of that type are ignored.
                        status = documents.firstOrNull { document ->
                            document.documentTypeId == item.documentExample.documentTypeId
                        }?.docsStatusStringRes() ?: defaultStatus
                    }
                }
            }
        }
    }

    class VH(binding: ItemUserDocumentsExampleBinding) : BaseBindingViewHolder<DocumentExampleItem>(binding)

    object DiffCallback : DiffUtil.ItemCallback<DocumentExampleItem>() {
        /**
         * Only two Simple items with the same example id count as the same row. A Grouped item is
         * never matched, so each new list replaces it instead of updating it in place.
         */
        override fun areItemsTheSame(oldItem: DocumentExampleItem, newItem: DocumentExampleItem) =
            oldItem is DocumentExampleItem.Simple &&
                    newItem is DocumentExampleItem.Simple &&
                    oldItem.documentExample.id == newItem.documentExample.id

        /**
         * Compares the items alone. Because documents plays no part in this, a change of status by
         * itself does not cause a rebind.
         */
        override fun areContentsTheSame(oldItem: DocumentExampleItem, newItem: DocumentExampleItem) =
            oldItem == newItem

    }
}
