/*
 * Renders discussion colleagues as rows whose title, detail text and status icon depend on the
 * item's status string, and reports icon taps on invitable rows through onAddVisit. The list is
 * held in items, read by position in onBindViewHolder and replaced as a whole by reload. Each bind
 * attaches the icon listener and then calls setDetail on the holder.
 */
package mobi.renvelin.android.ui.screens.discussions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.discussion.DiscussionColleague

/**
 * Adapter class for Discussion
 * @property context Context Required context for fetching resources
 * @property items ArrayList<DiscussionColleague> Array containing discussions
 */
class DiscussionAdapter(private val context: Context, var items: ArrayList<DiscussionColleague>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * If left null, icon taps do nothing.
     */
    var onAddVisit: ((DiscussionColleague) -> Unit)? = null


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layout = R.layout.cell_discussion
        // Create a new view.
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(layout, viewGroup, false)
        // Every row uses the same layout, so viewType is ignored and each holder is a
        // DiscussionItemViewHolder, which the cast in onBindViewHolder relies on.
        return DiscussionItemViewHolder(v)
    }

    /**
     * ViewHolder for DiscussionItem
     * @property titleLabel TextView
     * @property detailLabel TextView
     * @property iconView ImageView
     * @property pointsView LinearLayout
     * @property pointsLabel TextView
     */
    public inner class DiscussionItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleLabel: TextView = view.findViewById(R.id.titleLabel)
        var detailLabel: TextView = view.findViewById(R.id.detailLabel)
        var iconView: ImageView = view.findViewById(R.id.iconView)
        var pointsView: LinearLayout = view.findViewById(R.id.pointsView)
        var pointsLabel: TextView = view.findViewById(R.id.pointsLabel)

        /**
         * Initiate and load the respective discussion info
         * @param item DiscussionColleague
         */
        fun setDetail(item: DiscussionColleague) {

            // Rows are recycled, so these defaults are restored first; without them a row last
            // bound as "visit_validated" would keep its gray title, visible points and hidden
            // icon.
            titleLabel.setTextColor(context.getColor(R.color.colorBlack))
            pointsView.visibility = View.GONE
            iconView.visibility = View.VISIBLE

            if (item.status == "visit_allowed") {

                titleLabel.text = item.name
                detailLabel.text = item.phone

                detailLabel.text =
                    context.getString(R.string.visit_allowed) + " \u2022 " + item.phone

                iconView.setImageResource(R.drawable.ic_discussuion_status_1)

            } else if (item.status == "visit_created") {

                titleLabel.text = item.name

                // With a non-empty theme the detail reads as the invite text, date and theme
                // joined by bullets, e.g. text • date • theme; otherwise the theme part is
                // dropped.
                if (item.theme != null && item.theme!!.isNotEmpty()) {
                    detailLabel.text =
                        context.getString(R.string.visit_invite_created) + " \u2022 " + item.date + " \u2022 " + item.theme
                } else {
                    detailLabel.text =
                        context.getString(R.string.visit_invite_created) + " \u2022 " + item.date
                }

                iconView.setImageResource(R.drawable.ic_discussuion_status_4)

            } else if (item.status == "visit_on_validation") {

                titleLabel.text = item.name

                detailLabel.text = context.getString(R.string.check_discussion)

                iconView.setImageResource(R.drawable.ic_discussuion_status_3)

            } else if (item.status == "visit_validated") {

                // Validated discussions swap the status icon for the points badge and gray out the
                // name.
                titleLabel.setTextColor(context.getColor(R.color.gray3))
                pointsView.visibility = View.VISIBLE
                iconView.visibility = View.GONE

                // Missing points are shown as "0".
                pointsLabel.text = (item.points ?: 0).toString()

                titleLabel.text = item.name

                detailLabel.text = context.getString(R.string.discussion_completed)

            } else if (item.status == "user_on_validation") {

                // Users still on validation, and any status not matched above, are titled by phone
                // number rather than name.
                titleLabel.text = item.phone
                detailLabel.text = context.getString(R.string.registration)

                iconView.setImageResource(R.drawable.ic_discussuion_status_0)

            } else {

                // Any status not matched above, including null, falls back to the invite-sent text
                // and the same icon as "user_on_validation".
                titleLabel.text = item.phone
                detailLabel.text = context.getString(R.string.visit_invite_sent)

                iconView.setImageResource(R.drawable.ic_discussuion_status_0)

            }
        }

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as DiscussionItemViewHolder

        viewHolder.iconView.setOnClickListener {

            // Only rows that can still get a visit pass the tap on; the item is looked up by the
            // position captured at bind time.
            if (items[position].status == "visit_allowed" || items[position].status == "visit_created") {

                onAddVisit?.invoke(items[position])

            }

        }


        viewHolder.setDetail(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Reload the discussion list.
     * @param array ArrayList<DiscussionColleague>
     */
    fun reload(array: ArrayList<DiscussionColleague>) {
        // Replaces the list reference rather than copying it, and notifyDataSetChanged rebinds
        // every visible row since no diff is computed.
        this.items = array
        this.notifyDataSetChanged()
    }



}
