/*
 * Turns a ScreenI enum value into either an Activity launch or a fragment swap inside one
 * container view, and moves back through the fragment back stack by screen name or by count.
 * loadScreen first lets the NavigationScreenInterceptor swap the requested screen. It then builds
 * the screen object through ScreenI.getScreen and branches on whether that object is an Activity
 * or a Fragment. Fragment work needs a FragmentController whose manager and container are both
 * non-null. Each fragment is added under its enum name as both tag and back stack entry name,
 * which is how popToScreen, sendBundle and the unique lookup find it later.
 */
package beta.framework.android.controls.screencontrols;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import beta.framework.android.exceptions.screenI.WrongScreenClassException;
import beta.framework.android.ui.base.BaseActivity;
import beta.framework.android.ui.base.BaseFragment;
import beta.framework.android.util.GeneralUtils;
import beta.framework.android.util.UIUtils;

import java.util.List;

@SuppressWarnings("unused")
public class NavigationController {

    /**
     * Returned by findScreenBackOrder when the fragment controller is missing or not ready; it
     * equals the -1 that the search yields when no tag matches.
     */
    public static final int POSITION_NONE = -1;
    private BaseActivity appCompatActivity;
    private FragmentController fragmentController;
    private NavigationScreenInterceptor navigationScreenInterceptor;

    public NavigationController(BaseActivity appCompatActivity, FragmentController fragmentController) {
        this.appCompatActivity = appCompatActivity;
        this.fragmentController = fragmentController;
    }

    /**
     * Passes isInResult as false, so an Activity is started for a result only when its annotation
     * sets alwaysStartForResult.
     */
    public void loadScreen(ScreenI screen, Bundle arguments) throws WrongScreenClassException {
        loadScreen(screen, arguments, false, false);
    }

    /**
     * Always asks for a result; isFragment decides whether the Activity result goes to the
     * fragment now in the container or to the host activity.
     */
    public void loadScreen(ScreenI screen, Bundle arguments, boolean isFragment) throws WrongScreenClassException {
        loadScreen(screen, arguments, true, isFragment);
    }

    public void loadScreen(ScreenI screen, Bundle arguments, boolean isInResult, boolean isFragment) throws WrongScreenClassException {
        boolean hasScreenOverride = false;
        // The interceptor is consulted unless the screen opts out, and a null screen is also
        // handed to it, so it may supply a replacement for null.
        if (!(screen != null && screen.ignoreOverrideScreen())) {
            if (navigationScreenInterceptor != null) {
                ScreenI overridedScreen = navigationScreenInterceptor.getOverridedScreen(screen);
                if (overridedScreen != null) {
                    screen = overridedScreen;
                    hasScreenOverride = true;
                }
            }
        }

        if (appCompatActivity == null || screen == null) return;

        // getScreen builds a new instance through the public no-arg constructor on each call, so
        // for an Activity screen an instance is created only to read its class; a null here means
        // construction failed.
        final Object screenObject = screen.getScreen();

        if (screenObject == null) return;

        if (screenObject instanceof Activity) {
            final Activity activity = (Activity) screenObject;
            // An overridden screen is never started for a result
            if (!hasScreenOverride && (screen.alwaysStartForResult() || isInResult)) {
                startSimpleActivityForResult(activity.getClass(), screen.requestCode(), arguments, isFragment);
                return;
            }
            changeActivity(activity.getClass(), arguments, screen.isSimpleActivity(), screen.isUnique());
            return;
        }
        // With no ready fragment controller the request is dropped silently; a screen that is
        // neither Activity nor Fragment throws only past this check.
        if (fragmentController == null || !fragmentController.isReady()) return;
        if (!(screenObject instanceof Fragment)) throw new WrongScreenClassException();

        // A unique screen already in the manager gets the new arguments and the stack is popped
        // down to its entry, leaving it on top instead of adding a second copy.
        if (screen.isUnique()) {
            Fragment screentagFragment = fragmentController.fragmentManager.findFragmentByTag(screen.getEnumName());
            if (screentagFragment != null) {
                screentagFragment.setArguments(arguments);
                popToScreen(screen);
                return;
            }
        }
        changeFragment((Fragment) screenObject, screen.getEnumName(), screen.shouldCleanBackStack(), screen.dontAddToBackstack(), screen.alwaysStartForResult() || isInResult, screen.requestCode(), arguments);
    }

