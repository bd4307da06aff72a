/*
 * Shows the list of game levels, each row holding a nested GameQuestionAdapter for that level's
 * questions. Binding a row reuses or creates the nested adapter cached for that position, gives it
 * the level's test results and then its questions, in that order, because question states are
 * computed on submit. A question tap is paired with its level before reaching onClick. The info
 * button passes only the level.
 */
package mobi.renvelin.android.ui.screens.game

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import mobi.renvelin.android.databinding.ItemGameLevelBinding
import mobi.renvelin.android.model.entities.game.GameTestQuestion
import mobi.renvelin.android.model.entities.game.GameUserTestContent
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter

class GameTestAdapter(
    private val onClick: (Pair<GameTestQuestion, GameUserTestContent>) -> Unit,
    private val onInfoClick: (GameUserTestContent) -> Unit
) : BaseDataBindingAdapter<GameUserTestContent, GameTestAdapter.VH>(
    DiffCallback
) {

    /**
     * Nested adapters are keyed by row position and never removed, so a position keeps the same
     * question adapter across rebinds.
     */
    private val adapters = mutableMapOf<Int, GameQuestionAdapter>()

    inner class VH(binding: ViewDataBinding) :
        BaseDataBindingAdapter.BaseBindingViewHolder<GameUserTestContent>(binding)

    private object DiffCallback : DiffUtil.ItemCallback<GameUserTestContent>() {
        override fun areItemsTheSame(oldItem: GameUserTestContent, newItem: GameUserTestContent) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: GameUserTestContent, newItem: GameUserTestContent) =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {

        val binding =
            ItemGameLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        if (adapters[position] == null) {
            adapters[position] = GameQuestionAdapter {
                // getItem(position) runs at tap time, so the pair holds whichever level is at that
                // position then.
                onClick(it to getItem(position))
            }
        }

        (holder.binding as ItemGameLevelBinding).questionsRecyclerView.adapter = adapters[position]
        // Results must be set before submitList, which reads them to compute each question's
        // state.
        adapters[position]?.testResults = item.testResults
        // When the level has no test or no questions, null is submitted.
        adapters[position]?.submitList(item.test?.testQuestions?.toMutableList())

        (holder.binding as ItemGameLevelBinding).infoButton.setOnSingleClickListener {
            onInfoClick(item)
        }
    }
}
