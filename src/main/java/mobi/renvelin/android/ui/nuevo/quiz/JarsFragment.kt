/*
 * Shows the quiz jars held by QuizManager in a vertical list and sends taps on a row to other
 * screens. When the view is created it builds a JarsAdapter and wires its two callbacks. Each
 * callback stores the tapped quiz in QuizManager.selectedQuiz and then loads either the quiz
 * screen or the about screen.
 */
package mobi.renvelin.android.ui.nuevo.quiz

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import beta.framework.android.annotations.Container
import butterknife.BindView
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.utils.QuizManager

@Container(layout = R.layout.fragment_jars)
class JarsFragment : MainBaseFragment<JarsFragment.ViewHolder>() {

    var adapter: JarsAdapter? = null

    override fun onCreateViewHolder(view: View) = ViewHolder(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The list is read once from QuizManager.jars and falls back to an empty list. Nothing
        // here watches for later changes to that value.
        adapter = JarsAdapter(requireContext(), QuizManager.jars.value ?: emptyList())

        // The selection is written before navigating. The next screen gets an empty Bundle, so the
        // shared selection is the only data passed along.
        adapter?.onQuiz = {
            QuizManager.selectedQuiz = it
            loadScreen(Screen.QUIZ_ITEM, Bundle.EMPTY)
        }

        adapter?.onInfo = {
            QuizManager.selectedQuiz = it
            loadScreen(Screen.JAR_ABOUT, Bundle.EMPTY)
        }

        // If bholder or its recyclerView is null, these calls do nothing and the list stays
        // unattached.
        bholder?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        bholder?.recyclerView?.adapter = adapter
    }

    inner class ViewHolder(view: View) : MainBaseFragment<ViewHolder>.ViewHolder(view) {

        @JvmField
        @BindView(R.id.recyclerView) var recyclerView: RecyclerView? = null

    }
}
