/*
 * Renders a bingo raffle screen from the single `Bingo` held in the companion object. It shows a
 * live countdown while the draw time is ahead, an optional join panel, or a list of winning-number
 * cards once that time has passed. `onViewCreated` wires the buttons, fills the fixed labels and
 * draws the current state once. `onResume` then starts a coroutine that calls `setLeftTime` every
 * second, and `onPause` cancels it. `setLeftTime` picks one of three layouts by comparing
 * `raffleTime` (epoch seconds) with the current time, and the result close button opens the win
 * screen or goes back depending on the same win test used to colour the result.
 */
package mobi.renvelin.android.ui.screens.bingo

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import beta.framework.android.annotations.Container
import butterknife.BindView
import com.google.android.material.card.MaterialCardView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.request.BingoPrizeRequest
import mobi.renvelin.android.model.response.Bingo
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.FragmentLoadableScreen
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Container(layout = R.layout.fragment_bingo)
class BingoFragment : MainBaseFragment<BingoFragment.ViewHolder>(), FragmentLoadableScreen {

    companion object {
        /**
         * Shared by every instance and lateinit, so it must be assigned before this fragment's
         * view is created; reading it earlier throws `UninitializedPropertyAccessException`.
         */
        lateinit var bingo: Bingo
    }

    /**
     * When true and the draw is still ahead, `setLeftTime` shows the join panel instead of the
     * countdown; the join button clears it.
     */
    private var needShowJoin = false
    /**
     * Handle of the running countdown loop; `startTimer` overwrites it and `stopTimer` cancels it.
     */
    private var countdownJob: Job? = null

