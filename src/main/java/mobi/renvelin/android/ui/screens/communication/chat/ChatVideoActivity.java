/*
 * Plays a video from a URL passed in the launch arguments. It builds an ExoPlayer, picks a media
 * source from the URL's inferred content type, attaches the player to the bound PlayerView and
 * starts playback. The playback position travels through videoState: onPause copies the player
 * position into it, onSaveInstanceState writes it under VIDEO_STATE, and onCreate reads it back
 * and seeks there. The header bar shows and hides with the player controls, the title label shows
 * a file name taken from the URL, and onDestroy releases the player.
 */
package mobi.renvelin.android.ui.screens.communication.chat;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import beta.framework.android.annotations.Container;
import beta.framework.android.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.offline.FilteringManifestParser;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

import java.util.List;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.MBaseActivity;
import mobi.renvelin.android.utils.chatutils.ChatUtils;

@Container(layout = R.layout.activity_materials_video)
public class ChatVideoActivity extends MBaseActivity<ChatVideoActivity.ViewHolder> {

    private ExoPlayer player;
    private String url;

    /**
     * -1 means no position has been recorded; it is passed straight to seekTo when nothing better
     * exists.
     */
    private long videoState = -1;
    private static final String VIDEO_STATE = "viewPagerVideoState";

    @Override
    protected ViewHolder onCreateViewHolder(final Activity activity) {
        return new ViewHolder(activity);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState, @Nullable final PersistableBundle persistentState) {
        // Adds the same turn-screen-on and keep-screen-on flags as the single-bundle overload, so
        // both entry points keep the display awake during playback.
        super.onCreate(savedInstanceState, persistentState);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );
    }

    @Override
    protected void unpackArguments(final Bundle args) {
        // When this key is absent, url stays null and createMediaPlayer returns null, leaving the
        // screen without a player or title.
        url = args.getString("args_url");
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it is in effect when the base class
        // inflates the layout.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );
        // The controller's visibility value is forwarded to the header, so the back bar appears
        // and disappears together with the playback controls.
        player = createMediaPlayer(url, bholder.playerView, visibility -> bholder.navHeader.setVisibility(visibility));
        // A null player means there was no URL; the title, autoplay and seek are skipped, and
        // onPause and onDestroy also check for null.
        if (player == null) {
            return;
        }
        setAppBarTitle(ChatUtils.getFileNameFromUrl(url));
        player.setPlayWhenReady(true);
        // A saved bundle takes priority; otherwise the in-memory value is used, which is -1 on a
        // first launch.
        final long currentPosition = savedInstanceState != null
                ? savedInstanceState.getLong(VIDEO_STATE, -1) : videoState;
        // Reset so the stored position is consumed only once.
        videoState = -1;
        // Any exception from seeking, for example with the -1 default, is swallowed and playback
        // simply starts where the player begins.
        try {
            player.seekTo(currentPosition);
        } catch (final Exception ex) {
        }
    }

    /**
     * Besides returning the player, this also assigns it to the player field.
     */
    private ExoPlayer createMediaPlayer(String url, PlayerView playerView, final PlayerControlView.VisibilityListener visible) {
        if (url == null) {
            return null;
        }

        // The same bandwidth meter is given to the data source factory and to the player builder,
        // so loads and adaptive track selection share one throughput estimate.
        DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "DocAssist"), bandwidthMeter);
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector videoTrackSelector = new DefaultTrackSelector(this, videoTrackSelectionFactory);

        final DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        // Extension renderers are off, so only the library's built-in decoders are used.
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);

        final DefaultMediaSourceFactory defaultMediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
        DefaultAnalyticsCollector defaultAnalyticsCollector = new DefaultAnalyticsCollector(Clock.DEFAULT);

        player = new ExoPlayer.Builder(
                this, renderersFactory, defaultMediaSourceFactory,
                videoTrackSelector, new DefaultLoadControl(), bandwidthMeter, defaultAnalyticsCollector)
                .build();
        // Enables the on-screen controls, whose show and hide events drive the visibility listener
        // passed in.
        playerView.setUseController(true);
        playerView.setControllerVisibilityListener(visible);
        playerView.requestFocus();
        playerView.setPlayer(player);
        final Uri uri = Uri.parse(url);
        final MediaSource mediaSource = buildMediaSource(uri, dataSourceFactory);
        // Preparing with the source starts loading; playback begins once onCreate sets
        // playWhenReady.
        player.prepare(mediaSource);
        return player;
    }

    private MediaSource buildMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory) {
        return buildMediaSource(uri, dataSourceFactory, null);
    }

    /**
     * Util.inferContentType maps the URI to a stream type; with no override extension the URI's
     * own path decides. For example, a path ending in .m3u8 gives HLS, .mpd gives DASH and .mp4
     * gives TYPE_OTHER, which is played progressively.
     */
    private MediaSource buildMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory, String overrideExtension) {
        int type = Util.inferContentType(uri, overrideExtension);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory)
                        .setManifestParser(new FilteringManifestParser<DashManifest>(new DashManifestParser(), getOfflineStreamKeys(uri)))
                        .createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory)
                        .setManifestParser(new FilteringManifestParser<SsManifest>(new SsManifestParser(), getOfflineStreamKeys(uri)))
                        .createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory)
                        .setPlaylistParserFactory(new DefaultHlsPlaylistParserFactory())
                        .createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
            // Any other type throws IllegalStateException, which propagates out of
            // createMediaPlayer and onCreate.
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    private List<StreamKey> getOfflineStreamKeys(Uri uri) {
        return null;
    }

    @Override
    public void onPause() {
        // Without a player, only the framework pause runs.
        if (player == null) {
            super.onPause();
            return;
        }
        // The position is captured before pausing so that onSaveInstanceState, or a later onCreate
        // on this instance, can resume from it.
        videoState = player.getCurrentPosition();
        player.setPlayWhenReady(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the player's decoders and loaders; nulling the field makes any later use
        // see no player.
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        player = null;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the position last captured by onPause, or -1 if none was captured.
        outState.putLong(VIDEO_STATE, videoState);
    }

    @Override
    protected void onRestoreInstanceState(@Nullable final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The framework calls this after onStart and only with a saved bundle, so this value
        // arrives after onCreate has already performed its seek.
        videoState = savedInstanceState.getLong(VIDEO_STATE, -1);
    }

    protected void setAppBarTitle(String title) {
        // The header label doubles as the title, showing the file name set in onCreate.
        bholder.progressLable.setText(title);
    }

    /**
     * Views are filled by the matching binding class; the back button calls onBack, which hands
     * off to the activity's back handling.
     */
    public class ViewHolder extends BaseActivity.ViewHolder {

        @BindView(R.id.progressLable)
        public TextView progressLable;

        @OnClick(R.id.back)
        void onBack() {
            ChatVideoActivity.this.onBackPressed();
        }

        @BindView(R.id.back)
        public ImageView imageView;

        @BindView(R.id.header)
        View navHeader;

        @BindView(R.id.playerView)
        PlayerView playerView;

        public ViewHolder(Activity context) {
            super(context);
        }
    }
}
