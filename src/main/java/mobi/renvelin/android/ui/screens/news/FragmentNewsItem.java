/*
 * Shows one news article. unpackArguments reads the article id. onViewCreated then shows the
 * progress view and starts a repository load, whose result arrives in onNewsLoaded. That method
 * keeps the first item as newsItem and fills the text and web views, the like/comment panel, the
 * video or gallery tap, and an optional agreement button. Later actions (liking, opening comments,
 * receiving a comments count back) all read newsItem, so each expects the load to have finished. A
 * like tap is shown locally at once and later settled by likeUnlikeCallback, which also saves the
 * item to the local repository.
 */
package mobi.renvelin.android.ui.screens.news;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import beta.framework.android.annotations.Container;
import beta.framework.android.util.UIUtils;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;

import mobi.renvelin.android.R;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.model.entities.news.UserNews;
import mobi.renvelin.android.model.response.UserNewsResponse;
import mobi.renvelin.android.repository.MaterialLocalRepository;
import mobi.renvelin.android.repository.MaterialRemoteRepository;
import mobi.renvelin.android.repository.MaterialRepository;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.ui.screens.agreement.AgreementFragment;
import mobi.renvelin.android.ui.views.LollipopFixedWebView;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.MGeneralUtils;
import mobi.renvelin.android.utils.SPManager;

import retrofit2.Call;

@Container(layout = R.layout.fragment_news_item)
public class FragmentNewsItem extends MainBaseFragment<FragmentNewsItem.ViewHolder> {

    /**
     * Read from the arguments and used as the only input to the load started in onViewCreated.
     */
    private int newsId;
    private String title;
    /**
     * Kept so the pending load can be cancelled before a new one starts and when the view is
     * destroyed.
     */
    private Call<UserNewsResponse> newsItemCall;
    /**
     * Null until onNewsLoaded receives a non-empty list; the handlers below dereference it without
     * a check.
     */
    private UserNews newsItem;

    @Override
    protected FragmentNewsItem.ViewHolder onCreateViewHolder(View view) {
        return new FragmentNewsItem.ViewHolder(view);
    }

    /**
     * An inner class, so its click handlers reach newsItem and the fragment's methods directly.
     */
    public class ViewHolder extends MainBaseFragment.ViewHolder {

        @BindView(R.id.descWeb) LollipopFixedWebView descWeb;
        @BindView(R.id.data) TextView data;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.logo) ImageView logo;
        @BindView(R.id.descriptionWrap) ViewGroup descriptionWrap;
        @BindView(R.id.NewsDescription) TextView NewsDescription;
        @BindView(R.id.likeCount) TextView likeCount;
        @BindView(R.id.commentsCount) TextView commentsCount;
        @BindView(R.id.like) ImageView like;
        @BindView(R.id.imgComments) ImageView imgComments;
        @BindView(R.id.progressBar) View progressBar;
        @BindView(R.id.rootScroll) ViewGroup rootScroll;
        @BindView(R.id.newsPlayButton) ImageView newsPlayButton;
        @BindView(R.id.agreeButton) AppCompatButton agreeButton;
        @BindView(R.id.likesLayout) RelativeLayout likesLayout;

        @OnClick(R.id.likeWrap)
        void onLickeClickedLike() {

            // Taps are ignored once isAlive() reports false.
            if (!isAlive()) return;

            likeUnlikeEvent();

        }

