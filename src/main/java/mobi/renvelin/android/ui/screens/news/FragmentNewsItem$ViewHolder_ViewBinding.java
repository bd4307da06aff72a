/*
 * Binds a FragmentNewsItem.ViewHolder to its layout. The constructor first lets the parent binding
 * run, then finds each required view by id inside source and stores it in the holder's fields. It
 * then attaches click listeners to the comments and likeWrap views that forward to the holder's
 * two handlers. unbind undoes all of this in reverse: it clears each field, detaches both
 * listeners, and finally calls the parent's unbind.
 */
package mobi.renvelin.android.ui.screens.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;
import mobi.renvelin.android.ui.views.LollipopFixedWebView;

public class FragmentNewsItem$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {

  /**
   * Holds the bound holder until unbind, which sets it to null so that a second unbind can be
   * detected.
   */
  private FragmentNewsItem.ViewHolder target;

  /**
   * These two views are not holder fields; they are kept here only so unbind can remove the
   * listeners set on them.
   */
  private View commentsView;
  private View likeWrapView;

  public FragmentNewsItem$ViewHolder_ViewBinding(final FragmentNewsItem.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field from its string, if the id is missing or the
    // view has a different type, so the layout must keep every id and type used here.
    target.descWeb = Utils.findRequiredViewAsType(source, R.id.descWeb, "field 'descWeb'", LollipopFixedWebView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.descriptionWrap = Utils.findRequiredViewAsType(source, R.id.descriptionWrap, "field 'descriptionWrap'", ViewGroup.class);
    target.NewsDescription = Utils.findRequiredViewAsType(source, R.id.NewsDescription, "field 'NewsDescription'", TextView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'likeCount'", TextView.class);
    target.commentsCount = Utils.findRequiredViewAsType(source, R.id.commentsCount, "field 'commentsCount'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
    target.imgComments = Utils.findRequiredViewAsType(source, R.id.imgComments, "field 'imgComments'", ImageView.class);
    // progressBar is bound as a plain View, so any widget type under that id is accepted.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.rootScroll = Utils.findRequiredViewAsType(source, R.id.rootScroll, "field 'rootScroll'", ViewGroup.class);
    target.newsPlayButton = Utils.findRequiredViewAsType(source, R.id.newsPlayButton, "field 'newsPlayButton'", ImageView.class);
    target.agreeButton = Utils.findRequiredViewAsType(source, R.id.agreeButton, "field 'agreeButton'", AppCompatButton.class);
    target.likesLayout = Utils.findRequiredViewAsType(source, R.id.likesLayout, "field 'likesLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.comments, "method 'onCommentslickedLike'");
    commentsView = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession, so a rapid
    // burst of taps does not call the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentslickedLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.likeWrap, "method 'onLickeClickedLike'");
    likeWrapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLickeClickedLike();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentNewsItem.ViewHolder target = this.target;
    // target is checked and then cleared first, so a second call to unbind throws instead of
    // running again on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descWeb = null;
    target.data = null;
    target.name = null;
    target.logo = null;
    target.descriptionWrap = null;
    target.NewsDescription = null;
    target.likeCount = null;
    target.commentsCount = null;
    target.like = null;
    target.imgComments = null;
    target.progressBar = null;
    target.rootScroll = null;
    target.newsPlayButton = null;
    target.agreeButton = null;
    target.likesLayout = null;

    // Listeners are removed before the view references are dropped, so the views stop holding
    // callbacks that point at target.
    commentsView.setOnClickListener(null);
    commentsView = null;
    likeWrapView.setOnClickListener(null);
    likeWrapView = null;

    // The parent's unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
