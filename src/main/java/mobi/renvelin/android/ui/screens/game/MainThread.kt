/*
 * Drives a render loop on its own thread while running is true: each pass locks the surface
 * canvas, updates and draws the game view under the holder's lock, posts the canvas, then sleeps
 * to hold about 60 frames per second.
 */
package mobi.renvelin.android.ui.screens.game

import android.graphics.Canvas
import android.util.Log
import android.view.SurfaceHolder

class MainThread(
        private val surfaceHolder: SurfaceHolder,
        private val gameView: GameView
): Thread() {

    var running = false

    private val targetFPS: Long = 60

    override fun run() {
        var startTime: Long
        var waitTime: Long
        var totalTime: Long = 0
        var frameCount = 0L
        val targetTime = 1000 / targetFPS
        while (running) {
            startTime = System.nanoTime()
            // canvas sits in the companion, so it is shared by all instances; resetting it first
            // means finally posts only a canvas locked in this pass.
            canvas = null
            try {
                synchronized(surfaceHolder) {
                    canvas = surfaceHolder.lockCanvas()
                    gameView.update()
                    gameView.draw(canvas)
                }
            } catch (e: Exception) {
                Log.e("!", "EXCEPTION", e)
            } finally {
                val lockedCanvas = canvas
                if (lockedCanvas != null) {
                    try {
                        surfaceHolder.unlockCanvasAndPost(lockedCanvas)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // targetTime is 16 ms, so a 5 ms frame sleeps 11 ms; past 16 ms the wait goes
            // negative, sleep throws and the empty catch skips the pause.
            waitTime = targetTime - (System.nanoTime() - startTime) / 1000000
            try {
                sleep(waitTime)
            } catch (e: Exception) {
            }
            totalTime += System.nanoTime() - startTime
            frameCount++
            if (frameCount == targetFPS) {
                val averageFPS = 1000 / (totalTime / frameCount / 1000000)
                frameCount = 0
                totalTime = 0
            }
        }
    }

    companion object {
        var canvas: Canvas? = null
    }
}
