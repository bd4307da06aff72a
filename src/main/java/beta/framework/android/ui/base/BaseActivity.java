package beta.framework.android.ui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import beta.framework.android.annotations.Broadcasts;
import beta.framework.android.annotations.Container;
import beta.framework.android.controls.screencontrols.NavigationController;
import beta.framework.android.controls.screencontrols.NavigationScreenInterceptor;
import beta.framework.android.controls.screencontrols.ScreenI;
import beta.framework.android.ui.dialogs.manager.DialogsManager;
import beta.framework.android.util.GeneralUtils;
import beta.framework.android.util.PermissionsUtils;
import beta.framework.android.util.UIUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.HashSet;

import static android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

/**
 * Base activity class you can use to extend your activity to harness the power of beta library features
 *
 * @param <VH> Will be used to instantiate ViewHolder specific to this activity
 */
public abstract class BaseActivity<VH extends BaseActivity.ViewHolder> extends AppCompatActivity implements NavigationController.NavigationControllerInterface, BaseCommandsInterface, BaseUiInterface {
    /**
     * Public view holder, null until onCreateViewHolder runs in onCreate. isAlive and onDestroy
     * check for that null; most other members assume it is set.
     */
    public VH bholder;
    private NavigationController navigationController;
    private Container container;
    private Broadcasts broadcasts;
    private BroadcastReceiver broadcastReceiver;
    private boolean isReceiverRegistered;
    private int defaultStatusBarColor = Color.BLACK;
    private int defaultNavigationBarColor = Color.BLACK;
    private final ArrayList<BroadcastReceiver> childBroadCastReceivers = new ArrayList<>();
    private final HashSet<Integer> permissionRequestCodes = new HashSet<>();

    /**
     * Initialize activity components
     *
     * @see AppCompatActivity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Annotations are read first because onSetContentView reads container. Reading them later
        // would make the default layout id 0.
        container = getClass().getAnnotation(Container.class);
        broadcasts = getClass().getAnnotation(Broadcasts.class);
        // Extras are unpacked before the content view and view holder exist, so unpackArguments
        // must not touch views. It is skipped when the "bundle_extras" bundle is missing.
        Bundle b = getIntent().getBundleExtra("bundle_extras");
        if (b != null)
            unpackArguments(b);
        // The content view must be set before the view holder is created, because the holder binds
        // against the activity's views and decor view.
        setContentView(onSetContentView());
        // The holder must exist before the controller is built, because onSetFragmentController
        // reads bholder.fragmentContainer.
        bholder = onCreateViewHolder(this);
        navigationController = new NavigationController(this, onSetFragmentController());
        navigationController.setNavigationScreenInterceptor(onSetNavigationScreenInterceptor());
        initializeView();
        onViewInitialized();
        // loadFirstFragment runs only when the controller reports no fragments. This keeps an
        // existing stack from being loaded over.
        if (!navigationController.hasFragments()) {
            loadFirstFragment();
        }
        // The defaults are captured after all creation hooks, so a colour set in initializeView or
        // onViewInitialized becomes the default. Until this line both hold Color.BLACK.
        defaultStatusBarColor = getWindow().getStatusBarColor();
        defaultNavigationBarColor = getWindow().getNavigationBarColor();
    }

    /**
     * Display a short-duration toast Message
     *
     * @param msg Message to be displayed
     */
    public void showToast(String msg) {
        GeneralUtils.showToast(this, msg);
    }

    public void showToast(int strId) {
        // Ids of zero or below are ignored, since 0 is never a valid resource id.
        if (strId > 0) {
            GeneralUtils.showToast(this, strId);
        }
    }

    /**
     * Override this method to set an alternate ContentView for activity
     *
     * @return int value of content view resource
     */
    protected int onSetContentView() {
        // Falls back to 0 when the subclass has no Container annotation and does not override this
        // method.
        if (container != null)
            return container.layout();
        return 0;
    }

    /**
     * Override this method to set an alternate FragmentController
     *
     * @return Instance of fragmentController
     */
    protected NavigationController.FragmentController onSetFragmentController() {
        // Returns null when the view holder found no fragment container.
        if (bholder.fragmentContainer == null)
            return null;
        return new NavigationController.FragmentController(getSupportFragmentManager(), bholder.fragmentContainer);
    }

