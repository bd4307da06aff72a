/*
 * Runs one spin of a lucky wheel for a quiz chosen by position from QuizManager's wheel-available
 * list. onViewCreated fills the LuckyWheel with sectors from WheelManager. The listener set in
 * onStart reacts to the first rotation start by calling spin() three seconds later, which fetches
 * quizzes and then, through checkSpin, aims the wheel at the sector of the matching quiz. A later
 * finished rotation, once isSecondRotation and isNeedOpenSpin are both set, calls openSpin to show
 * the question screen. The flags below carry this progress between the listener callbacks.
 */
package mobi.renvelin.android.ui.nuevo.wheel

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast

import beta.framework.android.annotations.Container

import butterknife.BindView

import java.util.ArrayList
import java.util.Locale

import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.MCallback
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.quiz.QuizItem
import mobi.renvelin.android.model.entities.quiz.QuizResponse
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.views.luckywheel.LuckyWheel
import mobi.renvelin.android.ui.views.luckywheel.OnRotationListener
import mobi.renvelin.android.ui.views.luckywheel.WheelItem
import mobi.renvelin.android.utils.QuizManager
import mobi.renvelin.android.utils.WheelManager

import retrofit2.Call

/**
 * Key under which newInstance stores the quiz position that onViewCreated reads back.
 */
private const val ARG_PARAM1 = "param1"

@Container(layout = R.layout.fragment_wheel_rotate)
class WheelRotateFragment : MainBaseFragment<WheelRotateFragment.ViewHolder>() {

    /**
     * Stays null when there are no arguments or the position is out of range; spin then does
     * nothing.
     */
    var quizItem: QuizItem? = null
    /**
     * Id of the quiz that checkSpin looks up in quizzes; spin overwrites it with quizItem's id
     * before sending its request.
     */
    var spinId: Long = 0
    /**
     * Lets onStartRotation act only on the first rotation start of this view; later starts return
     * early.
     */
    var isFirstRotation: Boolean = true
    /**
     * Set by checkSpin once the wheel has been aimed at a sector, allowing onFinishRotation to
     * open the question.
     */
    var isNeedOpenSpin: Boolean = false
    /**
     * False until the first onFinishRotation, so that first finish never opens the question.
     */
    var isSecondRotation: Boolean = false
    /**
     * When true, openSpin uses quizItem directly instead of searching quizzes for spinId.
     */
    var isOldQuiz: Boolean = false
    var quizzes : List<QuizItem> = emptyList()


    /**
     * Sectors in WheelManager order; checkSpin matches them by id.
     */
    var wheelItems: ArrayList<WheelItem> = ArrayList()

