/*
 * Lists quiz items as jar cells and leaves all drawing to JarView.setQuiz. A tap on a cell passes
 * its item to onQuiz. JarView's info callback is forwarded to onInfo, except when it delivers
 * null. reload swaps in a new list and redraws every cell.
 */
package mobi.renvelin.android.ui.nuevo.quiz

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.quiz.QuizItem
import mobi.renvelin.android.ui.screens.today.JarView

class JarsAdapter(
    private val context: Context,
    var jars: List<QuizItem>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both callbacks may stay unset, in which case taps do nothing.
     */
    var onQuiz: ((QuizItem) -> Unit)? = null
    var onInfo : ((QuizItem) -> Unit)? = null


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.cell_jar, viewGroup, false)
        return JarViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The item is read from jars when the tap happens, at the position bound here. The info
        // callback is likewise reassigned on every bind.
        viewHolder.itemView.setOnClickListener {
            onQuiz?.invoke(jars[position])
        }
        (viewHolder as JarViewHolder).jarView.onInfo = {
            it?.let { onInfo?.invoke(it) }
        }
        viewHolder.setDetail(jars[position])
    }

    override fun getItemCount(): Int = jars.size

    fun reload(array: List<QuizItem>) {
        this.jars = array
        notifyDataSetChanged()
    }


    inner class JarViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The JarView is looked up once per holder and reused for every item bound to it.
         */
        var jarView = view.findViewById<JarView>(R.id.jarView)


        fun setDetail(item: QuizItem) {
            jarView.setQuiz(item)
        }
    }
}
