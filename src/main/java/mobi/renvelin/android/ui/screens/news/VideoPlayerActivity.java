/*
 * Builds an ExoPlayer in onCreate, points it at the URL and starts playback, seeking to a position
 * saved before recreation. onPause records the current position and pauses. onSaveInstanceState
 * stores that position so a restored activity resumes where it stopped. onDestroy releases the
 * player, and without a URL the activity finishes at once.
 */
package mobi.renvelin.android.ui.screens.news;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import beta.framework.android.util.UIUtils;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import mobi.renvelin.android.R;

/**
 * Plays the news video whose URL comes under "args_video_url", with the header shown and hidden
 * together with the player controls.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    private static final String VIDEO_STATE = "viewPagerVideoState";
    private ExoPlayer player;
    /**
     * Playback position in milliseconds; -1 means there is nothing to restore.
     */
    private long videoState = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the views inflated afterwards.
        setTheme(R.style.VideoTheme);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                             WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materials_video);

        Bundle extras = getIntent().getBundleExtra("bundle_extras");
        String url = extras != null ? extras.getString("args_video_url") : null;
        // A missing bundle and a missing URL both close the screen before any player exists, so
        // onPause and onDestroy then see a null player.
        if (url == null) {
            finish();
            return;
        }
        if (savedInstanceState != null) videoState = savedInstanceState.getLong(VIDEO_STATE, -1);

        View navHeader = findViewById(R.id.header);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        player = new ExoPlayer.Builder(this).build();
        PlayerView playerView = findViewById(R.id.playerView);
        playerView.setUseController(true);
        // The controller's visibility value is passed straight to the header's setVisibility, so
        // both show and hide together.
        playerView.setControllerVisibilityListener((PlayerControlView.VisibilityListener) navHeader::setVisibility);
        playerView.requestFocus();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        if (videoState != -1) player.seekTo(videoState);
        // Reset once the position is applied; the next onPause sets it again.
        videoState = -1;
        player.setPlayWhenReady(true);
    }

    @Override
    public void onPause() {
        if (player != null) {
            // This is the value onSaveInstanceState later stores.
            videoState = player.getCurrentPosition();
            player.setPlayWhenReady(false);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (player != null) player.release();
        // Cleared after release so the released player is not touched again.
        player = null;
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(VIDEO_STATE, videoState);
    }

    @Override
    public void onBackPressed() {
        UIUtils.hideKeyboard(this);
        super.onBackPressed();
    }
}
