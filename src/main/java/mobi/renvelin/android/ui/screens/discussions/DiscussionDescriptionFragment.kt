/*
 * Shows a discussion description as HTML, taken either from the fragment arguments or from the
 * shared DiscussionManager dashboard. onCreate copies the "description" and "name" arguments into
 * fields before onViewCreated decides which source to render. ViewHolder_ViewBinding fills the
 * holder's optional views and later clears them.
 */
package mobi.renvelin.android.ui.screens.discussions

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import beta.framework.android.annotations.Container
import butterknife.BindView
import butterknife.internal.Utils
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.FragmentLoadableScreen
import mobi.renvelin.android.utils.DiscussionManager

/**
 * Fragment class for Description of Discussion
 */
@Container(layout = R.layout.fragment_discussion_description)
class DiscussionDescriptionFragment : MainBaseFragment<DiscussionDescriptionFragment.ViewHolder>(),
    FragmentLoadableScreen {

    /**
     * An absent "name" argument leaves name empty, which sends onViewCreated to the dashboard
     * branch.
     */
    var description = ""
    var name = ""

    override fun onCreateViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments?.getString("description") != null) {
            description = arguments?.getString("description") ?: ""
        }

        if (arguments?.getString("name") != null) {
            name = arguments?.getString("name") ?: ""
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        var html: String? = null

        // A non-empty name selects the argument branch; both description and name are parsed as
        // HTML, and navigationTitle is left untouched here.
        if (name.isNotEmpty()) {
            //Case description
            html = description
            val title = name


            // Html.fromHtml with a mode flag exists only from API 24, so older devices take the
            // single-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                bholder?.textLabel?.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                bholder?.textLabel?.text = Html.fromHtml(html)
            }



            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                bholder?.titleLabel?.text = Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY)
            } else {
                bholder?.titleLabel?.text = Html.fromHtml(title)
            }



        } else {

            // If the dashboard or its info is null, both labels get null text and the description
            // falls back to an empty string.
            bholder?.titleLabel?.text = DiscussionManager.discussDashboard?.info?.title
            bholder?.navigationTitle?.text = DiscussionManager.discussDashboard?.info?.title


            html = DiscussionManager.discussDashboard?.info?.description ?: ""


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                bholder?.textLabel?.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                bholder?.textLabel?.text = Html.fromHtml(html)
            }


        }

        // Makes links in the rendered HTML respond to taps; this is applied in both branches.
        bholder?.textLabel?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * ViewHolder for DiscussionDescription
     * @property navigationTitle TextView?
     * @property textLabel TextView?
     * @property titleLabel TextView?
     */
    inner class ViewHolder(view: View) : MainBaseFragment<ViewHolder>.ViewHolder(view) {

        /**
         * The views are nullable because they are looked up as optional and cleared again on
         * unbind.
         */
        @JvmField
        @BindView(R.id.navigationTitle)
        var navigationTitle: TextView? = null

        @JvmField
        @BindView(R.id.textLabel)
        var textLabel: TextView? = null

        @JvmField
        @BindView(R.id.titleLabel)
        var titleLabel: TextView? = null

    }

    /**
     * Binds the three labels by id with optional lookups, so a layout that lacks one leaves that
     * field null instead of throwing.
     */
    class ViewHolder_ViewBinding(target: ViewHolder, source: View) :
        `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {
        private var target: ViewHolder? = null

        init {
            this.target = target

            target.titleLabel = Utils.findOptionalViewAsType(
                source,
                R.id.titleLabel, "field 'titleLabel'",
                TextView::class.java
            )

            target.textLabel = Utils.findOptionalViewAsType(
                source,
                R.id.textLabel, "field 'textLabel'",
                TextView::class.java
            )

            target.navigationTitle = Utils.findOptionalViewAsType(
                source,
                R.id.navigationTitle, "field 'navigationTitle'",
                TextView::class.java
            )

        }

        override fun unbind() {
            // A second call to unbind fails here, because the first call already set target to
            // null.
            val target: ViewHolder = checkNotNull(this.target) { "Bindings already cleared." }

            this.target = null

            target.titleLabel = null
            target.textLabel = null
            target.navigationTitle = null


            super.unbind()
        }
    }

}
