/*
 * Base for file-picker screens, adding an app bar title and an optional bottom navigation bar to
 * BaseFilePickerFragment. onCreate reads the class's BottomNav annotation, and onCreateView, after
 * the parent inflates the view, uses it to fill the navigation bar and then looks up the app bar
 * title. A listener on ChatOnlineHandler toggles the unread dot on the third navigation item. The
 * title setters do nothing until onCreateView has found the title view.
 */
package mobi.renvelin.android.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import beta.framework.android.controls.bottomnavigation.BottomNavigationListener;
import beta.framework.android.controls.screencontrols.NavigationController;
import beta.framework.android.ui.base.BaseFragment;
import beta.framework.android.ui.fragments.BaseFilePickerFragment;
import beta.framework.android.ui.views.NavigationView;

import butterknife.OnClick;
import butterknife.Optional;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.annotations.BottomNav;
import mobi.renvelin.android.api.chat.ChatOnlineHandler;
import mobi.renvelin.android.controls.BottomNavigationController;
import mobi.renvelin.android.controls.TitledNavigationItem;

public abstract class MainBaseFilePickerFragment<VH extends BaseFragment.ViewHolder> extends BaseFilePickerFragment<VH> {
    /**
     * Null for subclasses without a BottomNav annotation, which skips the navigation bar setup.
     */
    private BottomNav botNav;
    /**
     * Stays null if the layout has no app_bar_title, so every title setter returns early.
     */
    private TextView appBarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here because initBotNav, run later from onCreateView, depends on it.
        botNav = getClass().getAnnotation(BottomNav.class);
    }

    /**
     * Returns null when the hosting activity does not implement the interface; the navigation
     * listener then receives null.
     */
    protected NavigationController.NavigationControllerInterface getNavigationControllerInterface(){
        FragmentActivity activity = getActivity();
        if (activity instanceof NavigationController.NavigationControllerInterface){
            return (NavigationController.NavigationControllerInterface) activity;
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the parent built bholder, since initBotNav and the title lookup both search
        // bholder's view.
        initBotNav();
        appBarTitle = bholder.getView().findViewById(R.id.app_bar_title);
        return view;
    }

    protected void setAppBarTitle(String text){
        if (appBarTitle == null){
            return;
        }
        appBarTitle.setText(text);
    }

    protected void setMultilineAppBarTitle() {
        if (appBarTitle == null) {
            return;
        }
        // Allows the title to wrap to exactly two lines.
        appBarTitle.setSingleLine(false);
        appBarTitle.setLines(2);
    }

    protected void setAppBarTitle(int id){
        if (appBarTitle == null){
            return;
        }
        appBarTitle.setText(getString(id));
    }

    private void initBotNav(){
        // Called with null on every view creation, before the checks, so fragments without a
        // navigation bar also make this call.
        ChatOnlineHandler.listenUnreadUpdates(null);
        if (botNav == null){
            return;
        }
        if (bholder.getView() == null){
            return;
        }
        View navView = bholder.getView().findViewById(botNav.id());
        if (navView == null){
            return;
        }
        if (navView instanceof NavigationView){
            NavigationView navigationView = (NavigationView) navView;
            navigationView.setItemClickListener(new BottomNavigationListener(getNavigationControllerInterface()));
            // The items come from the shared controller for the annotated selected screen and are
            // the same list the listener below changes.
            ArrayList<TitledNavigationItem> items = BottomNavigationController.getInstance().getItems(botNav.selectedScreen());
            navigationView.setItems(items);
                // Index 2 is the messages entry; the unread flag sets its dot, and the item
                // refresh is posted to the view so it runs on the UI thread. The listener returns
                // null.
                ChatOnlineHandler.listenUnreadUpdates(aBoolean -> {
                    TitledNavigationItem messagesPage = items.get(2);
                    if (messagesPage != null){
                        messagesPage.setDotVisible(aBoolean);
                    }
                    navView.post(() -> ((NavigationView) navView).notifyItemChanged(2));
                    return null;
                });
        }
    }

    public class ViewHolder extends BaseFragment.ViewHolder {
        public ViewHolder(View _view) {
            super(_view);
        }

        /**
         * Optional lets layouts omit back_btn; the click triggers the enclosing fragment's
         * backPressed.
         */
        @Optional
        @OnClick({R.id.back_btn})
        public void onBackClick(){
            MainBaseFilePickerFragment.this.backPressed();
        }
    }
}
