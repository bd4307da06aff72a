/*
 * Shows one level's questions and decides their states before they reach the list. The submitList
 * override marks each question PASSED when testResults has a matching testQuestionId, otherwise
 * LOCKED, and then opens the first locked one as AVAILABLE. Because of this, testResults must be
 * set before submitList is called. On bind, each question gets its 1-based number, and taps on
 * locked questions are ignored.
 */
package mobi.renvelin.android.ui.screens.game

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import mobi.renvelin.android.databinding.ItemGameLevelQuestionBinding
import mobi.renvelin.android.model.entities.game.GameTestQuestion
import mobi.renvelin.android.model.entities.game.GameTestResult
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter

class GameQuestionAdapter(
    private val onClick: (GameTestQuestion) -> Unit,
) : BaseDataBindingAdapter<GameTestQuestion, GameQuestionAdapter.VH>(DiffCallback) {

    /**
     * A null value matches no question, so every question starts LOCKED and the first one then
     * becomes AVAILABLE.
     */
    var testResults: List<GameTestResult>? = null

    inner class VH(binding: ViewDataBinding) :
        BaseDataBindingAdapter.BaseBindingViewHolder<GameTestQuestion>(binding)

    private object DiffCallback : DiffUtil.ItemCallback<GameTestQuestion>() {
        override fun areItemsTheSame(oldItem: GameTestQuestion, newItem: GameTestQuestion) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: GameTestQuestion, newItem: GameTestQuestion) =
            oldItem == newItem && oldItem.state == newItem.state
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemGameLevelQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        // Stores the 1-based number on the item before bind so the layout can show it: position 0
        // is shown as 1.
        item.position = position + 1
        holder.bind(item)

        (holder.binding as ItemGameLevelQuestionBinding).root.setOnSingleClickListener {
            // PASSED and AVAILABLE questions reach onClick; LOCKED ones do nothing.
            if (item.state != State.LOCKED.state) {
                this.onClick(item)
            }
        }
    }

    override fun submitList(list: MutableList<GameTestQuestion>?) {
        list?.forEach { question ->
            question.state = if (testResults?.any { question.id == it.testQuestionId } == true) {
                State.PASSED.state
            } else {
                State.LOCKED.state
            }
        }

        // The first locked question becomes the next one available to the user
        if (list?.any { it.state == State.LOCKED.state } == true) {
            // At most one question becomes AVAILABLE. If all are passed, nothing changes.
            list[list.indexOfFirst { item -> item.state == State.LOCKED.state }].state = State.AVAILABLE.state
        }
        super.submitList(list)
    }

    enum class State(val state: Int) {
        PASSED(0),
        AVAILABLE(1),
        LOCKED(2)
    }
}
