/*
 * Base for screens hosted in an activity. In onCreate it reads the class's Container and
 * Broadcasts annotations, which then choose the layout, window bar colors, light-bar flags,
 * fullscreen request and broadcast actions. The host activity is kept as a navigation, command or
 * UI interface only when it implements that interface, and calls through a missing one are
 * skipped. onCreateView builds the subclass ViewHolder, applies arguments or a result bundle that
 * arrived while no view existed, and registers a receiver. onDestroyView reverses the bar flags,
 * fullscreen request and receiver, and bundles pass between fragments through the target fragment
 * or the navigation controller.
 */
package beta.framework.android.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import beta.framework.android.annotations.Broadcasts;
import beta.framework.android.annotations.Container;
import beta.framework.android.controls.screencontrols.NavigationController;
import beta.framework.android.controls.screencontrols.ScreenHelper;
import beta.framework.android.controls.screencontrols.ScreenI;
import beta.framework.android.ui.dialogs.manager.DialogsManager;
import beta.framework.android.util.GeneralUtils;
import beta.framework.android.util.PermissionsUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<VH extends BaseFragment.ViewHolder> extends Fragment {


    public static final int REQUEST_CODE_NONE = -1;
    private Container container;
    private Broadcasts broadcasts;
    private NavigationController.NavigationControllerInterface navigationControllerInterface;
    private BaseCommandsInterface baseCommandsInterface;
    private BaseUiInterface baseUiInterface;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Bundle sent by another fragment and its request code, held until delivered; clearResult
     * resets them to null and -1.
     */
    private Bundle result;
    private int requetCode;
    /**
     * Dialogs queued by showDialogAfterOnStart, shown by the next onStart and then dropped.
     */
    private Dialog dialogAfterStart;
    private DialogFragment dialogFragmentAfterStart;
    private String screenName;
    /**
     * Light-bar state of the window captured when the view was created, so the restore methods can
     * return the window to it on onDestroyView.
     */
    private boolean wasUsingLightStatusBar, wasUsingLightNavigationBar;
    /**
     * argsChanged marks arguments set after onCreate while no live view existed; isCreated tells
     * setArguments whether onCreate has already unpacked.
     */
    protected boolean argsChanged, isCreated;
    public VH bholder;

    /**
     * Called from onCreateView with the inflated root; the result is stored in bholder, which
     * isAlive, setArguments and the padding lookups read.
     */
    protected abstract VH onCreateViewHolder(View rootView);

    /**
     * With no Container annotation this returns 0, so such a subclass supplies its own layout by
     * overriding.
     */
    protected int onCreateLayout() {
        return container != null ? container.layout() : 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if(activity instanceof NavigationController.NavigationControllerInterface){
            this.navigationControllerInterface = (NavigationController.NavigationControllerInterface)activity;
        }
        if(activity instanceof BaseCommandsInterface) baseCommandsInterface = (BaseCommandsInterface) activity;
        if(activity instanceof BaseUiInterface) baseUiInterface = (BaseUiInterface) activity;
        Bundle args = getArguments();
        if(args != null){
            unpackArguments(args);
        }
        // Annotations are read after unpackArguments, so an override of unpackArguments called
        // from here still sees container and broadcasts as null.
        container = getClass().getAnnotation(Container.class);
        broadcasts = getClass().getAnnotation(Broadcasts.class);
        isCreated = true;
    }

    protected void unpackArguments(Bundle bundle) {
        // Override and unpack arguments if needed
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isCreated = false;
    }

    public void showToast(String msg) {
        GeneralUtils.showToast(getContext(), msg);
    }

    public void showToast(int resId) {
        if (resId > 0) GeneralUtils.showToast(getContext(), resId);
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // With no live view the new arguments wait for onCreateView, or for onCreate if it has not
        // yet run; with a live view they are unpacked and reported at once.
        if (bholder == null || !bholder.isAlive()) {
            if(isCreated) {
                argsChanged = true;
            }
        } else {
            if (args != null) {
                unpackArguments(args);
            }
            onArgumentsChanged();
        }
    }


    protected void onArgumentsChanged() {
        // Override and handle new arguments if needed
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned root to the parent.
        View rootView = inflater.inflate(onCreateLayout(), container, false);
        bholder = onCreateViewHolder(rootView);
        // Arguments that arrived between onCreate and this view are unpacked only now, after
        // bholder exists, so overrides can touch views.
        if(argsChanged){
            Bundle args = getArguments();
            if(args != null){
                unpackArguments(args);
            }
            argsChanged = false;
        }
        changeStatusBarColor();
        changeNavigationBarColor();
        requestFullscreen();
        // A receiver is registered only when the host implements BaseCommandsInterface and the
        // subclass yields a non-null filter.
        if(baseCommandsInterface != null) {
            IntentFilter filter = onCreateIntentFilter();
            if(filter != null){
                broadcastReceiver = new MBroadCastReceiver();
                baseCommandsInterface.mRegisterReceiver(broadcastReceiver, filter);
            }
        }
        applyStatusBarFlags();
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)applyNavigationBarFlags();
        // A deferred bundle is delivered after the holder is built, then cleared so it is handled
        // once.
        if(result != null) {
            onFragmentBundleReceive(requetCode, result);
        }
        clearResult();
        return rootView;
    }

    protected void onFragmentBundleReceive(int requestCode,Bundle bundle){
        // Override to handle bundles sent to the current fragment
    }

    protected void changeStatusBarColor() {
        int color = getStatusBarColor();
        Activity activity = getActivity();
        if (activity == null) return;
        activity.getWindow().setStatusBarColor(color);
    }

    protected void changeNavigationBarColor() {
        int color = getNavigationBarColor();
        Activity activity = getActivity();
        if (activity == null) return;
        activity.getWindow().setNavigationBarColor(color);
    }

    @ColorInt
    protected int getStatusBarColor() {
        // Uses the annotation's color resource unless it is -1, then the host's default, then
        // black.
        return container != null && container.statusBarColor() != -1 ?
                getResources().getColor(container.statusBarColor()) :
                (baseUiInterface != null ? baseUiInterface.getDefaultStatusBarColor(): Color.BLACK);
    }

    @ColorInt
    protected int getNavigationBarColor() {
        return container != null && container.navigationBarColor() != -1 ?
                getResources().getColor(container.navigationBarColor()) :
                (baseUiInterface != null ? baseUiInterface.getDefaultNavigationBarColor()  : Color.BLACK);
    }

    @Deprecated
    protected void requestFullscreen() {
        if (shouldRequestFullscreen()) {
            // Runs from onCreateView after bholder is set, since the padding views are looked up
            // through it.
            if (baseCommandsInterface != null)
                baseCommandsInterface.requestFullscreen(true, overrideViewForTopPadding(), overrideViewForBottomPadding());
        }
    }

    @Deprecated
    protected void cancelFullscreen() {
        if (shouldRequestFullscreen()) {
            if (baseCommandsInterface != null) baseCommandsInterface.requestFullscreen(false);
        }
    }

    protected boolean mCheckPermissions(String[] permissions) {
        return PermissionsUtils.mCheckPermissions(getContext(), permissions);
    }

    public boolean mCheckAndRequestPermissions(String[] permissions, int requestCode) {
        // Success fires here only when everything is already granted and the returned value is
        // true.
        boolean granted = PermissionsUtils.checkAndRequestPermissions(this, permissions, requestCode);
        if(granted) onPermissionsRequestSuccess(requestCode);
        return granted;
    }

    protected void onPermissionsRequestSuccess(int requestCode){
        // Override to handle success
    }

    protected void onPermissionsRequestFailure(int requestCode){
        DialogsManager.showNoPermissionsDialog(getContext(), null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Success requires every entry granted: [GRANTED, DENIED] gives failure, and an empty
        // array, as when the request is interrupted, also gives failure.
        if(grantResults.length > 0){
            boolean commit = true;
            for(int i: grantResults){
                if(i != PackageManager.PERMISSION_GRANTED){
                    commit = false;
                    break;
                }
            }
            if(commit) onPermissionsRequestSuccess(requestCode);
            else onPermissionsRequestFailure(requestCode);
        } else {
            onPermissionsRequestFailure(requestCode);
        }
    }

    public void loadScreen(ScreenI screenI, Bundle arguments){
        if (navigationControllerInterface != null)
            navigationControllerInterface.loadScreen(screenI, arguments);
    }


    public void loadScreen(ScreenI screenI, Bundle arguments, boolean removeInterruption){
        if (navigationControllerInterface != null)
            navigationControllerInterface.loadScreenWithResult(screenI, arguments, removeInterruption);
    }

    public void backPressed(){
        if(navigationControllerInterface != null)
            navigationControllerInterface.backPressed();
    }

    protected boolean popToScreen(ScreenI screen){
        return navigationControllerInterface != null && navigationControllerInterface.popToScreen(screen);
    }

    protected boolean popToScreen(ScreenI screen, boolean immediate){
        return navigationControllerInterface != null && navigationControllerInterface.popToScreen(screen, immediate);
    }

    protected boolean popScreens(int steps){
        return navigationControllerInterface != null && navigationControllerInterface.popScreens(steps);
    }

    protected boolean popScreens(int steps, boolean immediate){
        return navigationControllerInterface != null && navigationControllerInterface.popScreens(steps, immediate);
    }


    /**
     * Routes through the navigation controller; returns false when the host has none.
     */
    protected boolean sendBundle(ScreenI screenI, Bundle bundle, int requestCode){
        return sendBundle(screenI, bundle, requestCode, false);
    }

    protected boolean sendBundle(ScreenI screenI, Bundle bundle, int requestCode, boolean immediate){
        return navigationControllerInterface != null && navigationControllerInterface.sendBundle(screenI, bundle, requestCode, immediate);
    }


    protected final boolean sendBundle(Bundle bundle){
       return sendBundle(bundle, false);
    }

    protected final boolean sendBundle(Bundle bundle, boolean immediately){
        // Delivers to the target fragment with the target request code; returns false when there
        // is no target or it is not a BaseFragment.
        Fragment target = this.getTargetFragment();
        if(target == null){
           return false;
        } else if(target instanceof BaseFragment) {
            ((BaseFragment)target).receiveBundle(getTargetRequestCode(), bundle, immediately);
            return true;
        } else
           return  false;
    }

    public final void receiveBundle(int reqCode, Bundle bundle, boolean immediate) {
       result = bundle;
       requetCode = reqCode;
       // A null bundle cancels any bundle still pending rather than being delivered.
       if(bundle == null) {
           clearResult();
           return;
       }
       // Immediate bundles are handled now; others wait for the next onCreateView.
       if(immediate) {
           onFragmentBundleReceive(requetCode, result);
           clearResult();
       }
    }

    private void clearResult() {
        result = null;
        requetCode = -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A bundle still held when the view goes is discarded, so deferred delivery only survives
        // when it arrives while no view exists.
        clearResult();
        cancelFullscreen();
        // Unbinding marks the holder dead, so later setArguments calls defer to the next
        // onCreateView.
        if(bholder != null)
            bholder.unbind();
        if(baseCommandsInterface != null) {
            baseCommandsInterface.mUnregisterReceiver(broadcastReceiver);
        }
        // Restore uses the states captured in onCreateView, and is guarded by version like apply.
        restoreStatusBarFlag();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) restoreNavigationBarFlag();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each queued dialog is shown on the first start after queuing only.
        if(dialogAfterStart != null){
            DialogsManager.showDialog(dialogAfterStart);
        }
        if(dialogFragmentAfterStart != null) {
            DialogsManager.showDialogFragment(getChildFragmentManager(),
                    dialogFragmentAfterStart);
        }
        dialogAfterStart = null;
        dialogFragmentAfterStart = null;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public boolean isAlive(){
        return bholder != null && bholder.isAlive();
    }

    protected boolean popToRoot() {
        return navigationControllerInterface != null && navigationControllerInterface.popToRoot();
    }

    protected int findScreenBackOrder(ScreenI screenI) {
       // Returns -1 when the host has no navigation controller.
       return navigationControllerInterface != null ? navigationControllerInterface.findScreenBackOrder(screenI) : -1;
    }

    protected void handleBroadcastAction(String action, Intent intent) {
        // Override and handle broadcasts
    }

    protected IntentFilter onCreateIntentFilter() {
        // No Broadcasts annotation means no filter, and onCreateView then registers no receiver.
        if(broadcasts == null) return null;
        String[] actions = broadcasts.actions();
        return createFilter(actions);
    }

    private void checkStatusBarFlag() {
        // Tests whether the light-status-bar bit is set in the decor view's visibility flags.
        wasUsingLightStatusBar = (getWindowUiFlags() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) > 0;
    }

    private void checkNavigationBarFlags() {
        wasUsingLightNavigationBar = (getWindowUiFlags() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) > 0;
    }

    private int getWindowUiFlags() {
        Activity activity = getActivity();
        // With no activity the flags read as 0, so the window counts as not light.
        if(activity == null) return 0;
        return activity.getWindow().getDecorView().getSystemUiVisibility();
    }

    protected int useStatusBarFlag() {
        // -1 leaves the status bar alone; 0 asks for a light status bar (dark icons), 1 for a
        // non-light one.
        return container != null ? container.statusBarFlag() : -1;
    }

    protected int useNavigationBarFlag() {
        return container != null ? container.navigationBarFlag() : -1;
    }

    private void applyNavigationBarFlags() {
        checkNavigationBarFlags();
        // Example: value 1 on a light window clears the bit here; restore later sees
        // wasUsingLightNavigationBar true and sets it again.
        switch (useNavigationBarFlag()){
            case 0:
                if(!wasUsingLightNavigationBar)setNavigationBarFlag(0);
                break;
            case 1:
                if(wasUsingLightNavigationBar)setNavigationBarFlag(1);
                break;
             // Do nothing
        }
    }

    private void applyStatusBarFlags() {
        checkStatusBarFlag();
        // Flags change only when the window differs from the wanted state; any other value falls
        // through untouched.
        switch (useStatusBarFlag()){
            case 0:
                if(!wasUsingLightStatusBar) setStatusBarFlag(0);
                break;
            case 1:
                if(wasUsingLightStatusBar)setStatusBarFlag(1);
                break;
                //Do nothing
        }
    }

    private void restoreStatusBarFlag() {
        // Mirrors applyStatusBarFlags using the state captured there, undoing only a change that
        // apply made.
        switch (useStatusBarFlag()){
            case 0:
                if(!wasUsingLightStatusBar) setStatusBarFlag(1);
                break;
            case 1:
                if(wasUsingLightStatusBar)setStatusBarFlag(0);
                break;
             // Do nothing
        }
    }

    // 0 sets the light flag, 1 toggles it back off, -1 leaves the flags untouched
    private void setStatusBarFlag(int flag) {
        if(flag == -1) return;
        Activity activity = getActivity();
        if(activity == null) return;
        View view = activity.getWindow().getDecorView();
        int flags = view.getSystemUiVisibility();
        switch (flag){
            case 0:
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                break;
            case 1:
                // XOR clears the bit only when it is set, so callers pass 1 only where the
                // captured state shows it on.
                flags ^= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                break;
        }
        view.setSystemUiVisibility(flags);
    }

    private void restoreNavigationBarFlag() {
        switch (useNavigationBarFlag()){
            case 0:
                if(!wasUsingLightNavigationBar) setNavigationBarFlag(1);
                break;
            case 1:
                if(wasUsingLightNavigationBar)setNavigationBarFlag(0);
                break;
            // Do nothing
        }
    }

    // 0 sets the light flag, 1 toggles it back off, -1 leaves the flags untouched
    private void setNavigationBarFlag(int flag) {
        if(flag == -1) return;
        Activity activity = getActivity();
        if(activity == null) return;
        View view = activity.getWindow().getDecorView();
        int flags = view.getSystemUiVisibility();
        switch (flag){
            case 0:
                flags |=  View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                break;
            case 1:
                flags ^= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                break;
        }
        view.setSystemUiVisibility(flags);
    }

    @Deprecated
    protected boolean shouldRequestFullscreen() {
        return container != null && container.fullscreen();
    }

    /*
     * Override to prevent parts of the view from being hidden
     */
    @Deprecated
    protected View overrideViewForTopPadding() {
        if (container == null) return null;
        if (container.topOffset() == -1) return null;
        // -2 selects the whole root view; other values are view ids found inside the root.
        if (container.topOffset() == -2) return bholder.getView();
        if (bholder.view == null) return null;
        return bholder.view.findViewById(container.topOffset());
    }

    /*
    Override to prevent parts of the view from being hidden
    */
    @Deprecated
    protected View overrideViewForBottomPadding() {
        if (container == null) return null;
        if (container.bottomOffset() == -1) return null;
        // Same encoding as the top offset: -1 none, -2 the root, else a view id.
        if (container.bottomOffset() == -2) return bholder.getView();
        if (bholder.view == null) return null;
        return bholder.view.findViewById(container.bottomOffset());
    }

    private class MBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no intent or no action never reach handleBroadcastAction.
            if(intent== null) return;
            String action = intent.getAction();
            if(action == null) return;
            handleBroadcastAction(action, intent);
        }
    }

    protected IntentFilter createFilter(String... actions) {
        // Null or empty actions yield null, which suppresses receiver registration.
        if(actions == null || actions.length == 0) return null;
        IntentFilter filter = new IntentFilter();
        for(String action: actions){
            filter.addAction(action);
        }
        return filter;
    }

    /**
     * Subclasses declare ButterKnife-annotated view fields; they are bound to the root in the
     * constructor and released by unbind.
     */
    public static class ViewHolder {
        View view;
        Unbinder unbinder;
        private boolean isAlive;

        public ViewHolder(View view) {
            this.view = view;
            this.unbinder = ButterKnife.bind(this, view);
            isAlive = true;
        }

        void unbind() {
            isAlive = false;
            unbinder.unbind();
        }

        public View getView() {
            return view;
        }

        public boolean isAlive() {
            return isAlive;
        }
    }

    /**
     * Only one of each kind is kept; a later call replaces an earlier one and null cancels it.
     */
    public void showDialogAfterOnStart(@Nullable DialogFragment dialogFragment) {
        dialogFragmentAfterStart = dialogFragment;
    }

    public void showDialogAfterOnStart(@Nullable Dialog dialog) {
        dialogAfterStart = dialog;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }

    public <S extends Enum<S>> S getCurrentSreen(Class<S> screenEnumClass)
    {
        // Maps screenName to a constant of the given enum through ScreenHelper.
        return ScreenHelper.getEnumByValue(screenEnumClass,screenName);
    }

    public <S extends Enum<S>> S getScreenByRequestCode(Class<S> screenEnumClass, int rCode)
    {
        return ScreenHelper.getScreenEnumByRequestCode(screenEnumClass,rCode);
    }

    public boolean handleBackPressed() {
        // Override to handle back pressed
        return false;
    }

}
