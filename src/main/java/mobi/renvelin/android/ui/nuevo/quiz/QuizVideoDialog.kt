/*
 * Shows a full-screen activity that plays one video with ExoPlayer, configured through companion
 * fields that callers set before starting it. onCreate builds the player, optionally enables the
 * controller, loads videoFile and starts playback; onPause and onResume pause and continue it, and
 * onDestroy releases it. When playback ends, onDone runs, and shouldCall then decides between
 * finishing the activity with needCall set or staying open with the system bars shown.
 */
package mobi.renvelin.android.ui.nuevo.quiz

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView

import mobi.renvelin.android.R

class QuizVideoDialog : AppCompatActivity() {

    var playerView: PlayerView? = null
    var player: ExoPlayer? = null

    /**
     * This is shared static state, so values persist across launches until they are changed;
     * onDestroy resets only displayControls.
     */
    companion object {
        var videoFile = ""
        var displayControls = false
        var title = ""
        var onDone: (() -> Unit)? = null
        var needCall = false
        var shouldCall = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_quiz_video_dialog)
        supportActionBar?.hide()
        player = ExoPlayer.Builder(this).build()
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // Only the ended state is handled, and onDone runs before the shouldCall check, so
                // it fires in both branches.
                if (playbackState == Player.STATE_ENDED) {
                    onDone?.invoke()
                    if(shouldCall){
                        needCall = true
                        this@QuizVideoDialog.finish()
                    }else
                        this@QuizVideoDialog.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                }
            }
        })

        playerView = findViewById(R.id.playerView)
        // When controls are enabled, the title label and the navigation bar show and hide together
        // with the controller.
        if (displayControls) {
            playerView?.useController = true
            playerView?.setControllerVisibilityListener(PlayerControlView.VisibilityListener { visibility ->
                val label = findViewById<TextView>(R.id.titleLabel)
                if (visibility == View.VISIBLE) {
                    label?.visibility = View.VISIBLE
                    this@QuizVideoDialog.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                } else {
                    label?.visibility = View.GONE
                    this@QuizVideoDialog.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
            })
        }

        playerView?.player = player
        player?.let { player ->
            val mediaItem = MediaItem.fromUri(videoFile)
            player.setMediaItem(mediaItem)
            player.prepare()
            player.play()
        }
        val label = findViewById<TextView>(R.id.titleLabel)
        // An empty title leaves the label at its layout's default visibility.
        if (title.isNotEmpty()) {
            label?.visibility = View.VISIBLE
            label?.text = title
        }
    }

    override fun onDestroy() {
        player?.release()
        displayControls = false
        // This clears the activity's own title, not the companion title field, which keeps its
        // value for the next launch.
        this@QuizVideoDialog.setTitle("")
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        player?.let { player ->
            if (!player.isPlaying)
                player.play()
        }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

}
