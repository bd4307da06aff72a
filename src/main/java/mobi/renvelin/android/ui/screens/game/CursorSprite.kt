/*
 * Draws the player's cursor as an inflated layout, optionally showing picture, measured to
 * GameView.cursorWidth and rendered into an offscreen bitmap that draw() blits at (x, y). Setting
 * picture re-renders that bitmap. moveAbs() shifts x by a delta and clamps it to the view's width,
 * while moveX() sets x directly without clamping. y stays at its constructor value.
 */
package mobi.renvelin.android.ui.screens.game

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import mobi.renvelin.android.R

class CursorSprite(val context: Context, var x: Float = 10f, private var y: Float = 10f) {
    var picture: Bitmap? = null
        set(value) {
            field = value
            measure()
        }

    private lateinit var bitmap: Bitmap

    private val customView = LayoutInflater.from(context).inflate(R.layout.layout_game_cursor, null, false) as ConstraintLayout

    init {

        measure()
    }

    private fun measure() {
        val measureSpecWidth = View.MeasureSpec.makeMeasureSpec(GameView.cursorWidth.toInt(), View.MeasureSpec.EXACTLY)
        val measureSpecHeight = View.MeasureSpec.makeMeasureSpec(GameView.cursorHeight.toInt(), View.MeasureSpec.UNSPECIFIED)

        picture?.let {
            customView.findViewById<AppCompatImageView>(R.id.productImageView).setImageBitmap(it)
        }

        customView.measure(measureSpecWidth, measureSpecHeight)
        customView.layout(0, 0,
            customView.measuredWidth, customView.measuredHeight)
        // The bitmap is created with the display metrics so that its density matches the screen.
        bitmap = Bitmap.createBitmap(context.resources.displayMetrics, customView.measuredWidth, customView.measuredHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        customView.draw(canvas)

    }


    fun draw(canvas: Canvas) {
        bitmap?.let {
            canvas.drawBitmap(it, x, y, null)
        }
    }

    /**
     * Example: with width 1080, cursorWidth 200 and x 850, a dx of 100 gives 950, which is clamped
     * to 880.
     */
    fun moveAbs(dx: Float) {
        x += dx

        if (x > GameView.width - GameView.cursorWidth) {
            x = GameView.width - GameView.cursorWidth
        } else if (x < 0f) {
            x = 0f
        }
    }

    fun moveX(dx: Float) {
        x = dx
    }

}
