/*
 * Shows the currently selected clinical quiz as a list, editable unless the "ONLY_VIEW" argument
 * is true. When the view is created it copies ClinicalQuizManager.rows into its own rows and hands
 * that list to the adapter. Only the next button writes the list back to the manager, then pops
 * one screen. In read-only mode the button is hidden, so the manager's rows are never replaced.
 */
package mobi.renvelin.android.ui.screens.clinical

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import beta.framework.android.annotations.Container
import butterknife.BindView
import com.google.gson.Gson
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.screens.clinical.adapters.ClinicalQuizAdapter
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.FragmentLoadableScreen

@Container(layout = R.layout.fragment_clinical_quiz)
class ClinicalQuizFragment : MainBaseFragment<ClinicalQuizFragment.ViewHolder>(),
    FragmentLoadableScreen {

    private var adapter: ClinicalQuizAdapter? = null

    /**
     * Fragment-local answers. The list instance never changes, only its contents. After the next
     * button is pressed, the manager holds this same instance.
     */
    public var rows = arrayListOf<ClinicalQuizManager.ClinicalQuizDisplay>()

    /**
     * Becomes false only when the arguments hold "ONLY_VIEW" set to true. Missing arguments or a
     * missing key leave the screen editable. It must be settled before onViewCreated, which reads
     * it for the button and the adapter.
     */
    var canEdit: Boolean = true

    override fun onCreateViewHolder(view: View) = ViewHolder(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments?.getBoolean("ONLY_VIEW") == true) {
            canEdit = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the uk-UA translation is used. If it is absent or empty, the title from the layout
        // stays.
        val title: String? = ClinicalQuizManager.selectedQuiz?.translations?.firstOrNull { it.language == "uk-UA" }?.title
        if (!title.isNullOrEmpty()) {
            bholder?.titleView?.text = title
        }
        bholder?.nextButton?.setOnClickListener {
            // Assigns the list itself, not a copy. From here on, clearing the manager's rows also
            // empties this fragment's list.
            ClinicalQuizManager.rows = rows
            popScreens(1)
        }
        // Deep copy of the shared rows, so edits stay local until confirmed
        val gson = Gson()
        val json: String = gson.toJson(ClinicalQuizManager.rows)
        // Deserializing to an array type gives Gson a concrete element class, so each entry comes
        // back as a ClinicalQuizDisplay rather than a generic map.
        val ar: Array<ClinicalQuizManager.ClinicalQuizDisplay> =
            gson.fromJson(json, Array<ClinicalQuizManager.ClinicalQuizDisplay>::class.java)
        // Clearing first stops duplicates when the view is recreated, because the fragment
        // instance and its rows outlive the view.
        rows.clear()
        rows.addAll(ar.toList())

        if (!canEdit) {
            bholder?.nextButton?.visibility = View.GONE
        }

        // Runs last, so the adapter sees the filled rows and the final canEdit value.
        initAdapter()

    }

    private fun initAdapter() {
        adapter = ClinicalQuizAdapter(requireContext(), rows = rows, canEdit = canEdit)
        bholder?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        bholder?.recyclerView?.adapter = adapter

    }

    /**
     * All fields are nullable and filled by the binding class, so every access goes through ?.
     */
    inner class ViewHolder(view: View) : MainBaseFragment.ViewHolder(view) {

        @JvmField
        @BindView(R.id.app_bar_title)
        var titleView: TextView? = null

        @JvmField
        @BindView(R.id.nextButton)
        var nextButton: AppCompatButton? = null

        @JvmField
        @BindView(R.id.recyclerView)
        var recyclerView: RecyclerView? = null


    }


}
