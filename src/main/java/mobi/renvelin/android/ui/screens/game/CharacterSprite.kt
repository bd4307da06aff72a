/*
 * Renders a falling game tile by inflating a layout, measuring it to GameView.fallingSize wide and
 * snapshotting it into a cached bitmap that draw() blits at (x, y). Setting text or bmp re-runs
 * measure(), so the cached bitmap follows the latest content. update() moves the tile down by
 * yVelocity per call and records its outcome: caught by the cursor near the bottom line, passed
 * uncaught, or fallen far enough to be recycled. Callers should set cursorX before each update()
 * so the overlap test uses the current cursor position.
 */
package mobi.renvelin.android.ui.screens.game

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.screens.mclinic.util.px

/**
 * isCorrect decides whether catching this tile counts as a failure; cursorX is the cursor's left
 * edge, read by update().
 */
class CharacterSprite(val context: Context, var isCorrect: Boolean = false, var cursorX: Float = 0f) {

    private val customView = LayoutInflater.from(context).inflate(R.layout.layout_game_falling_particle, null, false) as ConstraintLayout
    val imageView: AppCompatImageView
    private val textView: TextView

    var x: Float = 0f

    var height: Int = 0
    var width: Int = 0

    init {
        // The background drawable is rendered to a tiny bitmap and repeated on both axes, so it
        // fills tileImage at any size.
        val originalDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_bg_game_tile, null)!!

        val originalBitmap = (originalDrawable.toBitmap(2.px, 2.px))

        val bitmapDrawable = BitmapDrawable(context.resources, originalBitmap)

        bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT)
        bitmapDrawable.setTileModeY(Shader.TileMode.REPEAT)

        customView.findViewById<AppCompatImageView>(R.id.tileImage).setImageDrawable(bitmapDrawable)

        imageView = customView.findViewById(R.id.imageView)
        textView = customView.findViewById(R.id.textView)

        measure()
    }

    /**
     * Null while the tile is still undecided, true once caught, false once it passes the bottom
     * line uncaught.
     */
    var wasSelected: Boolean? = null
    var fail: Boolean? = null

    var counted: Boolean = false

    var text: String = ""
        set(value) {
            field = value
            textView.text = value
            measure()
        }

    /**
     * init calls measure() before any draw(), so this is set before it is read.
     */
    private lateinit var cachedBitmap: Bitmap

    var bmp : Bitmap? = null
        set(value) {
            field = value
            imageView.setImageBitmap(value)
            measure()
        }
    var yVelocity = 5f

    var y = 0f

    var wasRecycled = false

    /**
     * Maps the column index to x: 0 gives gap, 1 gives fallingSize + 2·gap, any other value gives
     * 2·fallingSize + 3·gap; with fallingSize 100 and gap 10 that is 10, 120 and 230.
     */
    var line: Int = 0
        set(value) {
            field = value
            x = when(value) {
                0 -> GameView.gap
                1 -> GameView.fallingSize + GameView.gap * 2
                else -> GameView.fallingSize * 2 + GameView.gap * 3
            }
        }

    private fun measure() {
        val measureSpecWidth = View.MeasureSpec.makeMeasureSpec(GameView.fallingSize.toInt(), View.MeasureSpec.EXACTLY)
        // Under UNSPECIFIED the size is only a hint, so the height grows to fit the text and
        // image.
        val measureSpecHeight = View.MeasureSpec.makeMeasureSpec(GameView.fallingSize.toInt() / 3, View.MeasureSpec.UNSPECIFIED)

        textView.setTextColor(context.resources.getColor(R.color.game_text_correct))

        // The view is never attached to a window, so it must be measured and laid out by hand
        // before it can draw; the resulting size also feeds the collision tests in update().
        customView.measure(measureSpecWidth, measureSpecHeight)
        customView.layout(0, 0, customView.getMeasuredWidth(), customView.getMeasuredHeight())


        height = customView.measuredHeight
        width = customView.measuredWidth

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        cachedBitmap = bitmap
        cachedBitmap.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(cachedBitmap)
        customView.draw(canvas)

    }

    fun draw(canvas: Canvas) {

        // Correct tiles disappear once caught or recycled, while incorrect tiles keep drawing
        // after being caught.
        if ((wasRecycled || wasSelected == true) && isCorrect) return

        canvas.drawBitmap(cachedBitmap, x, y, null)
    }

    fun update() {
        y += yVelocity

        // Caught when the tile's bottom edge is past bottomLine, either cursor edge lies within
        // the tile's span, and no outcome is set yet. Example: x 120, width 100, cursorX 90,
        // cursorWidth 50: the left edge 90 is outside but the right edge 140 is inside, so the
        // tile is caught.
        if (y > GameView.bottomLine - height &&
            (
                    (x <= cursorX && cursorX <= x + width) || x <= cursorX + GameView.cursorWidth && cursorX + GameView.cursorWidth <= x + width) &&
            wasSelected == null
        ) {
            wasSelected = true

            if (!isCorrect) {
                fail = true
            }
        }

        // This runs after the catch test, so a tile caught on this step keeps true.
        if (y > GameView.bottomLine && wasSelected == null) {
            wasSelected = false
        }

        if (y > GameView.height + 100) {
            wasRecycled = true
        }

    }

}
