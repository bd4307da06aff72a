/*
 * Implements two-way binding between the search field and vm.filterNew, and shows the clear button
 * only while the filter text is non-empty. setVm and the filterNew change callback set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * lock, recomputes the text and the button visibility from filterNew, and pushes both to the
 * views. User typing flows the other way through searchEtandroidTextAttrChanged, which writes the
 * field's text back into filterNew.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mobi.renvelin.android.R;
import mobi.renvelin.android.viewmodel.ChatUserViewModel;

public class FragmentNewUsersListBindingImpl extends FragmentNewUsersListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the progress bar and the list get id-based slots, 3 and 4; slots 0 to 2 hold the root,
    // search field and clear button, as the constructor's casts show.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingProgress, 3);
    sViewsWithIds.put(R.id.userListRv, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Installed on searchEt when the 0x4 bit reaches executeBindings; on each edit it copies the
   * field's text into vm.filterNew and does nothing while vm or filterNew is null.
   */
  private InverseBindingListener searchEtandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of vm.filterNew.getValue()
      //         is vm_filterNew.setValue((String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEt);
      // localize variables for thread safety
      // vm
      ChatUserViewModel vm = mVm;
      // vm.filterNew
      androidx.lifecycle.MutableLiveData<java.lang.String> vmFilterNew1 = null;
      // vm != null
      boolean vmJavaLangObjectNull = false;
      // vm.filterNew != null
      boolean vmFilterNewJavaLangObjectNull = false;



      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {


        vmFilterNew1 = vm.getFilterNew();

        vmFilterNewJavaLangObjectNull = (vmFilterNew1) != (null);
        if (vmFilterNewJavaLangObjectNull) {




          // This fires the filterNew observer, which marks 0x1 and rebinds;
          // TextViewBindingAdapter.setText then finds the same text already shown and skips the
          // write, so the round trip does not loop.
          vmFilterNew1.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  /**
   * Bits: 0x1 filterNew value changed, 0x2 vm replaced, 0x4 full rebind. Starting at -1 keeps
   * everything dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentNewUsersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the number of view slots taken from the layout, bindings[0] to bindings[4].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentNewUsersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the count of observed local fields, here only vm.filterNew at index 0.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.EditText) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.clearSearchBtn.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.searchEt.setTag(null);
    setRootTag(root);
    // Sets 0x4 so the first binding pass also installs the text watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing is enough, because 0x4 alone passes every mask test in
      // executeBindings (0x7 and 0x4).
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 27 is the only one routed to setVm; any other id returns false so callers can tell the
    // variable was not accepted.
    if (27 == variableId) {
      setVm((ChatUserViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ChatUserViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Index 0 matches the slot passed to updateLiveDataRegistration(0, ...) in
        // executeBindings.
        return onChangeVmFilterNew((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmFilterNew(androidx.lifecycle.MutableLiveData<java.lang.String> VmFilterNew, int fieldId) {
    // Only fieldId 0, a change of the whole LiveData value, marks bit 0x1; any other id is
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during this pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.String> vmFilterNew = null;
    int vmFilterNewClearSearchBtnAndroidIntInvisible = 0;
    mobi.renvelin.android.viewmodel.ChatUserViewModel vm = mVm;
    java.lang.String vmFilterNewGetValue = null;
    java.lang.Integer vmFilterNewLength = null;
    int vmFilterNewLengthInt0 = 0;
    boolean vmFilterNewLengthInt0Boolean = false;

    if ((dirtyFlags & 0x7L) != 0) {



        if (vm != null) {
          // read vm.filterNew
          vmFilterNew = vm.getFilterNew();
        }
        // Runs even when vmFilterNew is null, which removes the observer left on a previous vm's
        // filterNew.
        updateLiveDataRegistration(0, vmFilterNew);


        if (vmFilterNew != null) {
          // read vm.filterNew.getValue()
          vmFilterNewGetValue = vmFilterNew.getValue();
        }


        if (vmFilterNewGetValue != null) {
          // read vm.filterNew.getValue().length()
          vmFilterNewLength = vmFilterNewGetValue.length();
        }


        if (vmFilterNewLength != null) {
          // read vm.filterNew.getValue().length() > 0
          vmFilterNewLengthInt0 = ViewDataBinding.safeUnbox(vmFilterNewLength);
          // Example: filterNew "ab" gives length 2, so the button is VISIBLE; a null or empty
          // value leaves the flag false and the button INVISIBLE, still taking its space.
          vmFilterNewLengthInt0Boolean = vmFilterNewLengthInt0 > 0;
        }
      if((dirtyFlags & 0x7L) != 0) {
        if(vmFilterNewLengthInt0Boolean) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }


        // read vm.filterNew.getValue().length() > 0 ? View.VISIBLE : View.INVISIBLE
        vmFilterNewClearSearchBtnAndroidIntInvisible = ((vmFilterNewLengthInt0Boolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      this.clearSearchBtn.setVisibility(vmFilterNewClearSearchBtnAndroidIntInvisible);
      // A null vm, filterNew or value passes null text to the field.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEt, vmFilterNewGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Attached only on a full invalidation (0x4), so the watcher is not re-added on every
      // rebind.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEtandroidTextAttrChanged);
    }
  }
}
