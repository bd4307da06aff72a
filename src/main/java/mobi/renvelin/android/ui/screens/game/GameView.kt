/*
 * A falling-answer game drawn on a SurfaceView. A MainThread built from this view's holder is
 * started when the surface is created, and stopped in pause and surfaceDestroyed. While it runs,
 * update reads the drag offset that the gesture detector has collected, ends the game once any
 * sprite has failed, and adds points for sprites that were selected. It then sets the fall speed,
 * returns finished sprites to a pool of nine, and spawns new ones. cursorX is shared between the
 * touch thread and the game thread, so both sides lock on the view.
 */
package mobi.renvelin.android.ui.screens.game

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView

import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.GestureDetectorCompat

import kotlin.random.Random

import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.game.GameTestQuestionAnswer
import mobi.renvelin.android.ui.screens.mclinic.util.px

/**
 * probabilityCorrectAnswer sets the odds of a correct answer at one in (value + 1), so the default
 * of 2 gives about one correct pill in three.
 */
class GameView(context: Context,
               var url:Bitmap? = null,
               var basicSpeed :Float = 1f,
               var basicSpeedGain :Float = 0.1f,
               var probabilityCorrectAnswer:Int = 2
)
    : SurfaceView(context), SurfaceHolder.Callback {

    var correctAnswers:List<GameTestQuestionAnswer> = listOf()
    var incorrectAnswers:List<GameTestQuestionAnswer> = listOf()

    private var yVelocity = 5f

    private var thread: MainThread
    private var cursor: CursorSprite
    /**
     * Drag distance collected since the last update. It is written by onScroll and taken and reset
     * by update, both while holding the view's lock.
     */
    @Volatile
    var cursorX = 0f

    var points = 0
    var scoreListener: ((Int) -> Unit)? = null

    var gameOver = false
    var gameOverListener: ((Int) -> Unit)? = null

    private val parallaxColor = Color.parseColor("#7FE6DB")

    private var characterSprites = mutableListOf<CharacterSprite>()
    private var recycledCharacterSprites = mutableListOf<CharacterSprite>()
    private var bitmaps:List<Bitmap>
    private var mDetector: GestureDetectorCompat

    init {
        val surfaceHolder = holder
        thread = MainThread(surfaceHolder, this)

        isFocusable = true
        isClickable = true

        holder.addCallback(this)

        val dr = resources.getDrawable(R.drawable.ic_pill_red)
        val bRed = dr.toBitmap(94, 66)

        val dg = resources.getDrawable(R.drawable.ic_pill_green)
        val bGreen = dg.toBitmap(67, 67)

        val dw = resources.getDrawable(R.drawable.ic_pill_white)
        val white = dw.toBitmap(67, 67)

        val dwg = resources.getDrawable(R.drawable.ic_pill_white_green)
        val whiteGreen = dwg.toBitmap(86, 52)

        val dwr = resources.getDrawable(R.drawable.ic_pill_white_red)
        val whiteRed = dwr.toBitmap(86, 52)

        bitmaps = listOf(bGreen, whiteGreen, bRed, whiteRed, white)
        cursor = CursorSprite(context, 0f, bottomLine)
        cursor.picture = url

        characterSprites = mutableListOf()
        recycledCharacterSprites = mutableListOf()
        // These nine pooled sprites are the only ones ever created, so at most nine can be on
        // screen at once.
        recycledCharacterSprites.add(CharacterSprite(context))
        recycledCharacterSprites.add(CharacterSprite(context))
        recycledCharacterSprites.add(CharacterSprite(context))
        recycledCharacterSprites.add(CharacterSprite(context))
        recycledCharacterSprites.add(CharacterSprite(context))
        recycledCharacterSprites.add(CharacterSprite(context))
        recycledCharacterSprites.add(CharacterSprite(context))
        recycledCharacterSprites.add(CharacterSprite(context))
        recycledCharacterSprites.add(CharacterSprite(context))

        mDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // distanceX is the previous position minus the current one, so negating it makes a
                // rightward drag positive.
                synchronized(this@GameView) { cursorX += -distanceX }
                return true
            }
        })
    }

    companion object {
        @JvmStatic
        var height = 2000f
        @JvmStatic
        var width = 900f
        @JvmStatic
        var fallingSize = 100f
        @JvmStatic
        var cursorHeight = 254f
        @JvmStatic
        var cursorWidth = 176f
        /**
         * Computed once from the initial values: 2000 - 100 - 150 = 1750. Changing height later
         * does not move this line.
         */
        @JvmStatic
        var bottomLine = height - fallingSize - 150f
        @JvmStatic
        var gap = 10f
    }


    fun update() {
        if (correctAnswers.isEmpty()||incorrectAnswers.isEmpty()) return
        if (gameOver) {
            return
        }
        // Reads and zeroes the drag total in one locked step, so a scroll that arrives in between
        // is not lost.
        val scrolled = synchronized(this) { cursorX.also { cursorX = 0f } }
        cursor.moveAbs(scrolled * 1.5f)


        // The receiver is the list of failed sprites that are still active. If it is non-empty,
        // the game stops before any scoring happens.
        with(characterSprites.filter { it.fail == true && !it.wasRecycled }){
            if(this.isNotEmpty()){
                gameOver = true
                thread.running = false
                gameOverListener?.invoke(points)
                return
            }

            // The counted flag makes each selected sprite score only once, even though it stays in
            // the list across frames.
            var gained = characterSprites.filter { it.wasSelected == true && !it.counted }
            gained.forEach { it.counted = true }
            if(gained.isNotEmpty()){
                points += gained.count()
                scoreListener?.invoke(points)
            }

            val thisHeight = (GameView.height + fallingSize).toInt()

            // Falling speed grows with the score
            val speedGain = points * basicSpeedGain + 1f
            // Avoid dividing by a zero base speed
            if (basicSpeed > -0.001 && basicSpeed < 0.001) {
                basicSpeed = 1f
            }
            // The height cancels out, leaving speedGain * basicSpeed / 0.48. For example, 10
            // points with a gain of 0.1 gives speedGain 2, so the value is about 4.17 before the
            // px conversion.
            val curDuration = (thisHeight.toDouble() / (0.008 * thisHeight / speedGain / basicSpeed) / 60).toFloat()
            yVelocity = curDuration.px

            // Finished sprites go back into the pool and leave the active list, so their slots can
            // be reused.
            recycledCharacterSprites.addAll(characterSprites.filter { it.wasRecycled }.also { characterSprites.removeAll(it) })

            // The sprite with the smallest y is the most recently spawned. Its position controls
            // the spacing, and it is null when no sprite is active.
            with(characterSprites.minByOrNull { it.y }) {
                addNecessarySprites(this?.y)
            }

            for (s in characterSprites){
                s.yVelocity = yVelocity
                s.cursorX = cursor.x
                s.update()
            }

        }
    }

    private fun getRandAnswer():GameTestQuestionAnswer{
        // nextInt returns a value from 0 to probabilityCorrectAnswer, and only 0 picks a correct
        // answer.
        return if(Random.nextInt(0, probabilityCorrectAnswer+1) == 0) {
            correctAnswers.random()
        } else {
            incorrectAnswers.random()
        }
    }

    private fun addNecessarySprites(prevY: Float?){
        // Spawns at most one sprite per update. That happens when none is active, or, if the pool
        // has a sprite, once the newest sprite has fallen past 3 * fallingSize (300).
        if (prevY == null || prevY > fallingSize*3 && recycledCharacterSprites.isNotEmpty()){
            val sprite = recycledCharacterSprites.removeAt(0)
            val randAnswer = getRandAnswer()
            sprite.bmp = bitmaps.random()
            sprite.isCorrect = randAnswer.isTrue == 1
            // The sprite starts one sprite-height above the top edge, so it slides into view. All
            // per-round flags are reset because the object is reused.
            sprite.y = -fallingSize
            sprite.wasSelected = null
            sprite.wasRecycled = false
            // Picks one of three lanes, 0 to 2.
            sprite.line = Random.nextInt(0, 3)
            sprite.fail = null
            sprite.yVelocity = yVelocity
            sprite.counted = false
            sprite.text = randAnswer.translation.title

            characterSprites.add(sprite)
        }
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)

        canvas?.run{
            drawColor(parallaxColor)

            characterSprites.forEach{
                it.draw(this)
            }

            cursor.draw(this)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        this.mDetector.onTouchEvent(event)
        // The detector sees every event, but its result is ignored and the superclass decides the
        // return value.
        return super.onTouchEvent(event)
    }


    fun pause() {
        thread.running = false
        // Blocks until the loop thread has finished.
        thread.join()
    }

    fun resume() {
        val surfaceHolder = holder
        // A new thread is needed because a finished Java Thread cannot be started again. It only
        // starts in surfaceCreated.
        thread = MainThread(surfaceHolder, this)
    }

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        thread.running = true
        thread.start()
    }

    override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {}
    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        var retry = true
        while (retry) {
            try {
                // Stops the loop and waits for it, so nothing draws on the surface after it is
                // destroyed.
                thread.running = false
                thread.join()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            retry = false
        }
    }
}
