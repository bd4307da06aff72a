/*
 * Builds the option lists for two chooser dialogs in the chat screen: a short one for a single
 * message and a longer one for chat-wide actions. Each call creates a fresh list. Item labels and
 * colours are read from AppLoader.applicationContext, so that context must be set before either
 * method runs. The int constants are the positions of the items in the returned lists.
 */
package mobi.renvelin.android.ui.screens.communication.chat.components;

import beta.framework.android.ui.dialogs.ChooserDialog;

import java.util.ArrayList;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.R;

public class MsgActionDialogHelper {

    /**
     * These two values match the literal indices 0 and 1 used in getMsgActionItems, so a chosen
     * position can be compared against them.
     */
    public static final int MSG_ACTION_DELETE_MGS = 0;
    public static final int MSG_ACTION_CLOSE = 1;

    /**
     * Each of these is also the insertion index passed to add, so the constant always equals the
     * item's position in the list returned by getChatActionItems.
     */
    public static final int CHAT_ACTION_CREATE_ONLINE_VISIT = 0;
    public static final int CHAT_ACTION_ADD_MEDIA_PHOTO = 1;
    public static final int CHAT_ACTION_ADD_MEDIA_VIDEO = 2;
    public static final int CHAT_ACTION_ADD_FILE = 3;
    public static final int CHAT_ACTION_ADD_DIAGNOSIS = 4;
    public static final int CHAT_ACTION_SEND_TAKE_TESTS = 5;
    public static final int CHAT_ACTION_ADD_TESTS_RESULTS = 6;
    public static final int CHAT_ACTION_CLOSE = 7;

    /**
     * Returns two items: the delete entry, then the close entry. The close entry differs from the
     * first only in its label, in passing the grey colour as the fourth argument, and in passing
     * false and null as the last two arguments.
     */
    public static ArrayList<ChooserDialog.ChooserItem> getMsgActionItems() {
        ArrayList<ChooserDialog.ChooserItem> dialogItems = new ArrayList<>();
        // add(index, item) throws IndexOutOfBoundsException if the index is larger than the
        // current size, so the items must be added in ascending index order.
        dialogItems.add(0, new ChooserDialog.ChooserItem(R.layout.list_item_chat_chooser, AppLoader.applicationContext.getString(R.string.delete_msg), null, null, null, null,
                true, AppLoader.applicationContext.getResources().getColor(R.color.separatorGray)));
        dialogItems.add(1, new ChooserDialog.ChooserItem(R.layout.list_item_chat_chooser, AppLoader.applicationContext.getString(R.string.close), null, AppLoader.applicationContext.getResources().getColor(R.color.grey), null, null,
                false, null));
        return dialogItems;
    }

    /**
     * Returns eight items in constant order. The first seven share one argument pattern that ends
     * with true and the separator grey colour. Reordering these calls, or giving a constant a gap,
     * would make add throw.
     */
    public static ArrayList<ChooserDialog.ChooserItem> getChatActionItems() {
        ArrayList<ChooserDialog.ChooserItem> dialogItems = new ArrayList<>();
        dialogItems.add(CHAT_ACTION_CREATE_ONLINE_VISIT, new ChooserDialog.ChooserItem(R.layout.list_item_chat_chooser, AppLoader.applicationContext.getString(R.string.create_online_visit), null, null, null, null,
                true, AppLoader.applicationContext.getResources().getColor(R.color.separatorGray)));
        dialogItems.add(CHAT_ACTION_ADD_MEDIA_PHOTO, new ChooserDialog.ChooserItem(R.layout.list_item_chat_chooser, AppLoader.applicationContext.getString(R.string.add_photo), null, null, null, null,
                true, AppLoader.applicationContext.getResources().getColor(R.color.separatorGray)));
        dialogItems.add(CHAT_ACTION_ADD_MEDIA_VIDEO, new ChooserDialog.ChooserItem(R.layout.list_item_chat_chooser, AppLoader.applicationContext.getString(R.string.add_video), null, null, null, null,
                true, AppLoader.applicationContext.getResources().getColor(R.color.separatorGray)));
        dialogItems.add(CHAT_ACTION_ADD_FILE, new ChooserDialog.ChooserItem(R.layout.list_item_chat_chooser, AppLoader.applicationContext.getString(R.string.add_file), null, null, null, null,
                true, AppLoader.applicationContext.getResources().getColor(R.color.separatorGray)));
        dialogItems.add(CHAT_ACTION_ADD_DIAGNOSIS, new ChooserDialog.ChooserItem(R.layout.list_item_chat_chooser, AppLoader.applicationContext.getString(R.string.add_diagnosis), null, null, null, null,
                true, AppLoader.applicationContext.getResources().getColor(R.color.separatorGray)));
        dialogItems.add(CHAT_ACTION_SEND_TAKE_TESTS, new ChooserDialog.ChooserItem(R.layout.list_item_chat_chooser, AppLoader.applicationContext.getString(R.string.send_take_tests), null, null, null, null,
                true, AppLoader.applicationContext.getResources().getColor(R.color.separatorGray)));
        dialogItems.add(CHAT_ACTION_ADD_TESTS_RESULTS, new ChooserDialog.ChooserItem(R.layout.list_item_chat_chooser, AppLoader.applicationContext.getString(R.string.add_tests_results), null, null, null, null,
                true, AppLoader.applicationContext.getResources().getColor(R.color.separatorGray)));
        // The close entry is added last and uses the same grey, false, null arguments as the close
        // entry in the message list.
        dialogItems.add(CHAT_ACTION_CLOSE, new ChooserDialog.ChooserItem(R.layout.list_item_chat_chooser, AppLoader.applicationContext.getString(R.string.close), null, AppLoader.applicationContext.getResources().getColor(R.color.grey), null, null,
                false, null));
        return dialogItems;
    }
}
