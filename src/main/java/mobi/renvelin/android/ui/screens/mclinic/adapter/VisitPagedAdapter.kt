/*
 * Displays visits from a paged list, where positions that have not loaded yet arrive as null items
 * and are bound as blank rows. Holders fill their views through the companion's bindStatic, which
 * can fill any view built from the same layout. The inner holder reads the adapter's date-format
 * flag at bind time, and that flag decides whether the time range includes the date. Clicks
 * forward only loaded visits to the constructor callback, and updates are diffed by id and then by
 * full equality.
 */
package mobi.renvelin.android.ui.screens.mclinic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.visits.ItemVisit
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.util.AvatarUtils
import mobi.renvelin.android.utils.MTimeUtils
import mobi.renvelin.android.utils.MUiUtils

class VisitPagedAdapter(private val onClick: (ItemVisit) -> Unit) :
    PagedListAdapter<ItemVisit, VisitPagedAdapter.VH>(DiffCallback) {
    /**
     * Every bind reads this through the inner holder; when it is true, rows show the time range
     * together with its date.
     */
    private var isFullDateFormatting = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_visit, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.itemView.setOnSingleClickListener {
            // A placeholder row has a null item, so tapping it does nothing.
            item?.let { onClick(it) }
        }
    }

    /**
     * Declared inner so that bind can read the adapter's isFullDateFormatting.
     */
    inner class VH(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(visit: ItemVisit?) {
            bindStatic(visit, view, isFullDateFormatting)
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<ItemVisit>() {
        override fun areItemsTheSame(oldItem: ItemVisit, newItem: ItemVisit): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ItemVisit, newItem: ItemVisit): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * Fills any view inflated from list_item_visit by looking up child views by id, with no
         * holder needed. A null visit clears the texts and hides the call icon and avatar.
         */
        fun bindStatic(visit: ItemVisit?, view: View, isFullDateFormatting: Boolean) {
            if (visit == null) {
                view.findViewById<TextView>(R.id.visit_status).text = null
                view.findViewById<TextView>(R.id.visit_time).text = null
                view.findViewById<TextView>(R.id.visit_name).text = null
                view.findViewById<TextView>(R.id.visit_title).text = null
                view.findViewById<ImageView>(R.id.visit_call_image).isVisible = false
                view.findViewById<View>(R.id.visit_list_avatar).isVisible = false
                return
            }
            val resources = view.context.resources
            MUiUtils.setDotColor(view.findViewById<View>(R.id.visit_dot), visit.statusColorRes)
            view.findViewById<TextView>(R.id.visit_status).apply {
                text = resources.getString(visit.statusRes)
                setTextColor(resources.getColor(visit.statusColorRes))
            }
            val formattedTime = if (isFullDateFormatting) {
                MTimeUtils.formatTimeRangeWithDate(visit.timeFromMillis, visit.timeToMillis)
            } else {
                MTimeUtils.formatTimeRange(visit.timeFromMillis, visit.timeToMillis)
            }
            view.findViewById<TextView>(R.id.visit_time).text = formattedTime
            // The patient's user name comes first. When the visit has no patient, or that user or
            // its name is null, the partner's name is shown instead, and if both are missing the
            // text is cleared.
            view.findViewById<TextView>(R.id.visit_name).text =
                visit.patient?.user?.fullName ?: visit.partner?.partner?.fullName
            // The branch below overwrites this title for the patient visit type, so the order of
            // these two writes matters.
            view.findViewById<TextView>(R.id.visit_title).text = visit.visit.title
            view.findViewById<ImageView>(R.id.visit_call_image).isVisible = visit.isVcVisit
            
            // Отображаем аватар пациента для визитов типа "Пациент"
            if (visit.visit_type_id == 3) {
                view.findViewById<View>(R.id.visit_list_avatar).isVisible = true
                view.findViewById<TextView>(R.id.visit_title).setText(R.string.mclinic_patient_visit_title)
                // The cast expects visit_list_avatar to be a ConstraintLayout in this layout; any
                // other view type there throws ClassCastException.
                val avatarContainer = view.findViewById<View>(R.id.visit_list_avatar) as ConstraintLayout
                AvatarUtils.setupAvatarWithCrownForVisit(avatarContainer, visit)
            } else {
                // The avatar must be hidden explicitly, because a recycled row may still show it
                // from a patient visit bound earlier.
                view.findViewById<View>(R.id.visit_list_avatar).isVisible = false
            }
        }
    }
}
