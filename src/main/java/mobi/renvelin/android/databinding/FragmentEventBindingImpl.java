/*
 * Fills the event screen from a UserEventContent. The event's translation supplies the title, logo
 * and short description, and the description block is shown only when that description has text.
 * mapBindings collects twelve views, and setEvent or invalidateAll set dirty bits and request a
 * rebind. executeBindings snapshots the bits, walks event to event to translation with a null
 * check at each step, then writes the four bound views. The included title binding is invalidated,
 * given the lifecycle owner and executed on each pass, and its changes arrive through
 * onFieldChange.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentEventBindingImpl extends FragmentEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve views; the app bar include sits inside the root (slot 0) at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_back_fix"},
            new int[] {5},
            new int[] {mobi.renvelin.android.R.layout.layout_app_bar_back_fix});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 11 are views with ids but no expressions, while slots 1 to 4 hold the
        // expression-bound logo, name, descriptionWrap and NewsDescription.
        sViewsWithIds.put(mobi.renvelin.android.R.id.progressBar, 6);
        sViewsWithIds.put(mobi.renvelin.android.R.id.rootScroll, 7);
        sViewsWithIds.put(mobi.renvelin.android.R.id.payButton, 8);
        sViewsWithIds.put(mobi.renvelin.android.R.id.data, 9);
        sViewsWithIds.put(mobi.renvelin.android.R.id.placesTextView, 10);
        sViewsWithIds.put(mobi.renvelin.android.R.id.descWeb, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which is the title binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (mobi.renvelin.android.ui.views.LollipopFixedWebView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) bindings[5]
            );
        // The expression-bound views carried layout tags used only for mapping; those tags are
        // cleared here, as is the root's below.
        this.NewsDescription.setTag(null);
        this.descriptionWrap.setTag(null);
        this.logo.setTag(null);
        // bind starting views
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit; it falls in the 0x14 mask, so every
                // event-derived view is rewritten.
                mDirtyFlags = 0x10L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // 25, 6 and 1 are the variable ids for text, event and alreadyPurchased; any other id
        // returns false.
        if (25 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setEvent((mobi.renvelin.android.model.entities.UserEventContent) variable);
        }
        else if (1 == variableId) {
            setAlreadyPurchased((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
    }

    public void setEvent(@Nullable mobi.renvelin.android.model.entities.UserEventContent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // 0x4 is the event bit, the other half of the 0x14 mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setAlreadyPurchased(@Nullable java.lang.Boolean AlreadyPurchased) {
        this.mAlreadyPurchased = AlreadyPurchased;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding Title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 0x1 is outside the 0x14 mask, so a title change only reruns
            // executeBindingsOn(title).
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so bits set during this pass trigger a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.renvelin.android.model.entities.EventContent eventEvent = null;
        java.lang.String eventTranslationTitle = null;
        mobi.renvelin.android.model.entities.EventContentTranslation eventTranslation = null;
        java.lang.String eventTranslationShortDescription = null;
        mobi.renvelin.android.model.entities.UserEventContent event = mEvent;
        boolean eventTranslationShortDescriptionEmpty = false;
        int eventShortDescriptionEmptyViewGONEViewVISIBLE = 0;
        java.lang.String eventTranslationLogo = null;
        boolean eventShortDescriptionEmpty = false;

        // Runs after setEvent (0x4) or invalidateAll (0x10). A null at any link (event,
        // event.event or translation) leaves all three strings null.
        if ((dirtyFlags & 0x14L) != 0) {



                if (event != null) {
                    // read event.event
                    eventEvent = event.getEvent();
                }


                if (eventEvent != null) {
                    // read event.event.translation
                    eventTranslation = eventEvent.getTranslation();
                }


                if (eventTranslation != null) {
                    // read event.event.translation.title
                    eventTranslationTitle = eventTranslation.getTitle();
                    // read event.event.translation.shortDescription
                    eventTranslationShortDescription = eventTranslation.getShortDescription();
                    // read event.event.translation.logo
                    eventTranslationLogo = eventTranslation.getLogo();
                }


                // read event.event.translation.shortDescription == null
                eventTranslationShortDescriptionEmpty = (eventTranslationShortDescription) == (null);
            // Branch bits record the result of the null test: 0x100 for null, 0x80 for non-null.
            // They live only in the local copy and decide whether the empty-string test below
            // runs.
            if((dirtyFlags & 0x14L) != 0) {
                if(eventTranslationShortDescriptionEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Only reached for a non-null description, so the equals check is skipped when it is null.
        // An empty description then gives GONE below, a non-null text such as Hi gives VISIBLE,
        // and null already gives GONE through the first test.
        if ((dirtyFlags & 0x80L) != 0) {
            // read event.event.translation.shortDescription == ""
            eventShortDescriptionEmpty = "".equals(eventTranslationShortDescription);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // the description block is hidden when the short description is null or empty
            eventShortDescriptionEmptyViewGONEViewVISIBLE = ((eventTranslationShortDescriptionEmpty || eventShortDescriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // The text views receive the raw values, so they are handed null whenever a link in
            // the chain is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NewsDescription, eventTranslationShortDescription);
            this.descriptionWrap.setVisibility(eventShortDescriptionEmptyViewGONEViewVISIBLE);
            mobi.renvelin.android.ui.base.databinding.DataBindingAdapters.setImageUri(this.logo, eventTranslationLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, eventTranslationTitle);
        }
        // The included app bar is executed on every pass, even when no bit in 0x14 was set.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
