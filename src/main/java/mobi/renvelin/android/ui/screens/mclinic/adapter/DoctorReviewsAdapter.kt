/*
 * Lists a doctor's profile reviews and passes the tapped review to onClick. DiffCallback keeps a
 * review's row while its id stays the same and rebinds the row only when the review no longer
 * equals the old one. VH adds nothing to the base holder, so its inherited bind fills the row.
 */
package mobi.renvelin.android.ui.screens.mclinic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import mobi.renvelin.android.databinding.ItemMclinicDoctorReviewBinding
import mobi.renvelin.android.model.entities.ProfileReview
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter
import mobi.renvelin.android.ui.base.setOnSingleClickListener

class DoctorReviewsAdapter(private val onClick: (ProfileReview) -> Unit) :
    BaseDataBindingAdapter<ProfileReview, DoctorReviewsAdapter.VH>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemMclinicDoctorReviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val review = getItem(position)
        holder.bind(review)
        // The listener is set again on each bind, so a recycled row reports its current review.
        holder.itemView.setOnSingleClickListener { onClick.invoke(review) }
    }

    class VH(binding: ViewDataBinding) : BaseDataBindingAdapter.BaseBindingViewHolder<ProfileReview>(binding)

    private object DiffCallback : DiffUtil.ItemCallback<ProfileReview>() {
        /**
         * Rows are matched by id, so an edited review shows as a change instead of a removal plus
         * an insertion.
         */
        override fun areItemsTheSame(oldItem: ProfileReview, newItem: ProfileReview) =
            oldItem.id == newItem.id

        /**
         * Uses ProfileReview's equals to decide whether a matched row must be rebound.
         */
        override fun areContentsTheSame(oldItem: ProfileReview, newItem: ProfileReview) =
            oldItem == newItem

    }
}
