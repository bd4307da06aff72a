/*
 * Gives typed access to the four views of the PDF view layout: a close image, a linear layout, a
 * loading progress bar and a WebView. It has no bindable variable, so it only stores the views the
 * runtime hands to its constructor and offers factories that inflate or bind
 * R.layout.fragment_pdf_view. The component-free overloads pass
 * DataBindingUtil.getDefaultComponent().
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;

/**
 * No setter or observable field is declared here, so callers drive these views directly through
 * the public fields.
 */
public abstract class FragmentPdfViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final WebView webView;

  /**
   * The views arrive cast and in a fixed order that must match the field order.
   */
  protected FragmentPdfViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView close, LinearLayout linearLayout6, ProgressBar loadingProgress,
      WebView webView) {
    // The local field count goes to the base class before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.linearLayout6 = linearLayout6;
    this.loadingProgress = loadingProgress;
    this.webView = webView;
  }

  @NonNull
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPdfViewBinding>inflateInternal(inflater, R.layout.fragment_pdf_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the result is always detached.
    return ViewDataBinding.<FragmentPdfViewBinding>inflateInternal(inflater, R.layout.fragment_pdf_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static FragmentPdfViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPdfViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind being asked for the same layout id this class describes.
    return (FragmentPdfViewBinding)bind(component, view, R.layout.fragment_pdf_view);
  }
}
