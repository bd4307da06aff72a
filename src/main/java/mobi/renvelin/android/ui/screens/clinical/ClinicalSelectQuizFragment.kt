/*
 * Lists the quizzes last loaded into ClinicalQuizManager.clinicalQuizzes. Picking one rebuilds the
 * manager's rows for that quiz and opens the quiz screen, which copies those rows when its view is
 * created. The list is read as it stands, so it shows whatever the most recent load left there.
 */
package mobi.renvelin.android.ui.screens.clinical

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import beta.framework.android.annotations.Container
import butterknife.BindView
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.screens.clinical.adapters.ClinicalQuizSelectAdapter
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.FragmentLoadableScreen

@Container(layout = R.layout.fragment_clinical_select_quiz)
class ClinicalSelectQuizFragment : MainBaseFragment<ClinicalSelectQuizFragment.ViewHolder>(),
    FragmentLoadableScreen {

    private var adapter: ClinicalQuizSelectAdapter? = null

    override fun onCreateViewHolder(view: View) = ViewHolder(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
    }

    private fun initAdapter() {
        // Passes the manager's list instance itself, not a copy.
        adapter = ClinicalQuizSelectAdapter(requireContext(), ClinicalQuizManager.clinicalQuizzes)
        adapter?.setOnSelectQuiz { quiz ->
            ClinicalQuizManager.setQuiz(quiz)
            loadScreen(Screen.CLINIAL_QUIZ)
        }

        bholder?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        bholder?.recyclerView?.adapter = adapter
    }

    inner class ViewHolder(view: View) : MainBaseFragment.ViewHolder(view) {
        @BindView(R.id.recyclerView)
        var recyclerView: RecyclerView? = null
    }
}