    /**
     * Orders {@link NavigationController} to load next screen on the activity
     *
     * @param nextScreen Instance of screen to load
     * @param argument   Arguments passed to the screen
     */
    @Override
    public void loadScreen(ScreenI nextScreen, Bundle argument) {
        navigationController.loadScreen(nextScreen, argument);
    }

    /**
     * Orders {@link NavigationController} to load next screen on the activity.
     *
     * @param nextScreen      Instance of screen to load
     * @param argument        Arguments passed to the screen
     * @param keepSavedResult This will keep the result delivered from loaded screen.
     */
    @Override
    public void loadScreenWithResult(ScreenI nextScreen, Bundle argument, boolean keepSavedResult) {
        navigationController.loadScreen(nextScreen, argument, keepSavedResult);
    }

    @Override
    public void backPressed() {
        onBackPressed();
    }

    /**
     * Clears all fragments from the stack down to the root
     *
     * @return True if successful
     */
    @Override
    public boolean popToRoot() {
        return navigationController.popToRoot();
    }

    /**
     * Clears all the fragment from stack until desired fragment
     *
     * @param screen Instance of fragment to load
     * @return True if successful
     */
    @Override
    public boolean popToScreen(ScreenI screen) {
        return navigationController.popToScreen(screen);
    }

    /**
     * Clears all the fragment from stack until desired fragment
     *
     * @param screen Instance of fragment to load
     * @param includeStartingScreen If true, transition will clear fragment instance from the stack
     * @return True if successful
     */
    @Override
    public boolean popToScreen(ScreenI screen, boolean includeStartingScreen) {
        return navigationController.popToScreen(screen, includeStartingScreen);
    }

    /**
     * Clears x number of fragments from the stack
     *
     * @param count Require number of fragment to be popped
     */
    @Override
    public boolean popScreens(int count) {
        return navigationController.popScreens(count);
    }

    /**
     * Clears x number of fragments from the stack
     *
     * @param count Require number of fragment to be popped
     * @param includeStartingScreen If true, transition will clear current fragment instance from the stack
     */
    @Override
    public boolean popScreens(int count, boolean includeStartingScreen) {
        return navigationController.popScreens(count, includeStartingScreen);
    }

    @Override
    public int findScreenBackOrder(ScreenI screen) {
        return navigationController.findScreenBackOrder(screen);
    }

    @Override
    public boolean sendBundle(ScreenI screen, Bundle extras, int requestCode, boolean clearPreviousResult) {
        return navigationController.sendBundle(screen, extras, requestCode, clearPreviousResult);
    }

    @Override
    public void onBackPressed() {
        // Order matters: the keyboard is hidden first, then the visible fragment gets the first
        // chance, then selfHandle, and only then the default back behaviour.
        UIUtils.hideKeyboard(this);
        if (handleBackPressed())
            return;
        if (selfHandle())
            return;
        super.onBackPressed();
    }

