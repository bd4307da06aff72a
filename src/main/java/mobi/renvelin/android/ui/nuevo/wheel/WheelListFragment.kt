/*
 * Screen that lists the wheel quizzes. Once the view exists, it builds the adapter over
 * QuizManager.wheelQuizzes. It wires the tap callback to store the chosen quiz and open the
 * WHEEL_INFO screen with an empty bundle. Then it gives the bound RecyclerView a vertical linear
 * layout and the adapter.
 */
package mobi.renvelin.android.ui.nuevo.wheel

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import beta.framework.android.annotations.Container
import butterknife.BindView
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.utils.QuizManager

@Container(layout = R.layout.fragment_wheel_list)
class WheelListFragment: MainBaseFragment<WheelListFragment.ViewHolder>() {

    private lateinit var adapter: WheelListAdapter

    override fun onCreateViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }


    /**
     * recyclerView is nullable because the binding looks it up as optional and clears it on
     * unbind.
     */
    inner class ViewHolder(view: View) : MainBaseFragment<ViewHolder>.ViewHolder(view) {
        @JvmField
        @BindView(R.id.recyclerView)
        var recyclerView: RecyclerView? = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter gets the same list instance that onWheel indexes, so a row position maps to
        // the same quiz.
        adapter = WheelListAdapter(requireContext(), QuizManager.wheelQuizzes)

        adapter.onWheel = {

            QuizManager.selectedQuiz = QuizManager.wheelQuizzes[it]

            loadScreen(Screen.WHEEL_INFO, bundleOf())
        }

        // If bholder or its recyclerView is null, no layout or adapter is attached and the list
        // stays empty.
        bholder?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        bholder?.recyclerView?.adapter = adapter


    }
}
