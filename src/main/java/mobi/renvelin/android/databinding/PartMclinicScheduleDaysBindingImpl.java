/*
 * Binds a row of seven day text views to a map of schedule items, and sends taps on those views
 * back to a click handler. Setting the days or the handler stores the value, marks a dirty bit and
 * requests a rebind. executeBindings later takes and clears those bits, then restyles the views or
 * wires their listeners. Each day's selected state chooses a background drawable and a text color.
 * Each view gets a fixed listener whose id equals that day's map key, so a tap on day n calls the
 * handler with n. The dirty flags are shared between the setters and the binding pass, and every
 * access to them is guarded by this object's lock.
 */
package mobi.renvelin.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;

import mobi.renvelin.android.R;

/**
 * The dirty bits used are 0x1 for days, 0x2 for handler and 0x4 for a full invalidate. The
 * constructor ends with invalidateAll, so the first pass both styles every day and attaches every
 * listener.
 */
public class PartMclinicScheduleDaysBindingImpl extends PartMclinicScheduleDaysBinding implements mobi.renvelin.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each callback carries a fixed id from 1 to 7. executeBindings attaches id 1 to Monday
     * through id 7 to Sunday, matching the keys read from the days map.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public PartMclinicScheduleDaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects eight views: the root layout at index 0 and the seven day text
        // views at indexes 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PartMclinicScheduleDaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered, which is why onFieldChange never has a case
        // to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view, so the tag is
        // free for other uses.
        this.fridayTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mondayTextView.setTag(null);
        this.saturdayTextView.setTag(null);
        this.sundayTextView.setTag(null);
        this.thursdayTextView.setTag(null);
        this.tuesdayTextView.setTag(null);
        this.wednesdayTextView.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        mCallback6 = new mobi.renvelin.android.generated.callback.OnClickListener(this, 6);
        mCallback2 = new mobi.renvelin.android.generated.callback.OnClickListener(this, 2);
        mCallback5 = new mobi.renvelin.android.generated.callback.OnClickListener(this, 5);
        mCallback1 = new mobi.renvelin.android.generated.callback.OnClickListener(this, 1);
        mCallback4 = new mobi.renvelin.android.generated.callback.OnClickListener(this, 4);
        mCallback7 = new mobi.renvelin.android.generated.callback.OnClickListener(this, 7);
        mCallback3 = new mobi.renvelin.android.generated.callback.OnClickListener(this, 3);
        // Runs last, after every callback exists, because the pass it schedules attaches them. It
        // sets 0x4, so that pass covers both styling and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. Bit 0x4 alone satisfies both the 0x5
                // styling test and the 0x4 listener test, so any earlier bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2 from setHandler alone, even though executeBindings
            // does nothing visible for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 4 and 9 are the ones setDays and setHandler pass to notifyPropertyChanged. Any other
        // id leaves state untouched and returns false. The casts are unchecked, so a value of the
        // wrong type fails here with ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setDays((java.util.Map<java.lang.Integer, mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem>) variable);
        }
        else if (9 == variableId) {
            setHandler((mobi.renvelin.android.ui.screens.mclinic.base.interfaces.ScheduleClickable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDays(@Nullable java.util.Map<java.lang.Integer, mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem> Days) {
        // The map is stored before the dirty bit is raised, so a binding pass that sees bit 0x1
        // also sees this map. Null is accepted and renders every day unselected.
        this.mDays = Days;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Scheduling a rebind instead of binding now lets several setter calls collapse into one
        // executeBindings pass.
        super.requestRebind();
    }
    public void setHandler(@Nullable mobi.renvelin.android.ui.screens.mclinic.base.interfaces.ScheduleClickable Handler) {
        // _internalCallbackOnClick reads the handler again at tap time, so a new handler takes
        // effect on the next click. Bit 0x2 is not tested by executeBindings.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is nothing to react to, and the method always
        // reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock. A setter that runs during this pass marks
        // the flags again and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works on one consistent pair
        // even if a setter replaces them meanwhile.
        java.util.Map<java.lang.Integer, mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem> days = mDays;
        mobi.renvelin.android.ui.screens.mclinic.base.interfaces.ScheduleClickable handler = mHandler;
        mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem daysMonday = null;
        mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem daysTuesday = null;
        mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem daysWednesday = null;
        mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem daysThursday = null;
        mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem daysFriday = null;
        mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem daysSaturday = null;
        mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem daysSunday = null;
        // Selection defaults to false, so a null map or a missing key styles that day as
        // unselected.
        boolean daysMondaySelected = false;
        boolean daysTuesdaySelected = false;
        boolean daysWednesdaySelected = false;
        boolean daysThursdaySelected = false;
        boolean daysFridaySelected = false;
        boolean daysSaturdaySelected = false;
        boolean daysSundaySelected = false;
        Drawable mondayBackground = null;
        Drawable tuesdayBackground = null;
        Drawable wednesdayBackground = null;
        Drawable thursdayBackground = null;
        Drawable fridayBackground = null;
        Drawable saturdayBackground = null;
        Drawable sundayBackground = null;
        int mondayTextColor = 0;
        int tuesdayTextColor = 0;
        int wednesdayTextColor = 0;
        int thursdayTextColor = 0;
        int fridayTextColor = 0;
        int saturdayTextColor = 0;
        int sundayTextColor = 0;

        // Bit 0x1 (days set) or bit 0x4 (invalidate all) restyles every day. A handler change
        // alone skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            // days are keyed 1 (Monday) to 7 (Sunday)
            if (days != null) {
                // Each get returns null for an absent key. For example, a map holding only keys 1
                // and 3 leaves the other five items null, and those five days render unselected.
                daysFriday = days.get(5);
                daysThursday = days.get(4);
                daysSunday = days.get(7);
                daysSaturday = days.get(6);
                daysMonday = days.get(1);
                daysWednesday = days.get(3);
                daysTuesday = days.get(2);
            }

            // getSelected is called only when the item exists; otherwise the day keeps its false
            // default.
            if (daysFriday != null) {
                daysFridaySelected = daysFriday.getSelected();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (daysFridaySelected) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000000L;
                }
            }
            if (daysThursday != null) {
                daysThursdaySelected = daysThursday.getSelected();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (daysThursdaySelected) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            if (daysSunday != null) {
                daysSundaySelected = daysSunday.getSelected();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (daysSundaySelected) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000000L;
                }
            }
            if (daysSaturday != null) {
                daysSaturdaySelected = daysSaturday.getSelected();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (daysSaturdaySelected) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x80000L;
                }
            }
            if (daysMonday != null) {
                daysMondaySelected = daysMonday.getSelected();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (daysMondaySelected) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                }
            }
            if (daysWednesday != null) {
                daysWednesdaySelected = daysWednesday.getSelected();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (daysWednesdaySelected) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800000L;
                }
            }
            if (daysTuesday != null) {
                daysTuesdaySelected = daysTuesday.getSelected();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (daysTuesdaySelected) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x8000000L;
                }
            }

            // Worked example: if Friday's item reports selected, Friday gets
            // mclinic_day_bg_selected and white text; otherwise it gets mclinic_day_bg and
            // colorBlack. Drawables and colors are resolved through each view's own context, so
            // they follow that view's theme.
            fridayBackground = AppCompatResources.getDrawable(fridayTextView.getContext(), daysFridaySelected ? R.drawable.mclinic_day_bg_selected : R.drawable.mclinic_day_bg);
            fridayTextColor = daysFridaySelected ? getColorFromResource(fridayTextView, R.color.white) : getColorFromResource(fridayTextView, R.color.colorBlack);
            thursdayTextColor = daysThursdaySelected ? getColorFromResource(thursdayTextView, R.color.white) : getColorFromResource(thursdayTextView, R.color.colorBlack);
            thursdayBackground = AppCompatResources.getDrawable(thursdayTextView.getContext(), daysThursdaySelected ? R.drawable.mclinic_day_bg_selected : R.drawable.mclinic_day_bg);
            sundayBackground = AppCompatResources.getDrawable(sundayTextView.getContext(), daysSundaySelected ? R.drawable.mclinic_day_bg_selected : R.drawable.mclinic_day_bg);
            sundayTextColor = daysSundaySelected ? getColorFromResource(sundayTextView, R.color.white) : getColorFromResource(sundayTextView, R.color.colorBlack);
            saturdayTextColor = daysSaturdaySelected ? getColorFromResource(saturdayTextView, R.color.white) : getColorFromResource(saturdayTextView, R.color.colorBlack);
            saturdayBackground = AppCompatResources.getDrawable(saturdayTextView.getContext(), daysSaturdaySelected ? R.drawable.mclinic_day_bg_selected : R.drawable.mclinic_day_bg);
            mondayBackground = AppCompatResources.getDrawable(mondayTextView.getContext(), daysMondaySelected ? R.drawable.mclinic_day_bg_selected : R.drawable.mclinic_day_bg);
            mondayTextColor = daysMondaySelected ? getColorFromResource(mondayTextView, R.color.white) : getColorFromResource(mondayTextView, R.color.colorBlack);
            wednesdayBackground = AppCompatResources.getDrawable(wednesdayTextView.getContext(), daysWednesdaySelected ? R.drawable.mclinic_day_bg_selected : R.drawable.mclinic_day_bg);
            wednesdayTextColor = daysWednesdaySelected ? getColorFromResource(wednesdayTextView, R.color.white) : getColorFromResource(wednesdayTextView, R.color.colorBlack);
            tuesdayTextColor = daysTuesdaySelected ? getColorFromResource(tuesdayTextView, R.color.white) : getColorFromResource(tuesdayTextView, R.color.colorBlack);
            tuesdayBackground = AppCompatResources.getDrawable(tuesdayTextView.getContext(), daysTuesdaySelected ? R.drawable.mclinic_day_bg_selected : R.drawable.mclinic_day_bg);
        }
        // These values are applied only after all of them are computed. Each pass overwrites the
        // background and color of all seven views, not just the days that changed.
        if ((dirtyFlags & 0x5L) != 0) {
            // Each day pairs its background with its text color, so white text always sits on the
            // selected background and black text on the plain one.
            ViewBindingAdapter.setBackground(this.fridayTextView, fridayBackground);
            this.fridayTextView.setTextColor(fridayTextColor);
            ViewBindingAdapter.setBackground(this.mondayTextView, mondayBackground);
            this.mondayTextView.setTextColor(mondayTextColor);
            ViewBindingAdapter.setBackground(this.saturdayTextView, saturdayBackground);
            this.saturdayTextView.setTextColor(saturdayTextColor);
            ViewBindingAdapter.setBackground(this.sundayTextView, sundayBackground);
            this.sundayTextView.setTextColor(sundayTextColor);
            ViewBindingAdapter.setBackground(this.thursdayTextView, thursdayBackground);
            this.thursdayTextView.setTextColor(thursdayTextColor);
            ViewBindingAdapter.setBackground(this.tuesdayTextView, tuesdayBackground);
            this.tuesdayTextView.setTextColor(tuesdayTextColor);
            ViewBindingAdapter.setBackground(this.wednesdayTextView, wednesdayBackground);
            this.wednesdayTextView.setTextColor(wednesdayTextColor);
        }
        // Listeners are attached only on a full invalidate. The callbacks are final and never
        // change, so attaching them again on every days change would do nothing new.
        if ((dirtyFlags & 0x4L) != 0) {
            // Friday gets id 5 and Monday id 1, so the ids follow the map keys from 1 (Monday) to
            // 7 (Sunday), not the order of the fields.
            this.fridayTextView.setOnClickListener(mCallback5);
            this.mondayTextView.setOnClickListener(mCallback1);
            this.saturdayTextView.setOnClickListener(mCallback6);
            this.sundayTextView.setOnClickListener(mCallback7);
            this.thursdayTextView.setOnClickListener(mCallback4);
            this.tuesdayTextView.setOnClickListener(mCallback2);
            this.wednesdayTextView.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        mobi.renvelin.android.ui.screens.mclinic.base.interfaces.ScheduleClickable handler = mHandler;



        // Called through the generated listener with the id given at construction. For example,
        // tapping the Friday view fires the listener with id 5, which reaches case 5 and calls
        // handler.onClick(5).
        switch(sourceId) {
            case 1: {
                // Each case checks for null, so a tap before setHandler, or after it is set to
                // null, does nothing instead of throwing.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClick(1);
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClick(2);
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClick(3);
                }
                break;
            }
            case 4: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClick(4);
                }
                break;
            }
            case 5: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClick(5);
                }
                break;
            }
            case 6: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClick(6);
                }
                break;
            }
            // Case 7 is Sunday, the last key. Any id outside 1 to 7 matches no case and the tap is
            // ignored.
            case 7: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClick(7);
                }
                break;
            }
        }
    }
}