    /**
     * Override this method to let activity handle back press by itself
     *
     * @return True if activity handled the event successfully
     */
    protected boolean selfHandle() {
        // With exactly one back stack entry the activity finishes instead of popping it. With zero
        // or several entries, the default handling runs.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
            return true;
        } else
            return false;
    }

    /**
     * Passes the back press to fragment loaded in fragment container for handling.
     *
     * @return True if fragment handled the event successfully
     */
    protected boolean handleBackPressed() {
        if (bholder.fragmentContainer == null)
            return false;
        Fragment frg = getSupportFragmentManager().findFragmentById(bholder.fragmentContainer.getId());
        // Only a BaseFragment shown in the container is consulted. Other fragments, or an empty
        // container, leave the event unhandled.
        if (frg != null && frg instanceof BaseFragment) {
            return ((BaseFragment) frg).handleBackPressed();
        }
        return false;
    }

    /**
     * Checks if the permission has already been granted for this source
     *
     * @param permissions List of permissions to be checked.
     * @return True if all permissions has been granted. False if one or more permission denied
     */
    protected boolean mCheckPermissions(String[] permissions) {
        return PermissionsUtils.mCheckPermissions(this, permissions);
    }


    /**
     * Checks and requests the given permissions.
     * If all of them are granted, calls onPermissionsRequestSuccess() with requestCode and returns true.
     * Otherwise returns false.
     *
     * @param permissions Array of permission string to be checked.
     * @param requestCode Integer value of the permission request.
     * @return boolean value whether all permissions have been granted or not.
     */
    public boolean mCheckAndRequestPermissions(String[] permissions, int requestCode) {
        // onPermissionsRequestSuccess is called here only when every permission was already
        // granted at call time. A false result does not call onPermissionsRequestFailure.
        if (PermissionsUtils.checkAndRequestPermissions(this, permissions, requestCode)) {
            onPermissionsRequestSuccess(requestCode);
            return true;
        }
        permissionRequestCodes.add(requestCode);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results of requests made by fragments or launchers are theirs to handle.
        if (!permissionRequestCodes.remove(requestCode)) return;
        if (grantResults.length == 0) {
            onPermissionsRequestFailure(requestCode);
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                onPermissionsRequestFailure(requestCode);
                return;
            }
        }
        onPermissionsRequestSuccess(requestCode);
    }

    /**
     * Override this method to perform specific actions right after permissions have been granted.
     *
     * @param requestCode Request code for permissions request.
     */
    protected void onPermissionsRequestSuccess(int requestCode) {
    }

    /**
     * Override this method to perform specific actions right after permissions have been declined.
     *
     * @param requestCode Request code for permissions request.
     */
    protected void onPermissionsRequestFailure(int requestCode) {
        // Overrides replace this dialog unless they call super.
        DialogsManager.showNoPermissionsDialog(this, null);
    }


    /**
     * Sets the Fragment Controller to load navigation to other screens
     *
     * @param controller Instance of fragment controller
     */
    protected void setFragmentController(NavigationController.FragmentController controller) {
        navigationController.setFragmentController(controller);
    }

    /**
     * Override this method to update the activity after view has been initialized and before any
     * fragment is loaded to container
     */
    protected void initializeView() {
    }

    /**
     * Override this method to provide an unpacking mechanism for activities bundle if any.
     *
     * @param bundle Instance of bundle sent by the calling activity
     */
    protected void unpackArguments(Bundle bundle) {
    }

    /**
     * Override this method to define the fragment to be loaded when first time activity is initiated.
     */
    protected void loadFirstFragment() {
    }

    /**
     * Override this method to provide a custom implementation of {@link NavigationScreenInterceptor}
     *
     * @return A custom Instance of {@link NavigationScreenInterceptor} to manage navigation
     */
    protected NavigationScreenInterceptor onSetNavigationScreenInterceptor() {
        return null;
    }

    /**
     * Called when View has been initialized
     */
    protected void onViewInitialized() {
    }

    /**
     * Override this method to provide an instance of {@link BaseActivity.ViewHolder}
     *
     * @param activity Instance of {@link Activity}, this can be used as an argument for ButterKnife binder
     * @return Instance of {@link BaseActivity.ViewHolder}
     */
    protected abstract VH onCreateViewHolder(Activity activity);

    /**
     * Returns the instance of {@link NavigationController}
     *
     * @return NavigationController instance
     */
    public NavigationController getNavigationController() {
        return navigationController;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // A fresh receiver is created on every start. The logout and app version actions are
        // always added, including to a filter returned by a subclass.
        IntentFilter filter = onCreateBroadcastReceiverWithIntentFilter();
        if (filter == null)
            filter = new IntentFilter();
        filter.addAction("broadcast_action_logout");
        filter.addAction("broadcast_update_app_version");
        broadcastReceiver = new MBroadCastReceiver();
        // Registered in onStart and unregistered in onStop, so these broadcasts are not delivered
        // while the activity is stopped.
        registerReceiver(broadcastReceiver, filter);
        isReceiverRegistered = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag keeps a second onStop from unregistering twice, which would throw
        // IllegalArgumentException.
        if (isReceiverRegistered) {
            unregisterReceiver(broadcastReceiver);
            isReceiverRegistered = false;
        }
    }

    /**
     * Creates the IntentFilter for the actions declared in the {@link Broadcasts} annotation.
     *
     * @return IntentFilter with the list of supported actions, or null if there are none.
     */
    protected IntentFilter onCreateBroadcastReceiverWithIntentFilter() {
        // Uses the annotation read in onCreate. createFilter yields null for an empty action list,
        // and onStart then starts from an empty filter.
        if (broadcasts == null)
            return null;
        return createFilter(broadcasts.actions());
    }

    /**
     * Override this method to handle broadcast receivers and take user desired actions.
     *
     * @param action String value of the broadcast event action.
     * @param intent Intent object that is passed in broadcast trigger.
     */
    protected void handleBroadcastAction(String action, Intent intent) {
        // action is never null here because MBroadCastReceiver drops null actions. Overrides must
        // call super to keep the logout and version callbacks.
        if (action.equals("broadcast_action_logout")) {
            onLogoutBroadcast();
        } else if (action.equals("broadcast_update_app_version")) {
            onUpdateVersionBroadcast();
        }
    }

    /**
     * Override this method to do desired actions when a global logout action broadcast is sent by the application.
     */
    protected void onLogoutBroadcast() {

    }

    @Override
    protected void onDestroy() {
        // bholder can still be null if creation stopped before the holder was built.
        if (bholder != null) {
            bholder.onDestroy();
        }
        for (BroadcastReceiver receiver : childBroadCastReceivers) {
            unregisterReceiver(receiver);
        }
        childBroadCastReceivers.clear();
        super.onDestroy();
    }

    /**
     * Returns whether activity is destroyed or not
     *
     * @return False if activity has been destroyed
     */
    public boolean isAlive() {
        return bholder != null && bholder.isAlive();
    }

    @Override
    public void requestFullscreen(boolean isFullScreen) {
        requestFullscreen(isFullScreen, null, null);
    }

    @Override
    public void requestFullscreen(boolean isFullScreen, View topView, View bottomView) {
        setFullScreenEnabled(isFullScreen, topView, bottomView);
    }

    /**
     * Lets the activity layout extend under the status and navigation bars.
     *
     * @param enabled True to set fullscreen
     */
    protected void setFullScreenEnabled(boolean enabled) {
        setFullScreenEnabled(enabled, null, null);
    }

    /**
     * Lets the activity layout extend under the status and navigation bars.
     *
     * @param resetPaddingIn [nullable] Padding for top of the screen will be applied to this view. Uses the view holder's top padding root if null.
     * @param resetPaddingOut [nullable] Padding for bottom of the screen will be applied to this view. Uses the view holder's bottom padding root if null.
     * @param enabled True to set fullscreen.
     */
    protected void setFullScreenEnabled(boolean enabled, View resetPaddingIn, View resetPaddingOut) {
        // rootView is always the decor view unless a subclass changes it.
        if (bholder.rootView == null)
            return;
        if (enabled) {
            enableFullScreenSizeSettings(resetPaddingIn, resetPaddingOut);
        } else {
            disableFullScreenSizeSettings(resetPaddingIn, resetPaddingOut);
        }
    }

    /**
     * Sets extra padding of the "status bar" height on top and the "nav bar" height on bottom.
     * And adds FLAG_LAYOUT_NO_LIMITS to window flags.
     *
     * @param resetPaddingIn [nullable] Padding for top of the screen will be applied to this view. Uses the view holder's top padding root if null.
     * @param resetPaddingOut [nullable] Padding for bottom of the screen will be applied to this view. Uses the view holder's bottom padding root if null.
     */
    protected void enableFullScreenSizeSettings(View resetPaddingIn, View resetPaddingOut) {
        int statusHeight = UIUtils.getStatusBarHeight(this);
        int navBarHeight = UIUtils.getNavBarHeight(this);
        // A null argument falls back to the holder's padding root. Both roots default to rootView,
        // so by default the single view branch runs.
        resetPaddingIn = resetPaddingIn != null ? resetPaddingIn:bholder.getRootForTopPadding();
        resetPaddingOut = resetPaddingOut != null ? resetPaddingOut:bholder.getRootForBottomPadding();
        // setPadding replaces all four sides, so one view needing both insets gets them in a
        // single call. Two calls would erase the first. For example, status 24 and nav 48 give (0,
        // 24, 0, 48). Left and right padding always become 0.
        if (resetPaddingIn == resetPaddingOut) {
            resetPaddingIn.setPadding(0, statusHeight, 0, navBarHeight);
        } else {
            resetPaddingOut.setPadding(0, 0, 0, navBarHeight);
            resetPaddingIn.setPadding(0, statusHeight, 0, 0);
        }
        // FLAG_LAYOUT_NO_LIMITS lets the window draw under the system bars. The paddings above
        // keep content clear of them.
        getWindow().setFlags(FLAG_LAYOUT_NO_LIMITS, FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Resets paddings for the top and bottom views.
     * And removes FLAG_LAYOUT_NO_LIMITS from window flags.
     *
     * @param resetPaddingIn [nullable] Padding for top of the screen will be reset on this view. Uses the view holder's top padding root if null.
     * @param resetPaddingOut [nullable] Padding for bottom of the screen will be reset on this view. Uses the view holder's bottom padding root if null.
     */
    protected  void disableFullScreenSizeSettings(View resetPaddingIn, View resetPaddingOut) {
        resetPaddingIn = resetPaddingIn != null ? resetPaddingIn: bholder.getRootForTopPadding();
        resetPaddingOut = resetPaddingOut != null ? resetPaddingOut: bholder.getRootForBottomPadding();
        // Zeroes every side, including any padding the layout declared itself.
        resetPaddingIn.setPadding(0,0,0,0);
        resetPaddingOut.setPadding(0,0,0,0);
        getWindow().clearFlags(FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void mRegisterReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        // Null arguments are ignored. A receiver already in the list is not registered again, so
        // each one is registered at most once.
        if (receiver == null || intentFilter == null)
            return;
        if (childBroadCastReceivers.contains(receiver))
            return;
        childBroadCastReceivers.add(receiver);
        registerReceiver(receiver, intentFilter);
    }

    @Override
    public void mUnregisterReceiver(BroadcastReceiver receiver) {
        if (receiver == null)
            return;
        // Only receivers registered through mRegisterReceiver are unregistered. Unregistering an
        // unknown receiver would throw IllegalArgumentException.
        if (!childBroadCastReceivers.contains(receiver))
            return;
        unregisterReceiver(receiver);
        childBroadCastReceivers.remove(receiver);
    }

    /**
     * Returns the StatusBarColor the window had when the activity was created.
     * @return Integer value of the color.
     */
    @Override
    public int getDefaultStatusBarColor() {
        return defaultStatusBarColor;
    }

    /**
     * Returns the NavigationBarColor the window had when the activity was created.
     * @return Integer value of the color.
     */
    @Override
    public int getDefaultNavigationBarColor() {
        return defaultNavigationBarColor;
    }

    /**
     * Convenience method to create an IntentFilter to manage broadcast actions
     *
     * @param actions Action to listen to
     * @return Instance of IntentFilter
     */
    protected IntentFilter createFilter(String... actions) {
        // Null or empty input gives null, not an empty filter.
        if (actions == null || actions.length == 0)
            return null;
        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) {
            intentFilter.addAction(action);
        }
        return intentFilter;
    }

    /**
     * Called when application version is updated.
     */
    protected void onUpdateVersionBroadcast() {
    }

    /**
     * Must be constructed after setContentView. It binds ButterKnife fields to the activity and
     * looks up the fragment container in the decor view.
     */
    public static class ViewHolder {
        ViewGroup fragmentContainer;
        View rootView;
        private boolean isAlive;

        private Unbinder unbinder;

        public ViewHolder(Activity activity) {
            unbinder = ButterKnife.bind(this, activity);
            rootView = activity.getWindow().getDecorView();
            // This is called from the constructor, so a subclass override runs before the
            // subclass's own fields are initialised and must not rely on them. -1 means no
            // fragment container.
            int containerId = onCreateFragmentContainer();
            if (containerId != -1)
                fragmentContainer = rootView.findViewById(containerId);

            isAlive = true;
        }

        protected int onCreateFragmentContainer() {
            return -1;
        }

        protected View getRootForBottomPadding() {
            return rootView;
        }

        protected View getRootForTopPadding() {
            return rootView;
        }

        boolean isAlive() {
            return isAlive;
        }


        /**
         * Marks the holder dead before unbinding, so isAlive is false from here on.
         */
        void onDestroy() {
            isAlive = false;
            if (unbinder != null)
                unbinder.unbind();
        }
    }

    /**
     * Receives broadcast actions and passes them to {@link BaseActivity#handleBroadcastAction(String, Intent)}.
     */
    private class MBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are dropped, so handleBroadcastAction never gets a null
            // action.
            if (intent == null)
                return;
            String action = intent.getAction();
            if (action == null)
                return;
            handleBroadcastAction(action, intent);
        }
    }
}
