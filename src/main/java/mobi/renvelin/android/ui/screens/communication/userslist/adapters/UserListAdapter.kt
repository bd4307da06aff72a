/*
 * Shows chat users as rows with an avatar and a gender-and-age subtitle, and passes a tapped user
 * to the constructor callback. onCreateViewHolder inflates a row binding, onBindViewHolder fills
 * it through VH.bind and attaches the click, and DiffCallback lets the base adapter work out list
 * updates by user id and then by equality.
 */
package mobi.renvelin.android.ui.screens.communication.userslist.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import mobi.renvelin.android.R
import mobi.renvelin.android.databinding.ListItemChatUserBinding
import mobi.renvelin.android.model.entities.chat.ChatUser
import mobi.renvelin.android.model.entities.visits.Patient
import mobi.renvelin.android.ui.base.ViewHelper
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.util.AvatarUtils

class UserListAdapter(
    private val onClick: (ChatUser) -> Unit
) : BaseDataBindingAdapter<ChatUser, UserListAdapter.VH>(DiffCallback) {

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        // The listener is set again on every bind, so a recycled row reports the user it now
        // shows, not the one it showed before.
        holder.itemView.setOnSingleClickListener { item?.let { onClick(it) } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        return VH(ListItemChatUserBinding.inflate(inflater, parent, false))
    }

    inner class VH(binding: ListItemChatUserBinding) :
        BaseDataBindingAdapter.BaseBindingViewHolder<ChatUser>(binding) {

        @SuppressLint("SetTextI18n")
        override fun bind(user: ChatUser) {
            super.bind(user)
            val binding = this.binding as ListItemChatUserBinding
            user?.let { chatUser ->

                val resources = binding.root.context.resources
                val context = binding.root.context

                //set avatar with crown support
                AvatarUtils.setupAvatarWithCrown(
                    binding.chatListAvatar as ConstraintLayout,
                    chatUser.profile.avatar,
                    chatUser.profile.getFullName(),
                    chatUser.profile.user?.accumulatedPointsStatus
                )

                // When an age in years can be worked out from the birth date, the subtitle joins
                // gender and a pluralized age. Quantity 1 picks the singular form and 5 a plural
                // one, and the age is also the format argument. When the age is null, the fallback
                // block shows the gender alone.
                Patient.getYearsAge(chatUser.profile.birthDate)?.let { age ->
                    binding.subTitle.text = "${context.getString(ViewHelper.getUserGenderStringRes(chatUser.profile.gender))}" +
                            ", ${resources.getQuantityString(R.plurals.patient_years, age, age)}"
                } ?: {
                    binding.subTitle.text = "${context.getString(ViewHelper.getUserGenderStringRes(chatUser.profile.gender))}"
                }.invoke()
            }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<ChatUser>() {
        /**
         * Rows with the same id count as one item that moved or changed; areContentsTheSame then
         * uses equals to decide whether that row must be rebound.
         */
        override fun areItemsTheSame(oldItem: ChatUser, newItem: ChatUser): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ChatUser, newItem: ChatUser): Boolean = oldItem == newItem
    }
}
