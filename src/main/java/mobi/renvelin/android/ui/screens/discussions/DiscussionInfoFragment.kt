/*
 * Shows discussion progress: invite, visit and maximum counts, a read-only slider with a floating
 * points thumb, and a colleagues list with an empty-state label. Views come through bholder from
 * the nested ViewHolder, and all data is read from DiscussionManager's shared colleagues list and
 * statistic. onViewCreated wires the buttons, builds the adapter and hooks a draw listener.
 * onResume refreshes list, empty state and progress at once, then again when
 * DiscussionManager.loadDiscuss calls back.
 */
package mobi.renvelin.android.ui.screens.discussions

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import beta.framework.android.annotations.Container

import butterknife.BindView

import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.model.entities.discussion.DiscussionStatistic
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.screens.calendar.visit.CreateVisitFragment
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.FragmentLoadableScreen
import mobi.renvelin.android.utils.DiscussionManager
import mobi.renvelin.android.utils.VisitUtils

@Container(layout = R.layout.fragment_discussion_info)
class DiscussionInfoFragment : MainBaseFragment<DiscussionInfoFragment.ViewHolder>(), FragmentLoadableScreen {

    override fun onCreateViewHolder(view: View?): ViewHolder {
        return ViewHolder(view)
    }
    
    /**
     * Built by initAdapter over DiscussionManager.colleagues; onResume reloads it from the same
     * list.
     */
    var adapter : DiscussionAdapter? = null
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bholder?.inviteButton?.setOnClickListener {
            loadScreen(Screen.DISCUSSION_INVITE, bundleOf())
        }

        bholder?.infoButton?.setOnClickListener {
            loadScreen(Screen.DISCUSSION_DESC, bundleOf())
        }

        // The adapter is built first so later reloads have a target; checkEmpty then picks list or
        // empty label for the data present now.
        initAdapter()
        checkEmpty()
        // While relativeLayout is attached, setProgressInfo runs on every draw pass, so labels and
        // thumb follow later statistic changes; removing the listener on detach stops the old tree
        // observer calling it.
        val drawListener = ViewTreeObserver.OnDrawListener { setProgressInfo() }
        bholder?.relativeLayout?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnDrawListener(drawListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnDrawListener(drawListener)
            }
        })

        // Also runs once directly, in case statistic already has a value before the first draw.
        setProgressInfo()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Shows the list DiscussionManager holds now, then repeats the same three steps when
        // loadDiscuss invokes its callback.
        adapter?.reload(DiscussionManager.colleagues)
        checkEmpty()

        setProgressInfo()
        DiscussionManager.loadDiscuss {
            adapter?.reload(DiscussionManager.colleagues)
            checkEmpty()
            setProgressInfo()
        }
    }

    /**
     * Exactly one of recyclerView and emptyLabel is visible: an empty colleagues list shows the
     * label, any entry shows the list.
     */
    private fun checkEmpty() {
        val empty = DiscussionManager.colleagues.isEmpty()
        if (empty) {
            bholder?.recyclerView?.visibility = View.GONE
            bholder?.emptyLabel?.visibility = View.VISIBLE
        } else {
            bholder?.recyclerView?.visibility = View.VISIBLE
            bholder?.emptyLabel?.visibility = View.GONE
        }
    }

    /**
     * The matching ViewBinding class fills these fields and leaves a field null when its id is
     * absent from the layout, hence the safe calls throughout.
     */
    inner class ViewHolder(view: View?) : MainBaseFragment<ViewHolder>.ViewHolder(view) {
        @BindView(R.id.invitesCountLabel) @JvmField var invitesCountLabel : TextView? = null
        @BindView(R.id.doneCountLabel) @JvmField var doneCountLabel : TextView? = null
        @BindView(R.id.maxLabel) @JvmField var maxLabel : TextView? = null
        @BindView(R.id.progressSlider) @JvmField var progressBar : AppCompatSeekBar? = null

        @BindView(R.id.inviteButton) @JvmField var inviteButton : ImageView? = null
        @BindView(R.id.infoButton) @JvmField var infoButton : ImageView? = null
        @BindView(R.id.recyclerView) @JvmField var recyclerView : RecyclerView? = null
        @BindView(R.id.emptyLabel) @JvmField var emptyLabel : TextView? = null

        @BindView(R.id.relativeLayout) @JvmField var relativeLayout : RelativeLayout? = null
        @BindView(R.id.thumbProgressView) @JvmField var thumbProgressView : RelativeLayout? = null
        @BindView(R.id.thumbPointsLabel) @JvmField var thumbPointsLabel : TextView? = null


    }


    private fun setProgressInfo() {
        // Nothing changes until DiscussionManager.statistic holds a value; a null value leaves the
        // previous labels in place.
        val item = DiscussionManager.statistic.value ?: return
        bholder?.invitesCountLabel?.text = item.invites.toString()
        bholder?.doneCountLabel?.text = item.visits.toString()
        bholder?.maxLabel?.text = item.max.toString()
        setProgress(item)
    }

    private fun initAdapter() {
        val context = requireContext()
        val colleagues = DiscussionManager.colleagues
        adapter = DiscussionAdapter(context, colleagues)
        // A visit_created row opens its existing visit, or does nothing if that visit is null; any
        // other status clears selectedPresentation and starts a new visit for a User built from
        // the row's id, name and phone.
        adapter?.onAddVisit = { item ->
            if (item.status == "visit_created") {
                item.visit?.let { VisitUtils.loadVisitScreen(this, it) }
            } else {
                DiscussionManager.selectedPresentation = null
                val user = User()
                user.id = item.id
                user.first_name = item.name
                user.phone = item.phone
                loadScreen(Screen.NEW_VISIT, CreateVisitFragment.createDiscussionBundle(user))
            }
        }
        bholder?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        bholder?.recyclerView?.adapter = adapter
    }

    /**
     * Example: points 30 and max 120 give pr 25.0, so the slider shows 25 of 100, and with a 400
     * px layout and an 80 px thumb the thumb moves (400 − 80) × 25 / 100 = 80 px. The label shows
     * points truncated to a whole number. A max of 0 makes pr infinite or NaN.
     */
    fun setProgress(item: DiscussionStatistic) {
        val points = item.points.toDouble()
        bholder?.thumbPointsLabel?.text = item.points.toInt().toString()
        val maxProgress = item.max
        val pr = (points / maxProgress) * 100

        // The slider only displays progress, so user touches are swallowed
        bholder?.progressBar?.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }
        bholder?.progressBar?.max =100

        // Widths are known only after layout, so the thumb is positioned in a posted action
        bholder?.progressBar?.post {
            bholder?.progressBar?.progress = pr.toInt()
            // A missing view counts as width 0 rather than stopping the update.
            var thumbWidth = bholder?.thumbProgressView?.width?.toFloat() ?: 0f
            var mainWidth = bholder?.relativeLayout?.width?.toFloat() ?: 0f
            val k = (mainWidth - thumbWidth) * pr / 100
            bholder?.thumbProgressView?.translationX = k.toFloat()
        }
    }
}
