/*
 * Plays a single material video in full screen, loaded through VideoViewModel by task id, and
 * reports how far the user has watched. When the video has tests, scrubbing and playback are both
 * held below the already viewed duration. onCreate reads the intent extras, starts the load and
 * observes two streams. The video stream builds a new ExoPlayer for each loaded item. The ticker
 * stream feeds the player's position and duration back to the view model. The playback position is
 * kept in videoState across pause and recreation and is used once, when the next player starts.
 */
package mobi.renvelin.android.ui.screens.media;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import beta.framework.android.util.UIUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.offline.FilteringManifestParser;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

import mobi.renvelin.android.R;
import mobi.renvelin.android.constants.material.MaterialType;
import mobi.renvelin.android.databinding.ActivityMaterialsVideoBinding;
import mobi.renvelin.android.model.entities.materials.Video;

public class VideoActivity extends AppCompatActivity implements PlayerControlView.VisibilityListener {

    private VideoViewModel vm;
    private ActivityMaterialsVideoBinding binding;
    private static final String VIDEO_STATE = "viewPagerVideoState";
    /**
     * -1 marks "no saved position"; any other value is a playback position in milliseconds.
     */
    private long videoState = -1;
    private ExoPlayer player;
    private Video materialComponent;
    protected int productId;
    protected int materialId;
    protected MaterialType type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.VideoTheme);
        // Keeps the screen on and turns it on while the video activity is in front; the flags are
        // added before super.onCreate, together with the theme.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                             WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            videoState = savedInstanceState.getLong(VIDEO_STATE, -1);

        // NewInstanceFactory needs VideoViewModel to have a no-argument constructor; the same
        // instance survives recreation of this activity.
        vm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(VideoViewModel.class);

        // The intent must carry this bundle; without it, the getInt calls below throw a
        // NullPointerException.
        Bundle extras = getIntent().getBundleExtra("bundle_extras");
        productId = extras.getInt("args_product_id");
        materialId = extras.getInt("args_material_id");
        type = (MaterialType) extras.getSerializable("args_material_type");
        int ctaskId = extras.getInt("arg_ctask_id");

        // These extras are only the first values; the loaded video overwrites all three when it
        // arrives.
        vm.setRequiredViewingDuration(extras.getInt("arg_video_required_viewing_duration"));
        vm.setViewingDuration(extras.getInt("arg_video_viewing_duration"));
        vm.setResultTime(extras.getString("arg_video_result_time"));

        binding = DataBindingUtil.setContentView(this, R.layout.activity_materials_video);
        binding.setLifecycleOwner(this);
        binding.header.back.setOnClickListener(v -> onBackPressed());

        vm.load(ctaskId);

        // On each tick the current position and duration go to the view model; ticks that arrive
        // before a player exists are ignored.
        vm.getTicker().observe(this, ticker -> {
            if (player != null)
                vm.setPosition(player.getCurrentPosition(), player.getDuration());
        });

        vm.getVideo().observe(this, video -> {
            // A null video closes the screen.
            if (video == null) {
                backPressed();
                return;
            }

            materialComponent = video;

            vm.setResultTime(materialComponent.result_time);
            vm.setRequiredViewingDuration(materialComponent.required_viewing_duration);
            vm.setViewingDuration(materialComponent.viewing_duration);

            // hasTests switches on the seek limits in the scrub listener.
            vm.setHasTests(materialComponent.tests != null && materialComponent.tests.size() != 0);

            // The remote update is sent only on a fresh start, not when the activity is recreated
            // after a configuration change.
            if (savedInstanceState == null)
                vm.updateRemote();

            // A new video replaces the player, so the old one is released first to free its
            // decoder and network resources.
            if (player != null)
                player.release();
            player = createMediaPlayer(video.getLinck(), binding.playerView, this);
            setAppBarTitle(materialComponent.getItemTitle());
            // A null link gives no player; the title is still set above.
            if (player == null)
                return;
            player.setPlayWhenReady(true);

            // The saved position is used once and then reset to -1, so a later video emission
            // starts from 0 instead of this position.
            long vSate = videoState;
            videoState = -1;
            vSate = (vSate == -1) ? 0 : vSate;
            try {
                player.seekTo(vSate);
            } catch (Exception ignored) { }
        });

    }

    // With tests attached, playback may not go past the already viewed part
    Player.Listener listenerSee = new com.google.android.exoplayer2.Player.Listener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playbackState == Player.STATE_READY) {
                // The viewing duration is in seconds, so it is multiplied by 1000 to compare with
                // the millisecond position. With 30 s viewed and the player ready at 45000 ms, it
                // seeks back to 29000 ms; within the limit, it starts the ticker instead.
                if (materialComponent.tests != null && materialComponent.tests.size() != 0 && (vm.getViewingDuration() * 1000L) < player.getCurrentPosition()) {
                    try {
                        player.seekTo(getViewingDurationSeekTime());
                    } catch (Exception ignored) { }
                } else
                    vm.startTicker();
            }
        }
    };

    /**
     * Also stores the new player in the player field; returns null only for a null URL.
     */
    private ExoPlayer createMediaPlayer(String mediaURL, PlayerView videoView, PlayerControlView.VisibilityListener listener) {
        Uri mediaUri = null;

        if (mediaURL == null)
            return null;

        mediaUri = Uri.parse(mediaURL);

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "DocAssist"), bandwidthMeter);
        AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this, adaptiveTrackSelectionFactory);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        // Uses only the platform's built-in decoders, not extension renderers.
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(defaultDataSourceFactory);
        DefaultAnalyticsCollector analyticsCollector = new DefaultAnalyticsCollector(Clock.DEFAULT);
        player = new ExoPlayer.Builder(this, renderersFactory, mediaSourceFactory, trackSelector, new DefaultLoadControl(), bandwidthMeter, analyticsCollector).build();

        videoView.setUseController(true);
        videoView.setControllerVisibilityListener(listener);
        videoView.requestFocus();
        videoView.setPlayer(player);

        MediaSource mediaSource = buildMediaSource(mediaUri, defaultDataSourceFactory);
        // The media source's type is chosen from the URI by buildMediaSource.
        player.prepare(mediaSource);

        // The listener is added after prepare, and it checks the test limit on each READY state.
        player.addListener(listenerSee);
        customizeControls(videoView);

        return player;
    }

    private void customizeControls (PlayerView playerView) {
        ArrayList<View> viewsToHide = new ArrayList<>();

        // Fast-forward, rewind, previous and next are removed, so the only way to seek is the time
        // bar, which the listener below limits.
        viewsToHide.add(playerView.findViewById(R.id.exo_ffwd));
        viewsToHide.add(playerView.findViewById(R.id.exo_rew));
        viewsToHide.add(playerView.findViewById(R.id.exo_prev));
        viewsToHide.add(playerView.findViewById(R.id.exo_next));

        for (View v : viewsToHide) {
            if (v == null)
                continue;

            v.setVisibility(View.GONE);
            v.setClickable(false);
            // Zero width and height also free the space of each hidden button in the control row.
            v.getLayoutParams().width = 0;
            v.getLayoutParams().height = 0;
            v.setEnabled(false);
        }

        TimeBar timeBar = playerView.findViewById(R.id.exo_progress);

        if (timeBar != null) {
            timeBar.addListener(new TimeBar.OnScrubListener() {

                @Override
                public void onScrubStart(TimeBar timeBar, long position) {

                }

                @Override
                public void onScrubMove(TimeBar timeBar, long position) {
                    // Without tests, seeking follows the scrub freely. With tests, a scrub past
                    // the viewed duration is pulled back: at 30 s viewed, dragging to 50000 ms
                    // seeks to 29000 ms.
                    if (!vm.getHasTests())
                        player.seekTo(position);
                    else {
                        if (position > vm.getViewingDuration() * 1000L)
                            player.seekTo(getViewingDurationSeekTime());
                    }
                }

                @Override
                public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                    // The same limit is applied when the drag ends, cancelled or not.
                    if (!vm.getHasTests())
                        player.seekTo(position);
                    else {
                        if (position > vm.getViewingDuration() * 1000L)
                            player.seekTo(getViewingDurationSeekTime());
                    }
                }
            });
        }

    }

    private MediaSource buildMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory) {
        return buildMediaSource(uri, dataSourceFactory, (String) null);
    }

    @SuppressWarnings("unchecked")
    private MediaSource buildMediaSource(Uri uri, DefaultDataSourceFactory mediaDataSourceFactory, String overrideExtension) {
        // The content type comes from the URI's extension or path; a null override lets the URI
        // alone decide.
        int type = Util.inferContentType(uri, overrideExtension);
        MediaSource mediaSource;
        switch (type) {
            case C.TYPE_DASH:
                mediaSource = new DashMediaSource.Factory(mediaDataSourceFactory).setManifestParser(new FilteringManifestParser<>(new DashManifestParser(), getOfflineStreamKeys(uri))).createMediaSource(MediaItem.fromUri(uri));
                break;
            case C.TYPE_SS:
                mediaSource = new SsMediaSource.Factory(mediaDataSourceFactory).setManifestParser(new FilteringManifestParser<>(new SsManifestParser(), getOfflineStreamKeys(uri))).createMediaSource(MediaItem.fromUri(uri));
                break;
            case C.TYPE_HLS:
                mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory)
                                                 .setPlaylistParserFactory(new DefaultHlsPlaylistParserFactory())
                                                 .createMediaSource(MediaItem.fromUri(uri));
                break;
            case C.TYPE_OTHER:
                mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
                break;
            default:
                // A content type outside the four handled ones stops with an exception instead of
                // returning a null source.
                throw new IllegalStateException("Unsupported type: " + type);
        }
        return mediaSource;
    }

    @SuppressWarnings("unused")
    private List<StreamKey> getOfflineStreamKeys(Uri uri) {
        return null;
    }

    @Override
    public void onVisibilityChange(int visibility) {
        // The header shows and hides together with the player controls.
        binding.header.navHeader.setVisibility(visibility);
    }

    private long getViewingDurationSeekTime() {
        // One second short of the viewed limit, floored at zero: 30 s gives 29000 ms, and 0 s
        // gives 0.
        return Math.max(0L, (vm.getViewingDuration() * 1000L) - 1000L);
    }

    @Override
    public void onPause() {
        if (player == null) {
            super.onPause();
            return;
        }
        // Saving the position here lets onSaveInstanceState store it and the next player resume
        // from it.
        videoState = player.getCurrentPosition();
        player.setPlayWhenReady(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
        }
        player = null;
        vm.stop();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the position captured in onPause, or -1 if none was captured.
        outState.putLong(VIDEO_STATE, videoState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        videoState = savedInstanceState.getLong(VIDEO_STATE, -1);
    }

    protected void setAppBarTitle(String title) {
        // The title is shown in the header's progressLable view.
        binding.header.progressLable.setText(title);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the activity closes.
        UIUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    /**
     * A public entry point that the video observer calls to close the screen when no video loads.
     */
    public void backPressed() { onBackPressed(); }
}
