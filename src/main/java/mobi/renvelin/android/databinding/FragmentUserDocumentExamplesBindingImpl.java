/*
 * Keeps the user-document examples screen's loading state in step with two LiveData Boolean flags
 * of UserDocumentsViewModel, loadProgress and statusUpdateProgress. While either flag is true the
 * ProgressBar shows and docTypeRv and linearLayout10 are gone, otherwise the reverse. Changes
 * become bits in mDirtyFlags, set by setVm, invalidateAll or the LiveData callbacks via
 * onFieldChange. requestRebind later runs executeBindings, which snapshots and clears the bits,
 * recomputes visibility and then lets the included title apply its own updates.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;

public class FragmentUserDocumentExamplesBindingImpl extends FragmentUserDocumentExamplesBinding  {

  /**
   * Six mapped slots; slot 0, the root, holds one include of layout_app_bar_close that lands in
   * slot 4 and becomes the title binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_close"},
            new int[] {4},
            new int[] {R.layout.layout_app_bar_close});
    // Only sendForCheckingButton is found by id, into slot 5; slots 1 to 3 are found through
    // binding tags, which the constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sendForCheckingButton, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * The ProgressBar from slot 3, whose visibility is the inverse of the list and its container.
   */
  @NonNull
  private final android.widget.ProgressBar mboundView3;

  /**
   * mapBindings walks root once and fills an array of six entries using sIncludes and
   * sViewsWithIds; the private constructor then casts each slot to its view type.
   */
  public FragmentUserDocumentExamplesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentUserDocumentExamplesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observed local slots: 0 for loadProgress, 1 for title and 2 for
    // statusUpdateProgress, matching the switch in onFieldChange.
    super(bindingComponent, root, 3
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.appcompat.widget.AppCompatButton) bindings[5]
      , (mobi.renvelin.android.databinding.LayoutAppBarCloseBinding) bindings[4]
      );
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.docTypeRv.setTag(null);
    this.linearLayout10.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.ProgressBar) bindings[3];
    this.mboundView3.setTag(null);
    // Makes this binding the container of title, so rebind requests from title run through this
    // binding.
    setContainedBinding(this.title);
    // Tags root with this binding so a later lookup on that view returns it.
    setRootTag(root);
    // Replaces the all-ones start value of mDirtyFlags with the invalidate-all bit, so the first
    // pass sets every visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is flag 4, inside the 0x1d mask that executeBindings tests, so a full recompute
        // follows; title keeps its own flags, hence the separate call.
        mDirtyFlags = 0x10L;
    }
    title.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own flags are read under the lock; even when they are zero, pending work in title still
        // makes this return true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (title.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 27 is the same id setVm passes to notifyPropertyChanged; any other id changes nothing and
    // returns false, telling the caller the variable is not declared here.
    if (27 == variableId) {
      setVm((mobi.renvelin.android.ui.screens.mclinic.UserDocumentsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.UserDocumentsViewModel Vm) {
    // 0x8 lies inside the 0x1d mask, so the next pass reads both LiveData from the new model and
    // moves the observer registrations to them.
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(27);
    // Schedules executeBindings rather than running it, so several setter calls in a row can be
    // served by one pass.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on to title, so the included layout is bound under the same lifecycle.
    title.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // An unknown slot returns false and marks nothing dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeVmLoadProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarCloseBinding) object, fieldId);
      case 2 :
        return onChangeVmStatusUpdateProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmLoadProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadProgress, int fieldId) {
    // Only field id 0 counts as a change of the whole value; any other id returns false and leaves
    // mDirtyFlags as it is.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitle(mobi.renvelin.android.databinding.LayoutAppBarCloseBinding Title, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmStatusUpdateProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmStatusUpdateProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy, then clear under the lock, so a change arriving during this pass sets fresh bits and
    // triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean vmLoadProgressGetValue = false;
    mobi.renvelin.android.ui.screens.mclinic.UserDocumentsViewModel vm = mVm;
    boolean vmStatusUpdateProgressGetValue = false;
    java.lang.Boolean vmLoadProgressGetValueJavaLangObjectNull = null;
    java.lang.Boolean vmStatusUpdateProgressGetValueJavaLangObjectNull = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoadProgress = null;
    int vmStatusUpdateProgressGetValueVmLoadProgressGetValue = 0;
    boolean vmStatusUpdateProgressVmLoadProgressVmStatusUpdateProgressBooleanFalseVmStatusUpdateProgressBooleanTrue = false;
    int vmStatusUpdateProgressVmLoadProgressVmStatusUpdateProgressBooleanFalseVmStatusUpdateProgressBooleanTrueViewVISIBLEViewGONE = 0;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmStatusUpdateProgress = null;

    // 0x1d covers loadProgress, statusUpdateProgress, vm and the invalidate-all bit; a change only
    // in title (0x2) skips the recompute.
    if ((dirtyFlags & 0x1dL) != 0) {



            if (vm != null) {
                // read vm.loadProgress
                vmLoadProgress = vm.getLoadProgress();
            }
        // Registering slot 0 on every pass moves the observer when the model or its LiveData
        // changes; a null vm registers null.
        updateLiveDataRegistration(0, vmLoadProgress);


        // A null model, null LiveData or null value all end as false through safeUnbox.
        if (vmLoadProgress != null) {
            // read vm.loadProgress.getValue()
            vmLoadProgressGetValueJavaLangObjectNull = vmLoadProgress.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadProgress.getValue())
        vmLoadProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadProgressGetValueJavaLangObjectNull);


        // Marks which side of the || decides: 0x40 when loadProgress is true, 0x20 when false.
        if((dirtyFlags & 0x1dL) != 0) {
            if(vmLoadProgressGetValue) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
    }
    // statusUpdateProgress is read and observed only when loadProgress is false, matching the
    // short-circuit of ||; when loadProgress is true, slot 2 keeps its previous registration.
    if ((dirtyFlags & 0x20L) != 0) {



            if (vm != null) {
                // read vm.statusUpdateProgress
                vmStatusUpdateProgress = vm.getStatusUpdateProgress();
            }
        updateLiveDataRegistration(2, vmStatusUpdateProgress);


        if (vmStatusUpdateProgress != null) {
            // read vm.statusUpdateProgress.getValue()
            vmStatusUpdateProgressGetValueJavaLangObjectNull = vmStatusUpdateProgress.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.statusUpdateProgress.getValue())
        vmStatusUpdateProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmStatusUpdateProgressGetValueJavaLangObjectNull);
    }

    // Example: loadProgress null gives false and statusUpdateProgress true, so the result is true,
    // the ProgressBar gets View.VISIBLE, and docTypeRv and linearLayout10 get View.GONE; with both
    // false the values swap.
    if ((dirtyFlags & 0x1dL) != 0) {

            // read (vm.loadProgress.getValue()) || (vm.statusUpdateProgress.getValue())
            vmStatusUpdateProgressVmLoadProgressVmStatusUpdateProgressBooleanFalseVmStatusUpdateProgressBooleanTrue = ((vmLoadProgressGetValue) ? (true) : (vmStatusUpdateProgressGetValue));
        // These bits go only into the local copy, not back into mDirtyFlags.
        if((dirtyFlags & 0x1dL) != 0) {
            if(vmStatusUpdateProgressVmLoadProgressVmStatusUpdateProgressBooleanFalseVmStatusUpdateProgressBooleanTrue) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
        }


            // read (vm.loadProgress.getValue()) || (vm.statusUpdateProgress.getValue()) ? View.VISIBLE : View.GONE
            vmStatusUpdateProgressVmLoadProgressVmStatusUpdateProgressBooleanFalseVmStatusUpdateProgressBooleanTrueViewVISIBLEViewGONE = ((vmStatusUpdateProgressVmLoadProgressVmStatusUpdateProgressBooleanFalseVmStatusUpdateProgressBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (vm.loadProgress.getValue()) || (vm.statusUpdateProgress.getValue()) ? View.GONE : View.VISIBLE
            vmStatusUpdateProgressGetValueVmLoadProgressGetValue = ((vmStatusUpdateProgressVmLoadProgressVmStatusUpdateProgressBooleanFalseVmStatusUpdateProgressBooleanTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Both visibility values come from one Boolean, so the ProgressBar is visible exactly when the
    // list and its container are gone.
    if ((dirtyFlags & 0x1dL) != 0) {

        this.docTypeRv.setVisibility(vmStatusUpdateProgressGetValueVmLoadProgressGetValue);
        this.linearLayout10.setVisibility(vmStatusUpdateProgressGetValueVmLoadProgressGetValue);
        this.mboundView3.setVisibility(vmStatusUpdateProgressVmLoadProgressVmStatusUpdateProgressBooleanFalseVmStatusUpdateProgressBooleanTrueViewVISIBLEViewGONE);
    }
    // Runs on every pass, even when no 0x1d bit was set, so title applies its pending changes
    // whenever this binding executes.
    executeBindingsOn(title);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.loadProgress
      flag 1 (0x2L): title
      flag 2 (0x4L): vm.statusUpdateProgress
      flag 3 (0x8L): vm
      flag 4 (0x10L): null
      flag 5 (0x20L): vm.loadProgress.getValue() is false
      flag 6 (0x40L): vm.loadProgress.getValue() is true
      flag 7 (0x80L): (vm.loadProgress.getValue()) || (vm.statusUpdateProgress.getValue()) is false
      flag 8 (0x100L): (vm.loadProgress.getValue()) || (vm.statusUpdateProgress.getValue()) is true
      flag 9 (0x200L): (vm.loadProgress.getValue()) || (vm.statusUpdateProgress.getValue()) is false
      flag 10 (0x400L): (vm.loadProgress.getValue()) || (vm.statusUpdateProgress.getValue()) is true
    flag mapping end*/
}
