/*
 * Concrete binding for a chat list row that turns a ChatUser into three view states. The title
 * shows the profile's full name, onlineStatusTv is shown or made invisible from isOnline, and
 * newMessagesIndicator is shown or removed from unreadCount. setItem, or setVariable with the item
 * id, marks the item dirty and requests a rebind. executeBindings then takes and clears the dirty
 * bits under the lock, reads the item's fields once, derives each text and visibility, and applies
 * all three together. A null at any level falls back to false, zero or null text instead of
 * throwing.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.chat.ChatUser;

@SuppressWarnings("unchecked")
public class ListItemChatUserBindingImpl extends ListItemChatUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.chatListAvatar, 4);
        sViewsWithIds.put(R.id.include6, 5);
        sViewsWithIds.put(R.id.subTitle, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemChatUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the three tagged views and the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemChatUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, so slot 3 goes to
        // newMessagesIndicator, slot 1 to onlineStatusTv and slot 2 to title.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags on the root and the three tagged views.
        this.mboundView0.setTag(null);
        this.newMessagesIndicator.setTag(null);
        this.onlineStatusTv.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Makes the first pass apply the row state even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It passes the same 0x3 mask test as a changed item.
                mDirtyFlags = 0x2L;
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
        // 12 is the variable id for item; any other id is refused by returning false.
        if (12 == variableId) {
            setItem((mobi.renvelin.android.model.entities.chat.ChatUser) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ChatUser Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks the item as changed; executeBindings reads this bit and then clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no rebind, because no observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in a single locked step, so a setItem call after this
            // point sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.renvelin.android.model.entities.chat.ChatUser mItem = this.mItem;
        java.lang.Boolean itemIsOnline = null;
        int textItemUnreadCountIntValue = 0;
        mobi.renvelin.android.model.entities.visits.Patient itemProfile = null;
        java.lang.Integer javaLangIntegerTextItemUnreadCount = null;
        boolean itemIsOnlineBoolean = false;
        int textItemUnreadCountIntValueViewVISIBLEViewGONE = 0;
        boolean textItemUnreadCountIntValueGreaterThanInt = false;
        int itemIsOnlineViewVISIBLEViewINVISIBLE = 0;
        java.lang.String itemProfileFullName = null;
        boolean javaLangIntegerTextItemUnreadCountNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, every derived value keeps its default: offline, zero unread
                // and no title.
                if (mItem != null) {
                    // read item.isOnline
                    itemIsOnline = mItem.isOnline;
                    // read item.unreadCount
                    javaLangIntegerTextItemUnreadCount = mItem.unreadCount;

                        // read item.profile
                        itemProfile = mItem.getProfile();
                }


                // read safeUnbox(item.isOnline)
                itemIsOnlineBoolean = androidx.databinding.ViewDataBinding.safeUnbox(itemIsOnline);


                // read item.unreadCount == null
                javaLangIntegerTextItemUnreadCountNull = (javaLangIntegerTextItemUnreadCount) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsOnlineBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangIntegerTextItemUnreadCountNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // The profile can be null even when the item is not, and then the title text stays
                // null.
                if (itemProfile != null) {
                    // read item.profile.fullName
                    itemProfileFullName = itemProfile.getFullName();
                }


                // read safeUnbox(item.isOnline) ? View.VISIBLE : View.INVISIBLE
                itemIsOnlineViewVISIBLEViewINVISIBLE = ((itemIsOnlineBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // Runs under the same 0x3 mask as the block above and uses the unreadCount read there.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null unreadCount is counted as 0.
                if (javaLangIntegerTextItemUnreadCount != null) {
                    // read item.unreadCount.intValue()
                    textItemUnreadCountIntValue = javaLangIntegerTextItemUnreadCount.intValue();
                }


                // read item.unreadCount.intValue() > 0
                textItemUnreadCountIntValueGreaterThanInt = (textItemUnreadCountIntValue) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(textItemUnreadCountIntValueGreaterThanInt) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read item.unreadCount.intValue() > 0 ? View.VISIBLE : View.GONE
                textItemUnreadCountIntValueViewVISIBLEViewGONE = ((textItemUnreadCountIntValueGreaterThanInt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A count above zero shows the indicator, and anything else hides it with GONE, which
            // frees its space. For example, 3 gives VISIBLE, while 0, a negative count or null
            // gives GONE.
            this.newMessagesIndicator.setVisibility(textItemUnreadCountIntValueViewVISIBLEViewGONE);
            // When offline, INVISIBLE keeps the status text's space in the layout. An isOnline of
            // null unboxes to false and so hides the text.
            this.onlineStatusTv.setVisibility(itemIsOnlineViewVISIBLEViewINVISIBLE);
            // Passes the profile's full name, which is null when either the item or the profile is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemProfileFullName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.unreadCount == null ? 0 : item.unreadCount.intValue()
        flag 3 (0x8L): item.unreadCount == null ? 0 : item.unreadCount.intValue()
        flag 4 (0x10L): safeUnbox(item.isOnline) ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): safeUnbox(item.isOnline) ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): item.unreadCount.intValue() > 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): item.unreadCount.intValue() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
