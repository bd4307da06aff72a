/*
 * Lists the clinical quiz types cached in ClinicalQuizManager, plus one extra trailing default
 * row, and opens the next screen when a row is tapped. loadData starts a load whose callback hides
 * the progress indicator and refreshes the adapter while the view still exists. It then builds the
 * adapter from the list cached at that moment and attaches it to the recycler. Taps arrive as
 * adapter positions, and the position just past the last quiz means the default row.
 */
package mobi.renvelin.android.ui.screens.clinical

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import beta.framework.android.annotations.Container

import butterknife.BindView

import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.ItemClinicalQuizListBinding
import mobi.renvelin.android.model.response.ClinicalQuiz
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.FragmentLoadableScreen

@Container(layout = R.layout.fragment_clinical_case_type)
class ClinicalCaseTypeFragment : MainBaseFragment<ClinicalCaseTypeFragment.ViewHolder>(), FragmentLoadableScreen {

    /**
     * Stays null until loadData assigns it, so the load callback's adapter?. call does nothing if
     * it runs before that assignment.
     */
    private var adapter: ItemsAdapter? = null

    override fun onCreateViewHolder(view: View?): ViewHolder = ViewHolder(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }


    private fun loadData() {
        // The spinner appears only when nothing is cached. With cached quizzes, the list shows at
        // once while the load refreshes it.
        if(ClinicalQuizManager.clinicalQuizzes.isEmpty()) {
            showProgressLoading()
        }
        ClinicalQuizManager.loadClinicalQuiz {
            // A null bholder means the view is gone, so the UI update is skipped.
            if(bholder == null) {
                // do nothing
            } else {
                hideProgressLoading()
                adapter?.reload(ClinicalQuizManager.clinicalQuizzes)
            }
        }
        adapter =  ItemsAdapter(ClinicalQuizManager.clinicalQuizzes){
            Log.e("ARGUMENNTS", "$it")
            // The position equals size only for the extra row added by getItemCount. For example,
            // with 3 quizzes, positions 0 to 2 are quizzes and position 3 opens MEDICAL_AGREEMENT
            // with "default".
            if (it==ClinicalQuizManager.clinicalQuizzes.size){
                loadScreen(
                    Screen.MEDICAL_AGREEMENT,
                    ClinicalCaseEditFragment.createArgs(
                        "default"
                    )
                )
            }else {
                val quiz = ClinicalQuizManager.clinicalQuizzes[it]
                // The chosen quiz is stored in the shared manager for the following screens to
                // read.
                ClinicalQuizManager.quiz = quiz
                // The agreement screen comes first only when the quiz's first agreement
                // translation has a description. Otherwise the flow goes straight to
                // NEW_CLINICAL_CASE2.
                if (quiz.agreement?.translations?.firstOrNull()?.description!=null) {
                    loadScreen(
                        Screen.MEDICAL_AGREEMENT,
                        ClinicalCaseEditFragment.createArgs(
                            "analysis"
                        )
                    )
                }else{
                    loadScreen(
                        Screen.NEW_CLINICAL_CASE2,
                        ClinicalCaseEditFragment.createArgs(
                            "analysis"
                        )
                    )
                }
            }
            }

        bholder?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())

        bholder?.recyclerView?.adapter = adapter
    }


    // - bind
    inner class ViewHolder(view: View?) : MainBaseFragment<ViewHolder>.ViewHolder(view) {

        @BindView(R.id.recyclerView) @JvmField
        var recyclerView: RecyclerView? = null

    }

    /**
     * Shows one row per quiz and always one more row at the end for the default case. It reports
     * taps through onItemClick as adapter positions.
     */
    class ItemsAdapter(
        private var items: List<ClinicalQuiz>,
        private val onItemClick: (Int) -> Unit
    ) : RecyclerView.Adapter<ItemsAdapter.ViewHolder>() {

        /**
         * Replaces the list and redraws every row, because no per-item change is reported.
         */
        fun reload(items: List<ClinicalQuiz>) {
            this.items = items
            notifyDataSetChanged()
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemClinicalQuizListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding).apply {
                // The listener is attached once per holder and reads the position at click time,
                // so recycled holders report their current row. NO_POSITION, which means the
                // holder has no current adapter position, is ignored.
                itemView.setOnClickListener {
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION) onItemClick.invoke(absoluteAdapterPosition)
                }
            }
        }


        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // This matches the extra row counted in getItemCount.
            if(position==items.size){
                holder.bindDefault()
            }else {
                holder.bind(items[position])
            }
        }

        override fun getItemCount(): Int {
            // The +1 is the default row, so an empty list still shows one row.
            return items.size+1
        }


        inner class ViewHolder(private val binding: ItemClinicalQuizListBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bindDefault(){
                binding.nameLabel.text = itemView.context.getString(R.string.clinical_case_default)
            }

            fun bind(item: ClinicalQuiz) {
                // Takes the last translation whose language is "uk-UA". If there is none, the
                // label text becomes null.
                binding.nameLabel.text =  item.translations.findLast {
                    it.language == "uk-UA"
                }?.title
            }
            }

        }
    }
