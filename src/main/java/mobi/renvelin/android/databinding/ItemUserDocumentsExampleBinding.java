/*
 * Binding type for the item_user_documents_example layout, holding five bindable variables (item,
 * title, description, logo, status) and three exposed views: a title text view, a description text
 * view and an image view. Callers create it with the inflate or bind factories, set the variables,
 * and can read each one back through its getter; the implementing class decides which variable
 * reaches which view. All factories end in inflateInternal or bind with this layout id, using
 * DataBindingUtil's default component where none is given.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.adapter.DocumentExampleItem;

public abstract class ItemUserDocumentsExampleBinding extends ViewDataBinding {
  @Bindable
  protected DocumentExampleItem mItem;
  @Bindable
  protected String mTitle;
  @Bindable
  protected String mDescription;
  @Bindable
  protected String mLogo;
  /**
   * Boxed Integer, so a missing status can be passed as null.
   */
  @Bindable
  protected Integer mStatus;

  /**
   * Text view that shows the title variable.
   */
  public final AppCompatTextView appCompatTextView;

  /**
   * Text view that shows the description variable.
   */
  public final AppCompatTextView passportOldDescription;

  /**
   * Image view that receives the logo variable.
   */
  public final AppCompatImageView passportOldImage;

  /**
   * The views arrive in the order of bindings indices 1, 2 and 3 from the implementation's
   * constructor.
   */
  protected ItemUserDocumentsExampleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView appCompatTextView,
      AppCompatTextView passportOldDescription, AppCompatImageView passportOldImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView = appCompatTextView;
    this.passportOldDescription = passportOldDescription;
    this.passportOldImage = passportOldImage;
  }

  public abstract void setLogo(@Nullable String Logo);

  public abstract void setTitle(@Nullable String Title);

  /**
   * Accepts null; the status view is updated through a custom adapter, not through setText.
   */
  public abstract void setStatus(@Nullable Integer Status);

  public abstract void setDescription(@Nullable String Description);

  public abstract void setItem(@Nullable DocumentExampleItem Item);

  @Nullable
  public DocumentExampleItem getItem() {
    return mItem;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @Nullable
  public String getLogo() {
    return mLogo;
  }

  @Nullable
  public Integer getStatus() {
    return mStatus;
  }

  @NonNull
  public static ItemUserDocumentsExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_user_documents_example, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemUserDocumentsExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout params and the caller adds the
    // view.
    return ViewDataBinding.<ItemUserDocumentsExampleBinding>inflateInternal(inflater, R.layout.item_user_documents_example, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserDocumentsExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_user_documents_example, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemUserDocumentsExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent; layout params come from the layout alone.
    return ViewDataBinding.<ItemUserDocumentsExampleBinding>inflateInternal(inflater, R.layout.item_user_documents_example, null, false, component);
  }

  public static ItemUserDocumentsExampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.<ItemUserDocumentsExampleBinding>bind(view, component)
   */
  @Deprecated
  public static ItemUserDocumentsExampleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the result is cast to this type.
    return (ItemUserDocumentsExampleBinding)bind(component, view, R.layout.item_user_documents_example);
  }
}