    /**
     * Hides the keyboard, optionally empties the back stack, then replaces the container's
     * fragment with this one under fragmentTag.
     */
    private void changeFragment(Fragment fragment, String fragmentTag, boolean cleanBackStack, boolean dontAddToBackstack, boolean startForResult, int requestCode, Bundle arguments) {
        UIUtils.hideKeyboard(appCompatActivity);
        if (cleanBackStack)
            fragmentController.fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        fragment.setArguments(arguments);

        if (startForResult) {
            // The target is whichever fragment holds the container before the replace, so results
            // return to the screen that launched this one.
            Fragment originFragment = fragmentController.fragmentManager.findFragmentById(fragmentController.fragmentContainerId);
            if (originFragment != null) fragment.setTargetFragment(originFragment, requestCode);
        }

        final FragmentTransaction fragmentTransaction = fragmentController.fragmentManager.beginTransaction();

        // Custom animations are set before replace because a transaction applies them only to
        // operations added after them.
        if (navigationScreenInterceptor != null)
            navigationScreenInterceptor.onSetCustomAnimation(fragmentTransaction);

        fragmentTransaction.replace(fragmentController.fragmentContainerId, fragment, fragmentTag);
        // The entry is named after the tag so popToScreen and popScreens can later find it by enum
        // name.
        if (!dontAddToBackstack) fragmentTransaction.addToBackStack(fragmentTag);

        if (fragment instanceof BaseFragment)
            ((BaseFragment) fragment).setScreenName(fragmentTag);

        // commitAllowingStateLoss lets navigation proceed even after the activity state has been
        // saved, at the cost of this change possibly not being restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Arguments travel under the "bundle_extras" key. A screen that cleans the back stack clears
     * the task above the target, starts a new task and finishes the current activity.
     */
    private void changeActivity(Class<? extends Activity> activityClass, Bundle arguments, boolean isSimpleActivity, boolean isUnique) {
        final Intent intent = new Intent(appCompatActivity, activityClass);
        if (arguments != null) intent.putExtra("bundle_extras", arguments);
        if (isUnique) intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!isSimpleActivity) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!isSimpleActivity) appCompatActivity.finish();
        appCompatActivity.startActivity(intent);
    }

    public void setFragmentController(FragmentController fragmentController) {
        this.fragmentController = fragmentController;
    }

    /**
     * When isFragment is set, the result is routed to the fragment in the container; if none is
     * there, nothing is started, and any exception is printed and swallowed.
     */
    private void startSimpleActivityForResult(Class<? extends Activity> activityClass, int requestCode, Bundle arguments, boolean isFragment) {
        final Intent intent = new Intent(appCompatActivity, activityClass);
        if (arguments != null) intent.putExtra("bundle_extras", arguments);
        if (!isFragment) {
            appCompatActivity.startActivityForResult(intent, requestCode);
            return;
        }
        if (fragmentController != null && fragmentController.fragmentManager != null) {
            try {
                Fragment originFragment = fragmentController.fragmentManager.findFragmentById(fragmentController.fragmentContainerId);
                if (originFragment == null) return;
                originFragment.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setNavigationScreenInterceptor(NavigationScreenInterceptor navigationInterceptor) {
        this.navigationScreenInterceptor = navigationInterceptor;
    }

    /**
     * Returns the container fragment's tag, which equals the enum name for fragments added through
     * changeFragment.
     */
    public String getCurrentFragmentName() {
        if (fragmentController != null && fragmentController.isReady()) {
            Fragment originFragment = fragmentController.fragmentManager.findFragmentById(fragmentController.fragmentContainerId);
            if (originFragment == null) return null;
            return originFragment.getTag();
        }
        return null;
    }

    public boolean hasFragments() {
        // Counts back stack entries, not added fragments, so a screen added with
        // dontAddToBackstack is not counted.
        return fragmentController != null && fragmentController.isReady() && fragmentController.fragmentManager.getBackStackEntryCount() > 0;
    }

    /**
     * Send arguments to a specifc Fragment
     *
     * @param screen         The target screen
     * @param bundle         The Bundle of arguments
     * @param requestCode    The request code
     * @param isFromActivity True if is from an activity
     * @return True if found the fragment
     */
    public boolean sendBundle(ScreenI screen, Bundle bundle, int requestCode, boolean isFromActivity) {
        if (fragmentController == null || fragmentController.fragmentManager == null || !fragmentController.isReady())
            return false;
        // The fragment is looked up by enum name as tag. Only a BaseFragment can receive the
        // bundle, so any other fragment yields false.
        final Fragment fragment = fragmentController.fragmentManager.findFragmentByTag(screen.getEnumName());

        if (fragment == null) return false;
        if (fragment instanceof BaseFragment) {
            BaseFragment baseFragment = (BaseFragment) fragment;
            baseFragment.receiveBundle(requestCode, bundle, isFromActivity);
            return true;
        }
        return false;
    }

    public boolean popToScreen(ScreenI screen) {
        return popToScreen(screen, false);
    }

    public boolean popToScreen(ScreenI screen, boolean includeTarget) {
        UIUtils.hideKeyboard(appCompatActivity);
        if (fragmentController == null || !(fragmentController.isReady())) return false;
        // Pops the entries above the one named after the screen; includeTarget pops that entry
        // too. The result is true only if something was popped.
        return fragmentController.fragmentManager
                .popBackStackImmediate(screen.getEnumName(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    public boolean popToRoot() {
        // MAX_VALUE makes the target index clamp to 0, so every entry above the first is popped
        // and the first is kept.
        return popScreens(Integer.MAX_VALUE, true);
    }

    public int findScreenBackOrder(ScreenI screen) {
        if (fragmentController == null || !(fragmentController.isReady())) return POSITION_NONE;
        // Searches the manager's added fragments, not back stack entries, from the end, and
        // returns the list index of the last fragment tagged with the enum name.
        List<Fragment> fragmentList = fragmentController.fragmentManager.getFragments();
        int foundOrder = -1;
        for (int i = fragmentList.size() - 1; i >= 0; i--) {
            Fragment f = fragmentList.get(i);
            if (GeneralUtils.compareStrings(f.getTag(), screen.getEnumName())) {
                foundOrder = i;
                break;
            }
        }
        return foundOrder;
    }

    public boolean popScreens(int count) {
        return popScreens(count, true);
    }

    public boolean popScreens(int count, boolean includePresentStep) {
        UIUtils.hideKeyboard(appCompatActivity);
        if (fragmentController == null || !(fragmentController.isReady())) return false;
        int backStackEntryCount = fragmentController.fragmentManager.getBackStackEntryCount();
        if (backStackEntryCount == 0) return false;
        // For example, with 5 entries and count 2 the target index is 2. A flag of 0 pops entries
        // 3 and 4, while the inclusive flag also pops entry 2. Counts larger than the stack clamp
        // to index 0.
        final int targetBackStackIndex = Math.max(0, backStackEntryCount - count - 1);
        int targetBackStackID = fragmentController.fragmentManager.getBackStackEntryAt(targetBackStackIndex).getId();
        return fragmentController.fragmentManager.popBackStackImmediate(targetBackStackID, includePresentStep ? 0 : FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Methods a host exposes so screens can drive navigation without holding the controller.
     */
    public interface NavigationControllerInterface {
        void loadScreen(ScreenI screen, Bundle arguments);

        void loadScreenWithResult(ScreenI screen, Bundle arguments, boolean isFromActivity);

        boolean popToScreen(ScreenI screen);

        boolean popToScreen(ScreenI screen, boolean includeTarget);

        boolean popToRoot();

        boolean popScreens(int count);

        boolean popScreens(int count, boolean includePresentStep);

        boolean sendBundle(ScreenI target, Bundle bundle, int requestCode, boolean isFromActivity);

        void backPressed();

        int findScreenBackOrder(ScreenI screen);
    }

    /**
     * Bundles the manager and the container view used for every fragment operation; isReady
     * requires both to be non-null.
     */
    public static class FragmentController {
        ViewGroup fragmentContainer;
        FragmentManager fragmentManager;
        int fragmentContainerId;

        public FragmentController(FragmentManager fragmentManager, ViewGroup fragmentContainer) {
            this.fragmentManager = fragmentManager;
            this.fragmentContainer = fragmentContainer;
            // The id is read once here, so the container must be non-null at construction.
            this.fragmentContainerId = fragmentContainer.getId();
        }

        boolean isReady() {
            return fragmentContainer != null && fragmentManager != null;
        }
    }
}