        @OnClick(R.id.comments)
        void onCommentslickedLike() {
            // Opens comments for this article. A bundle sent back with the Screen.NEWS_COMMENTS
            // request code is handled in onFragmentBundleReceive.
            loadScreen(Screen.NEWS_COMMENTS,
                    Screen.NEWS_COMMENTS.createBundleArgs(newsItem.getArticleId(), newsItem.getTitle()),
                    true);
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Worked case: with isLiked false, the request is sent, the icon switches to liked at once,
     * and a reply of false later switches it back while a reply of true keeps it.
     */
    private void likeUnlikeEvent() {
        MaterialRemoteRepository.getInstance().likeUnlike(newsItem.getNewsArticleId(), this::likeUnlikeCallback);
        // Toggle locally right away; the callback applies the server's state.
        newsItem.setLikeUnlike(!newsItem.isLiked());
        setLickeImg();
        // The count text is rewritten from getLikeCount right after the flag flips.
        bholder.likeCount.setText(String.valueOf(newsItem.getLikeCount()));
    }

    public void likeUnlikeCallback(boolean isLiked){
        // The reported state overwrites the local toggle, and the updated item is then stored
        // through MaterialLocalRepository.
        newsItem.setLikeUnlike(isLiked);
        setLickeImg();
        int likeCount = newsItem.getLikeCount();
        try {
            bholder.likeCount.setText(String.valueOf(likeCount));
        } catch (Exception e) {
            // If setting the count throws, the text falls back to 0, but only while the view is
            // still bound.
            if (bholder.likeCount != null)
                bholder.likeCount.setText(String.valueOf(0));
        }
        MaterialLocalRepository.getInstance().updateNewsById(newsItem);
    }

    @Override
    protected void unpackArguments(Bundle args) {
        // The two keys have different prefixes ("arg_" and "args_"); a missing id reads as 0, the
        // Bundle.getInt default.
        title = args.getString("arg_title");
        newsId = args.getInt("args_news_id");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setAppBarTitle(getString(R.string.today_news));
        // Content stays hidden behind the progress view until onNewsLoaded succeeds.
        setUpdating(true);
        // Any earlier pending load is cancelled first, so only the newest one delivers a result.
        ApiUtils.cancelCall(newsItemCall);
        newsItemCall = MaterialRepository.getInstance()
                .loadNewsById(this::onNewsLoaded, newsId);
    }

    private void setLickeImg() {
        if (bholder.like != null)
            bholder.like.setImageResource(newsItem.isLiked() ? R.drawable.ic_like_liked : R.drawable.ic_like_unliked);
    }

    private void setCommentImg() {
        // Any nonzero count selects the filled icon: 3 gives ic_comments_exist, 0 gives
        // ic_comment.
        bholder.imgComments.setImageResource(newsItem.getCommentsCount() != 0 ? R.drawable.ic_comments_exist : R.drawable.ic_comment);
    }

    private void initUi() {
        UIUtils.loadImage(bholder.logo, newsItem.getLogo());
        // The body HTML is rendered in the web view with an empty base URL.
        MGeneralUtils.loadHtmlWithBaseUrl("", newsItem.getBody(), bholder.descWeb);
        bholder.name.setText(newsItem.getTitle());
        bholder.data.setText(newsItem.getData());
        // The description text is set either way; only its wrapper's visibility depends on
        // isHaveDescription.
        bholder.descriptionWrap.setVisibility(newsItem.isHaveDescription() ? View.VISIBLE : View.GONE);
        bholder.NewsDescription.setText(newsItem.getDescription());
    }

    private void onNewsLoaded(AbstractList<UserNews> newsItemList) {
        // A null or empty result returns before setUpdating(false), so the progress view stays
        // visible and newsItem is unchanged.
        if (newsItemList == null) return;
        if (newsItemList.size() == 0) return;
        setUpdating(false);
        newsItem = newsItemList.get(0);

        initUi();
        initLickeCommentsPanel();

        // An item with a video gets the play button; only an item without a video and with a
        // non-null logo gets the logo tap that opens the gallery.
        if (newsItem.newsArticle.video != null) {
            bholder.newsPlayButton.setVisibility(View.VISIBLE);
            bholder.newsPlayButton.setOnClickListener(v -> loadScreen(Screen.VIDEO,
                    Screen.VIDEO.createBundleArgs(newsItem.newsArticle.video.getVideoTranslation().getFile())));
        } else {
            bholder.newsPlayButton.setVisibility(View.GONE);
            if (newsItem.getLogo() != null)
                bholder.logo.setOnClickListener(v -> loadScreen(Screen.MATERIAL_GALLERY,
                        Screen.MATERIAL_GALLERY.createBundleArgs(new ArrayList<>(Collections.singletonList(newsItem.getLogo())),
                                new ArrayList<>(Collections.singletonList(newsItem.getTitle())), "", 1)));
        }

        // A button link of the form "agreement/<id>" offers the agreement if not yet confirmed.
        if (newsItem.newsArticle.button_link != null && newsItem.newsArticle.button_text != null && newsItem.newsArticle.button_link.startsWith("agreement")) {
            // Example: "agreement/12" becomes "12", which parses to 12. replace removes every
            // occurrence of "agreement/", and the remaining text must be a decimal integer or
            // parseInt throws NumberFormatException.
            String id = newsItem.newsArticle.button_link.replace("agreement/", "");
            // If that agreement is already confirmed, the button is not set up at all.
            if (!SPManager.isGeneralAgreementConfirmed(Integer.parseInt(id))) {
                bholder.agreeButton.setVisibility(View.VISIBLE);
                bholder.agreeButton.setText(newsItem.newsArticle.button_text);
                bholder.agreeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The parsed id is passed as both of the first two arguments.
                        loadScreen(Screen.AGREEMENT_ACCEPT, AgreementFragment.createQuizArgs(Integer.parseInt(id), Integer.parseInt(id), true));
                    }
                });
            }
        }
    }

    /**
     * Redraws both icons and counts from newsItem; called after the load and after a new comments
     * count comes back.
     */
    private void initLickeCommentsPanel() {
        setLickeImg();
        setCommentImg();
        bholder.likeCount.setText(String.valueOf(newsItem.getLikeCount()));
        bholder.commentsCount.setText(String.valueOf(newsItem.getCommentsCount()));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending load is cancelled once the view is torn down.
        ApiUtils.cancelCall(newsItemCall);
    }

    private void setUpdating(boolean isUpdating) {
        // The progress view and rootScroll are always shown in opposite states.
        if (isUpdating) {
            bholder.progressBar.setVisibility(View.VISIBLE);
            bholder.rootScroll.setVisibility(View.GONE);
        } else {
            bholder.progressBar.setVisibility(View.GONE);
            bholder.rootScroll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onFragmentBundleReceive(int requestCode, Bundle bundle) {
        // Only results from the comments screen are handled; a missing count key reads as 0 and
        // overwrites the stored count.
        if (requestCode == Screen.NEWS_COMMENTS.requestCode()) {
            int commentsCount = bundle.getInt("arg_comments_count");
            newsItem.setCommentsCount(commentsCount);
            initLickeCommentsPanel();
        }
    }
}