    override fun onCreateViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    /**
     * The flags are reset here so a recreated view starts the spin sequence from the beginning.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirstRotation = true
        isSecondRotation = false
        spinId = 0L
        isOldQuiz = false
        arguments?.let {
            val position = it.getInt(ARG_PARAM1)
            // A null list counts as size 0, so any position then leaves quizItem null.
            if (position < QuizManager.wheelAvailableQuizzesList()?.size ?: 0)
                this.quizItem = QuizManager.wheelAvailableQuizzesList()?.get(position)
        }

        generateWheelItems()
        bholder?.lw?.let { luckyWheel ->
            if(wheelItems.isNotEmpty()) {
                luckyWheel.addWheelItems(wheelItems)
                // Initial target before the spin result is known; the reach-target callback is
                // empty.
                luckyWheel.setTarget(1)
                luckyWheel.setLuckyWheelReachTheTarget {
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        bholder?.lw?.onRotationListener = object : OnRotationListener {
            override fun onStartRotation() {
                Log.e("WHEEL", "onStartRotation")
                if (isFirstRotation) {
                    isFirstRotation = false
                }else{
                    return
                }

                // A wheel-available quiz with no current question gets a fresh spin. Any other
                // case is treated as a quiz already in progress, taking its current question id
                // and the cached QuizManager.wheelQuizzes.
                if (quizItem?.currentQuestion == null && quizItem?.wheelAvailable == true) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        spin()
                    }, 3000)
                }else{
                    isOldQuiz = true
                    spinId = quizItem?.currentQuestion?.id ?: 0L
                    quizzes =  QuizManager.wheelQuizzes
                    Handler(Looper.getMainLooper()).postDelayed({
                        spin()
                    }, 3000)
                }


            }

            // The first finish only sets isSecondRotation; a later finish opens the question once
            // checkSpin has aimed the wheel.
            override fun onFinishRotation() {
                Log.e("WHEEL", "onFinishRotation")
                if (isNeedOpenSpin && isSecondRotation) {
                    openSpin()
                } else {
                    isSecondRotation = true
                }
            }
        }
    }

    private fun generateWheelItems() {
        wheelItems.clear()
        // A null wheel value yields no items, and onViewCreated then adds nothing to the view.
        for (w in WheelManager.getWheel().value ?: arrayListOf()) {
            // Prefers the uk-UA translation, then the first translation; with neither, the label
            // is an empty string.
            val title =
                w.translations?.firstOrNull { it.language == "uk-UA" }?.title
                    ?: w.translations?.firstOrNull()?.title

            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
            wheelItems.add(
                WheelItem(
                    Color.parseColor(w.color),
                    BitmapFactory.decodeResource(resources, R.drawable.ic_quiz_questions),
                    title?.uppercase(Locale.ROOT) ?: "",
                    w.id
                )
            )
        }
    }

    private fun spin() {
        quizItem?.id?.let { quizId ->
            spinId = quizId
            val call = ApiV1.getAuthInstance().spinWheel(quizId)
            call.enqueue(object : MCallback<QuizResponse>() {
                override fun onSuccess(body: QuizResponse) {
                    val items = body.getData()
                    quizzes = items
                }

                override fun onFailure(code: Int) {
                    super.onFailure(code)
                    // If the fragment has no context, `?: return` leaves the callback without
                    // showing a toast.
                    Toast.makeText(
                        this@WheelRotateFragment.context ?: return,
                        "Обертання колеса фортуни недоступне.",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onFailure(call: Call<QuizResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    Toast.makeText(this@WheelRotateFragment.context ?: return, t.message ?: "Unknown error", Toast.LENGTH_SHORT).show()
                }

                // Runs after success and after both failure paths, so checkSpin works with
                // whatever quizzes holds at that moment.
                override fun onFinally() {
                    super.onFinally()
                    checkSpin()
                }
            })
        }
    }

    private fun checkSpin() {
        val spinQuiz =
            quizzes.firstOrNull { it.id == spinId }
        val sectorId = spinQuiz?.sector?.id ?: 0L
        // The index only gates the rotation and is logged; the target itself comes from the sector
        // alias below.
        val index = wheelItems.indexOfFirst { it.id == sectorId }
        if (index != -1) {
            Log.e("WHEEL", "rotateWheelToAfter id $sectorId")
            Log.e("WHEEL", "rotateWheelToAfter index $index")
            Log.e("WHEEL", "rotateWheelToAfter ${spinQuiz?.sector?.alias ?: "ERROR"}")

            // For example, alias "red" gives target 4, and a missing or unknown alias gives 0.
            val target = when (spinQuiz?.sector?.alias ?: "ERROR") {
                "yellow" -> 2
                "red" -> 4
                "blue" -> 3
                "green" -> 1
                else -> 0
            }
            bholder?.lw?.setTarget(target)
            bholder?.lw?.rotateWheelToAfter(target)
            isNeedOpenSpin = true
        }
    }

    private fun openSpin() {
       val quiz = if (!isOldQuiz) quizzes.firstOrNull{ it.id == spinId }
        else quizItem
        quiz?.let { quiz ->
            val handler = Handler()
            handler.postDelayed(Runnable {
                // The list is searched reversed. For testQuestions [a, b, c] with current question
                // c, the index is 0.
                val index = quizItem?.testQuestions?.reversed()
                    ?.indexOfFirst {
                        val currentQuestion = quiz.currentQuestion
                        currentQuestion != null && it.id == currentQuestion.id
                    }
                if (index != null && index != -1) {
                    // QuizManager is refreshed before navigating to the question screen with the
                    // found index.
                    QuizManager.refreshQuiz()
                    loadScreen(Screen.QUIZ_QUESTIONS_ITEM, Bundle().apply {
                        putInt("INDEX_KEY", index)
                        putBoolean("CAN_ANSWER", true)
                        putBoolean("WHEEL", true)
                    })
                }
            }, 200)
        }
    }

    companion object {
        /**
         * Use this to create the fragment, so that onViewCreated finds the position argument.
         */
        @JvmStatic
        fun newInstance(index: Int) =
            WheelRotateFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, index)
                }
            }
    }

    /**
     * lw is null when the layout has no view with id lwv.
     */
    inner class ViewHolder(view: View) : MainBaseFragment<ViewHolder>.ViewHolder(view) {
        @BindView(R.id.lwv)
        @JvmField
        var lw: LuckyWheel? = null


    }
}
