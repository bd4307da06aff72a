/*
 * Gives typed access to the views of the fragment_user_document_pages layout and one bindable
 * UserDocumentsViewModel, the same model type the examples binding uses, with title as a nested
 * LayoutAppBarCloseBinding. Instances come from inflate or bind, which pass the fixed layout id to
 * ViewDataBinding, and a concrete subclass supplies setVm.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.UserDocumentsViewModel;
import mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage;

public abstract class FragmentUserDocumentPagesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView docPreviewPager;

  /**
   * Typed as ButtonWithLoaderAndImage from this app's ui.views package, unlike the
   * ButtonWithLoader fields of the profile binding.
   */
  @NonNull
  public final ButtonWithLoaderAndImage nextButton;

  @NonNull
  public final AppCompatTextView remarksTextView;

  @NonNull
  public final LayoutAppBarCloseBinding title;

   /**
    * Starts null; getVm returns whatever the subclass's setVm stored.
    */
   @Bindable
  protected UserDocumentsViewModel mVm;

  /**
   * Arguments are positional, so the caller must pass the pager, the button, the remarks view and
   * the title binding in this order.
   */
  protected FragmentUserDocumentPagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView docPreviewPager, ButtonWithLoaderAndImage nextButton,
      AppCompatTextView remarksTextView, LayoutAppBarCloseBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docPreviewPager = docPreviewPager;
    this.nextButton = nextButton;
    this.remarksTextView = remarksTextView;
    this.title = title;
  }

  public abstract void setVm(@Nullable UserDocumentsViewModel vm);

  @Nullable
  public UserDocumentsViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated view is added to root or
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragmentUserDocumentPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDocumentPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed fragment_user_document_pages layout and returns its binding cast to this
    // type; deprecated in favour of the overload without a component.
    return ViewDataBinding.<FragmentUserDocumentPagesBinding>inflateInternal(inflater, R.layout.fragment_user_document_pages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserDocumentPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDocumentPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and attachToRoot false, so no layout
    // parameters come from a parent.
    return ViewDataBinding.<FragmentUserDocumentPagesBinding>inflateInternal(inflater, R.layout.fragment_user_document_pages, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_user_document_pages; the cast in the overload
   * assumes that layout.
   */
  @NonNull
  public static FragmentUserDocumentPagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserDocumentPagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUserDocumentPagesBinding)bind(component, view, R.layout.fragment_user_document_pages);
  }
}
