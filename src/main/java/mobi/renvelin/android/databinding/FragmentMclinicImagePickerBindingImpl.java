/*
 * Binds the image-picker fragment layout to a MclinicImagePickerViewModel. Depending on the view
 * model's picture, cropEnabled and bmpLoading values, it shows either an empty-photo group or a
 * picked-photo group, and it sets the visibility of a crop view, a progress bar and an image
 * preview. Changes are recorded as bits in mDirtyFlags: setVm, invalidateAll and the LiveData
 * callbacks routed through onFieldChange set bits and request a rebind. executeBindings then takes
 * and clears those bits under the lock, re-reads only the values whose bits are set, re-registers
 * the LiveData it reads and writes visibilities to the views. The included app-bar binding in
 * title is invalidated, given the lifecycle owner and executed together with this binding.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.renvelin.android.R;

public class FragmentMclinicImagePickerBindingImpl extends FragmentMclinicImagePickerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // One include is declared: layout_app_bar_close is nested inside root slot 0, and its
        // binding lands in slot 6 of the 15-slot bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_close"},
            new int[] {6},
            new int[] {R.layout.layout_app_bar_close});
        // These views carry an id but no binding expression; mapBindings stores each one under the
        // slot number given here, so slots 7 to 14 reach the superclass constructor by these
        // indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 7);
        sViewsWithIds.put(R.id.subtitleTextView, 8);
        sViewsWithIds.put(R.id.photo, 9);
        sViewsWithIds.put(R.id.gallery, 10);
        sViewsWithIds.put(R.id.retake, 11);
        sViewsWithIds.put(R.id.retakeGallery, 12);
        sViewsWithIds.put(R.id.nextButton, 13);
        sViewsWithIds.put(R.id.barrier, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;

    public FragmentMclinicImagePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 15 views or bindings,
        // indexed by the slot numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMclinicImagePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 for vm.bmpLoading, 1 for vm.picture and
        // 2 for the included title binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (com.avito.android.krop.KropView) bindings[3]
            , (mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (mobi.renvelin.android.databinding.LayoutAppBarCloseBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );

        // Tags on bound views are cleared once mapBindings has used them to locate those views.
        this.emptyPhotoState.setTag(null);
        this.kropView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.pickedPhotoState.setTag(null);
        // Links the included binding to this one, so a rebind requested by the included layout is
        // handled through this binding.
        setContainedBinding(this.title);
        setRootTag(root);
        // mVm is still null here, so the first pass shows emptyPhotoState and the preview image,
        // and hides pickedPhotoState, kropView and the progress bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit: every mask tested in executeBindings (0x1b, 0x1a,
                // 0x19, 0x18) contains it, so all branches run; plain assignment drops narrower
                // bits that this one already covers.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so executeBindingsOn at the end of the pass
        // refreshes its views.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any own dirty bit is set or the included binding still has
            // some.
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
        // 27 is the vm variable id, the same id setVm passes to notifyPropertyChanged; any other
        // id leaves this binding unchanged and returns false.
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.mclinic.MclinicImagePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.MclinicImagePickerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 marks the view model as replaced; masks 0x1a, 0x19 and 0x18 all contain it, so
            // picture, crop and loading state are all re-read from the new object.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included app-bar binding is given the same owner, so any LiveData it observes
        // follows the same lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeVmBmpLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmBmpLoading, int fieldId) {
        // Only fieldId 0 marks bmpLoading dirty (bit 0x1); returning true asks the base class to
        // schedule a rebind, while false leaves it alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPicture(androidx.lifecycle.MutableLiveData<mobi.renvelin.android.ui.screens.mclinic.base.UploadImage> VmPicture, int fieldId) {
        // Same rule for vm.picture, tracked by bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(mobi.renvelin.android.databinding.LayoutAppBarCloseBinding Title, int fieldId) {
        // Same rule for the included title binding, bit 0x4; no mask in executeBindings contains
        // 0x4, so this bit counts only as pending work until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or counted in the
        // constructor: 0 bmpLoading, 1 picture, 2 title; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBmpLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmPicture((androidx.lifecycle.MutableLiveData<mobi.renvelin.android.ui.screens.mclinic.base.UploadImage>) object, fieldId);
            case 2 :
                return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarCloseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.renvelin.android.ui.screens.mclinic.MclinicImagePickerViewModel vm = mVm;
        mobi.renvelin.android.ui.screens.mclinic.base.UploadImage vmPictureGet = null;
        int pickedPhotoStateVisibility = 0;
        int emptyPhotoStateVisibility = 0;
        boolean kropViewCropEnabled = false;
        int mboundView5Visibility = 0;
        boolean vmBmpLoadingValue = false;
        boolean kropViewShown = false;
        int kropViewVisibility = 0;
        int mboundView4Visibility = 0;

        // 0x1b covers bmpLoading, picture, vm and the catch-all bit; the picture and crop reads
        // below run only when one of them changed.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.MutableLiveData<mobi.renvelin.android.ui.screens.mclinic.base.UploadImage> vmPicture = null;
                if (vm != null) {
                    // read vm.picture
                    vmPicture = vm.getPicture();
                }
                // Re-registering slot 1 each time moves the observer to the current view model's
                // picture LiveData, or drops it when vm or picture is null.
                updateLiveDataRegistration(1, vmPicture);

                if (vmPicture != null) {
                    // read vm.picture.getValue()
                    vmPictureGet = vmPicture.getValue();
                }

                // Example: a null picture value gives emptyPhotoState VISIBLE and pickedPhotoState
                // GONE, and any non-null value gives the reverse, so exactly one of the two groups
                // is shown.
                boolean vmPictureNotNull = vmPictureGet != null;
                boolean vmPictureNull = vmPictureGet == null;
                if (vmPictureNotNull) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
                if (vmPictureNull) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
                // read vm.picture.getValue() != null ? View.VISIBLE : View.GONE
                pickedPhotoStateVisibility = ((vmPictureNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.picture.getValue() == null ? View.VISIBLE : View.GONE
                emptyPhotoStateVisibility = ((vmPictureNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // cropEnabled is read through a plain getter, not observed, so it is refreshed
                // only when bmpLoading, vm or the catch-all bit triggers this branch; with vm null
                // it stays false.
                if (vm != null) {
                    // read vm.cropEnabled
                    kropViewCropEnabled = vm.getCropEnabled();
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (kropViewCropEnabled) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // these bits decide below whether vm.bmpLoading is read
                if ((dirtyFlags & 0x19L) != 0) {
                    if (kropViewCropEnabled) {
                            dirtyFlags |= 0x400L | 0x10000L;
                    } else {
                            dirtyFlags |= 0x200L | 0x8000L;
                    }
                }
                // The preview image's visibility is written only for vm or catch-all changes
                // (0x18), so a bmpLoading update re-reads cropEnabled without touching the
                // preview.
                if ((dirtyFlags & 0x18L) != 0) {
                    // read vm.cropEnabled ? View.GONE : View.VISIBLE
                    mboundView5Visibility = ((kropViewCropEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
        }
        // 0x400 is set only when cropEnabled is true, so bmpLoading is read and slot 0
        // re-registered only then; 0x10000 is always set together with 0x400.
        if ((dirtyFlags & 0x10400L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmBmpLoading = null;
            if (vm != null) {
                // read vm.bmpLoading
                vmBmpLoading = vm.getBmpLoading();
            }
            updateLiveDataRegistration(0, vmBmpLoading);

            // read vm.bmpLoading.getValue()
            vmBmpLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(vmBmpLoading != null ? vmBmpLoading.getValue() : null);
            if ((dirtyFlags & 0x400L) != 0) {
                kropViewShown = !vmBmpLoadingValue;
            }
        }
        // Worked cases: cropEnabled false forces kropView and the progress bar GONE; cropEnabled
        // true with loading true shows the progress bar and hides kropView; loading false or null
        // shows kropView and hides the progress bar.
        if ((dirtyFlags & 0x19L) != 0) {
            if (!kropViewCropEnabled) {
                kropViewShown = false;
                vmBmpLoadingValue = false;
            }
            if (kropViewShown) {
                    dirtyFlags |= 0x40000L;
            } else {
                    dirtyFlags |= 0x20000L;
            }
            if (vmBmpLoadingValue) {
                    dirtyFlags |= 0x1000L;
            } else {
                    dirtyFlags |= 0x800L;
            }
            // read vm.cropEnabled && !vm.bmpLoading.getValue() ? View.VISIBLE : View.GONE
            kropViewVisibility = ((kropViewShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read vm.cropEnabled && vm.bmpLoading.getValue() ? View.VISIBLE : View.GONE
            mboundView4Visibility = ((vmBmpLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.emptyPhotoState.setVisibility(emptyPhotoStateVisibility);
            // The picture value, which may be null, goes to the project's loadImage adapter for
            // the preview; this runs on picture, vm or catch-all changes.
            mobi.renvelin.android.ui.base.databinding.DataBindingAdapters.loadImage(this.mboundView5, vmPictureGet);
            this.pickedPhotoState.setVisibility(pickedPhotoStateVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.kropView.setVisibility(kropViewVisibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        // The included app-bar binding runs its pending work after this binding's views are
        // updated.
        executeBindingsOn(title);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
