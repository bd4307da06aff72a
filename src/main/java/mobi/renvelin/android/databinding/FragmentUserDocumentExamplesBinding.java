/*
 * Gives typed access to the views of the fragment_user_document_examples layout and one bindable
 * UserDocumentsViewModel, with title as a nested LayoutAppBarCloseBinding. Instances come from the
 * inflate and bind factories, which pass the fixed layout id to ViewDataBinding;
 * FragmentUserDocumentExamplesBindingImpl fills the fields and implements setVm.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.UserDocumentsViewModel;

public abstract class FragmentUserDocumentExamplesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView docTypeRv;

  /**
   * The Impl shows or hides this container together with docTypeRv, always opposite to the
   * progress bar.
   */
  @NonNull
  public final ConstraintLayout linearLayout10;

  /**
   * The only field the Impl finds by view id, into mapped slot 5; the others come from binding
   * tags or the include.
   */
  @NonNull
  public final AppCompatButton sendForCheckingButton;

  @NonNull
  public final LayoutAppBarCloseBinding title;

   /**
    * Starts null; setVm writes it and marks the binding dirty.
    */
   @Bindable
  protected UserDocumentsViewModel mVm;

  /**
   * Positional order matters: the Impl passes mapped slots 2, 1, 5 and 4 in exactly this sequence.
   */
  protected FragmentUserDocumentExamplesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView docTypeRv, ConstraintLayout linearLayout10,
      AppCompatButton sendForCheckingButton, LayoutAppBarCloseBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docTypeRv = docTypeRv;
    this.linearLayout10 = linearLayout10;
    this.sendForCheckingButton = sendForCheckingButton;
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
  public static FragmentUserDocumentExamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDocumentExamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed fragment_user_document_examples layout and returns its binding cast to
    // this type.
    return ViewDataBinding.<FragmentUserDocumentExamplesBinding>inflateInternal(inflater, R.layout.fragment_user_document_examples, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserDocumentExamplesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDocumentExamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserDocumentExamplesBinding>inflateInternal(inflater, R.layout.fragment_user_document_examples, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_user_document_examples, without inflating again.
   */
  @NonNull
  public static FragmentUserDocumentExamplesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserDocumentExamplesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUserDocumentExamplesBinding)bind(component, view, R.layout.fragment_user_document_examples);
  }
}