    override fun onCreateViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    /**
     * Listeners and static text are set before the first `setLeftTime`, so the correct layout is
     * visible before `onResume` starts the per-second refresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.mint)
        activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.mint)

        addListeners()
        setInfo()
        setLeftTime()
    }

    override fun onResume() {
        super.onResume()
        startTimer()
    }

    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    /**
     * Skips the loop when the draw time has already passed. A null `raffleTime` counts as 0, which
     * is always in the past, so no loop starts.
     */
    private fun startTimer() {
        val currentSec = System.currentTimeMillis() / 1000

        if ((bingo.raffle?.raffleTime ?: 0L) - currentSec < 0) {
            return
        }

        // Runs until the job is cancelled in stopTimer()
        countdownJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                setLeftTime()
                delay(1000)
            }
        }
    }

    /**
     * Does nothing if no job was ever started.
     */
    private fun stopTimer() {
        countdownJob?.cancel()
    }

    private fun setInfo() {
        // Spreads the ticket digits with two spaces each, e.g. 4817 becomes "4  8  1  7"; the same
        // text goes to both the waiting and result labels.
        val dynamicNumber = bingo.ticketNumber.toString().toCharArray().joinToString("  ")
        bholder?.titleLabel?.text = bingo.raffle?.title
        bholder?.waitingNumberLabel?.text = dynamicNumber
        bholder?.resultNumberLabel?.text = dynamicNumber
        bholder?.waitingTermsButton?.text = bingo.raffle?.rulesTitle
    }

    /**
     * Called once from `onViewCreated`, every second from the countdown loop, and again after
     * join. `leftSec` of exactly 0 still counts as waiting and shows all zeros; only a negative
     * value switches to results.
     */
    private fun setLeftTime() {
        val currentSec = System.currentTimeMillis() / 1000
        val leftSec = (bingo.raffle?.raffleTime ?: 0L) - currentSec

        //  raffle over
        if (leftSec < 0) {

            // This runs inside the loop's own iteration, so the cancel takes effect at the loop's
            // next `delay` and later ticks stop re-rendering the result.
            stopTimer()

            bholder?.waitingLayout?.visibility = View.GONE
            bholder?.joinLayout?.visibility = View.GONE
            bholder?.resultLayout?.visibility = View.VISIBLE

            //  winner is set and the ticket is among the winning numbers
            val youWonThis = bingo.raffleWinner != null && (bingo.winningNumbers?.contains(bingo.ticketNumber ?: 0L) == true)

            if (youWonThis) {
                bholder?.resultCardView?.setStrokeColor(Color.parseColor("#FFE500"))
                bholder?.resultNumberLabel?.setTextColor(Color.parseColor("#FFE500"))
                bholder?.resultBingoIconView?.setImageResource(R.drawable.bingo_success)
                bholder?.resultTitleLabel?.text = getString(R.string.bingo_success)
                bholder?.resultMessageLabel?.text = getString(R.string.bingo_success_msg)
                bholder?.resultCloseButton?.text = getString(R.string.get_bingo_prize)
            } else {
                bholder?.resultCardView?.setStrokeColor(Color.parseColor("#ffffff"))
                bholder?.resultNumberLabel?.setTextColor(Color.parseColor("#ffffff"))
                bholder?.resultBingoIconView?.setImageResource(R.drawable.bingo_failed)
                bholder?.resultTitleLabel?.text = getString(R.string.bingo_loss)
                bholder?.resultMessageLabel?.text = getString(R.string.bingo_loss_msg)
                bholder?.resultCloseButton?.text = getString(R.string.close)
            }

            //  prepare view
            bholder?.resultLinearLayout?.removeAllViews()

            // The draw time has passed but no numbers are known yet: the icon and texts are hidden
            // and `winnersQty` placeholder cards are shown, e.g. 3 cards for `winnersQty` 3.
            if ((bingo.winningNumbers?.size ?: 0) == 0) {
                //  for 0 winning numbers
                bholder?.resultBingoIconView?.visibility = View.GONE
                bholder?.resultTitleLabel?.visibility = View.GONE
                bholder?.resultMessageLabel?.visibility = View.GONE

                var cntr = 0
                var counter = 0L
                while (counter < (bingo.raffle?.winnersQty ?: 0)) {
                    // Inflated with a null parent, so the view has no layout params until
                    // `addView` gives it `LinearLayout` defaults. That is why the margin cast
                    // below comes after `addView`.
                    val view = LayoutInflater.from(requireContext()).inflate(R.layout.view_layout_result_wait, null)

                    bholder?.resultLinearLayout?.addView(view)

                    cntr++
                    if (counter + 1 < (bingo.raffle?.winnersQty ?: 0)) {
                        val px = resources.getDimension(R.dimen.space_16)
                        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                        layoutParams.bottomMargin = px.toInt()
                        view.layoutParams = layoutParams
                    }

                    counter++
                }
            } else {
                //  for >0 winning numbers
                bholder?.resultBingoIconView?.visibility = View.VISIBLE
                bholder?.resultTitleLabel?.visibility = View.VISIBLE
                bholder?.resultMessageLabel?.visibility = View.VISIBLE

                var cntr = 0
                // One card per winning number in list order. The card matching the user's ticket
                // gets the same yellow stroke and text as the win state.
                for (winningNumber in bingo.winningNumbers ?: arrayListOf()) {
                    val oneWinningNumber = winningNumber.toLong()

                    val view = LayoutInflater.from(requireContext()).inflate(R.layout.view_layout_result, null)

                    val resultNumberLabel = view.findViewById<TextView>(R.id.resultNumberLabel)
                    val resultCardView = view.findViewById<MaterialCardView>(R.id.resultCardView)

                    resultNumberLabel.text = oneWinningNumber.toString().toCharArray().joinToString("  ")
                    if (oneWinningNumber == bingo.ticketNumber) {
                        resultCardView.setStrokeColor(Color.parseColor("#FFE500"))
                        resultNumberLabel.setTextColor(Color.parseColor("#FFE500"))
                    }

                    bholder?.resultLinearLayout?.addView(view)

                    cntr++
                    if (cntr != (bingo.winningNumbers?.size ?: 0)) {
                        val px = resources.getDimension(R.dimen.space_16)
                        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                        layoutParams.bottomMargin = px.toInt()
                        view.layoutParams = layoutParams
                    }
                }
            }
        } else {
            //  raffle waiting
            if (needShowJoin) {
                //  join on raffle
                bholder?.joinLayout?.visibility = View.VISIBLE
                bholder?.waitingLayout?.visibility = View.GONE
                bholder?.resultLayout?.visibility = View.GONE
            } else {
                //  wait for raffle
                val days = TimeUnit.SECONDS.toDays(leftSec)
                val hours = TimeUnit.SECONDS.toHours(leftSec) - TimeUnit.DAYS.toHours(TimeUnit.SECONDS.toDays(leftSec))
                val minutes = TimeUnit.SECONDS.toMinutes(leftSec) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(leftSec))
                val seconds = TimeUnit.SECONDS.toSeconds(leftSec) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(leftSec))
                val sDays = String.format("%02d", days)
                val sHours = String.format("%02d", hours)
                val sMinutes = String.format("%02d", minutes)
                val sSeconds = String.format("%02d", seconds)

                bholder?.joinLayout?.visibility = View.GONE
                bholder?.resultLayout?.visibility = View.GONE
                bholder?.waitingLayout?.visibility = View.VISIBLE

                bholder?.waitingDaysValueLabel?.text = sDays
                bholder?.waitingHoursValueLabel?.text = sHours
                bholder?.waitingMinutesValueLabel?.text = sMinutes
                bholder?.waitingSecondsValueLabel?.text = sSeconds
            }
        }
    }

    private fun addListeners() {
        // Recomputes the win test from `setLeftTime`, so the button opens the win screen exactly
        // when the result was drawn as a win.
        bholder?.resultCloseButton?.setOnClickListener {
            val youWonThis = bingo.raffleWinner != null && (bingo.winningNumbers?.contains(bingo.ticketNumber ?: 0L) == true)
            if (youWonThis) {
                loadScreen(Screen.BINGO_WIN)
            } else {
                bholder?.onBackClick()
            }
        }

        bholder?.waitingCloseButton?.setOnClickListener {
            bholder?.onBackClick()
        }

        // Clears the flag and re-renders at once, so the countdown replaces the join panel without
        // waiting for the next tick.
        bholder?.joinButton?.setOnClickListener {
            needShowJoin = false
            setLeftTime()
        }

        // Opens `rulesURL` in a Custom Tab; a null URL makes the tap do nothing.
        bholder?.waitingTermsButton?.setOnClickListener {
            bingo.raffle?.rulesURL?.let { url ->
                val builder = CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
            }
        }
    }

    /**
     * Sends an asynchronous prize request for the winner id, with 0 when `raffleWinner` or its id
     * is null; the Long id is narrowed with `toInt`. Both callbacks are empty, so neither success
     * nor failure changes the screen.
     */
    @Suppress("unused")
    fun getPrize() {
        val prize = bingo.raffleWinner?.id ?: 0L
        ApiV1.getAuthInstance().getBingoPrize(prize.toInt(), BingoPrizeRequest(1)).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
            }
        })
    }

    /**
     * Holds the ButterKnife-bound views used by this fragment through `bholder`. Every field is
     * nullable, so the fragment reaches each one with safe calls, and a missing binding silently
     * skips that update. `titleLabel` is bound to the app bar title view.
     */
    inner class ViewHolder(view: View) : MainBaseFragment<ViewHolder>.ViewHolder(view) {

        @JvmField
        @BindView(R.id.joinBingoDetailsLabel)
        var joinBingoDetailsLabel: TextView? = null

        @JvmField
        @BindView(R.id.joinButton)
        var joinButton: AppCompatButton? = null

        @JvmField
        @BindView(R.id.joinLayout)
        var joinLayout: ConstraintLayout? = null

        @JvmField
        @BindView(R.id.resultBingoIconView)
        var resultBingoIconView: ImageView? = null

        @JvmField
        @BindView(R.id.resultCardView)
        var resultCardView: MaterialCardView? = null

        @JvmField
        @BindView(R.id.resultCloseButton)
        var resultCloseButton: AppCompatButton? = null

        @JvmField
        @BindView(R.id.resultLayout)
        var resultLayout: LinearLayout? = null

        @JvmField
        @BindView(R.id.resultLinearLayout)
        var resultLinearLayout: LinearLayout? = null

        @JvmField
        @BindView(R.id.resultMessageLabel)
        var resultMessageLabel: TextView? = null

        @JvmField
        @BindView(R.id.resultNumberLabel)
        var resultNumberLabel: TextView? = null

        @JvmField
        @BindView(R.id.resultTitleLabel)
        var resultTitleLabel: TextView? = null

        @JvmField
        @BindView(R.id.app_bar_title)
        var titleLabel: TextView? = null

        @JvmField
        @BindView(R.id.waitingCloseButton)
        var waitingCloseButton: AppCompatButton? = null

        @JvmField
        @BindView(R.id.waitingDaysValueLabel)
        var waitingDaysValueLabel: TextView? = null

        @JvmField
        @BindView(R.id.waitingHoursValueLabel)
        var waitingHoursValueLabel: TextView? = null

        @JvmField
        @BindView(R.id.waitingLayout)
        var waitingLayout: LinearLayout? = null

        @JvmField
        @BindView(R.id.waitingMinutesValueLabel)
        var waitingMinutesValueLabel: TextView? = null

        @JvmField
        @BindView(R.id.waitingNumberLabel)
        var waitingNumberLabel: TextView? = null

        @JvmField
        @BindView(R.id.waitingSecondsValueLabel)
        var waitingSecondsValueLabel: TextView? = null

        @JvmField
        @BindView(R.id.waitingTermsButton)
        var waitingTermsButton: TextView? = null
    }
}
