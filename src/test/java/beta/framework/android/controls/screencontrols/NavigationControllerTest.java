/*
 * Checks the back stack that NavigationController keeps for each kind of screen, and the bundles
 * that ScreenI.createBundleArgs builds. Each test starts from a freshly set up HostActivity.
 * Screens are loaded through load, which also runs pending main-thread work. State is read as the
 * list of back stack entry names plus the controller's current fragment name. TestScreen gives one
 * constant per ScreenHolder option and two BundleArgs layouts.
 */
package beta.framework.android.controls.screencontrols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import beta.framework.android.exceptions.bundlefactory.ArgumentClassMissmatchInstanceException;
import beta.framework.android.ui.base.BaseActivity;

/**
 * Back stack rules of NavigationController (unique, shouldCleanBackStack, dontAddToBackstack) and
 * ScreenI.createBundleArgs, driven through a BaseActivity host as the app's MainActivity does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationControllerTest {

    /**
     * The class is public and static, with a public no-argument constructor, because the fragment
     * manager must be able to create it again.
     */
    public static class PlainFragment extends Fragment {
        public PlainFragment() {
        }
    }

    public static class UniqueFragment extends Fragment {
        public UniqueFragment() {
        }
    }

    /**
     * Each constant's annotations set the fragment class and back stack flags; the assertions
     * expect back stack entries named after the constants.
     */
    enum TestScreen implements ScreenI {
        @ScreenHolder(PlainFragment.class)
        PLAIN,
        @ScreenHolder(PlainFragment.class)
        OTHER,
        @ScreenHolder(value = UniqueFragment.class, unique = true)
        UNIQUE,
        @ScreenHolder(value = PlainFragment.class, shouldCleanBackStack = true)
        CLEAN,
        @ScreenHolder(value = PlainFragment.class, dontAddToBackstack = true)
        NO_STACK,
        /**
         * Keys and types match by position: id is an int, name a String and flag a boolean.
         */
        @BundleArgs(keys = {"id", "name", "flag"}, types = {int.class, String.class, boolean.class})
        @ScreenHolder(PlainFragment.class)
        WITH_ARGS,
        @BundleArgs(keys = "text", types = CharSequence.class)
        @ScreenHolder(PlainFragment.class)
        WITH_TEXT
    }

    /**
     * Host whose fragment container is the window's content frame.
     */
    public static class HostActivity extends BaseActivity<HostActivity.Holder> {

        @Override
        public void setContentView(int layoutResID) {
            // The layout id is ignored and a bare FrameLayout is used, so the host needs no layout
            // resource.
            super.setContentView(new FrameLayout(this));
        }

        @Override
        protected Holder onCreateViewHolder(Activity activity) {
            return new Holder(activity);
        }

        public static class Holder extends BaseActivity.ViewHolder {
            public Holder(Activity activity) {
                super(activity);
            }

            @Override
            protected int onCreateFragmentContainer() {
                return android.R.id.content;
            }
        }
    }

    private HostActivity activity;
    private FragmentManager fm;

    @Before
    public void setUp() {
        // setup takes the activity through create, start and resume, so fragment transactions can
        // be committed.
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
    }

    private void load(TestScreen screen, Bundle args) {
        activity.loadScreen(screen, args);
        // Runs the work the load queued on the main looper, such as fragment transactions, before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> backStack() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) names.add(fm.getBackStackEntryAt(i).getName());
        return names;
    }

    private String current() {
        return activity.getNavigationController().getCurrentFragmentName();
    }

    @Test
    public void plainScreensStackUpAndPopBack() {
        load(TestScreen.PLAIN, null);
        load(TestScreen.OTHER, null);
        load(TestScreen.PLAIN, null);

        // Loading a screen that is already on the stack adds another entry for it.
        assertEquals(List.of("PLAIN", "OTHER", "PLAIN"), backStack());
        assertEquals("PLAIN", current());

        // popToScreen removes the entry above OTHER and returns true because OTHER has an entry.
        assertTrue(activity.popToScreen(TestScreen.OTHER));
        assertEquals(List.of("PLAIN", "OTHER"), backStack());
        assertEquals("OTHER", current());
    }

    @Test
    public void uniqueScreenIsReusedWithNewArguments() {
        Bundle first = new Bundle();
        first.putInt("n", 1);
        load(TestScreen.UNIQUE, first);
        // The fragment is kept so the test can check later that the same instance is shown again.
        Fragment unique = fm.findFragmentByTag("UNIQUE");
        load(TestScreen.PLAIN, null);
        load(TestScreen.OTHER, null);

        Bundle second = new Bundle();
        second.putInt("n", 2);
        // UNIQUE sits at the bottom of the stack, so this load pops PLAIN and OTHER instead of
        // adding an entry.
        load(TestScreen.UNIQUE, second);

        // Popped back to the one instance, which got the new arguments; nothing was added.
        assertEquals(List.of("UNIQUE"), backStack());
        assertSame(unique, fm.findFragmentByTag("UNIQUE"));
        assertEquals(2, unique.getArguments().getInt("n"));
        assertEquals("UNIQUE", current());
    }

    @Test
    public void cleanBackStackScreenReplacesWholeStack() {
        load(TestScreen.PLAIN, null);
        load(TestScreen.OTHER, null);
        // Both PLAIN and OTHER are dropped when CLEAN loads.
        load(TestScreen.CLEAN, null);

        assertEquals(List.of("CLEAN"), backStack());
        assertEquals("CLEAN", current());
    }

    @Test
    public void screenWithoutBackStackEntryIsShownButNotKept() {
        load(TestScreen.PLAIN, null);
        load(TestScreen.NO_STACK, null);

        assertEquals("NO_STACK", current());
        assertEquals(List.of("PLAIN"), backStack());
        // popToScreen finds no entry for it.
        assertFalse(activity.popToScreen(TestScreen.NO_STACK));
    }

    @Test
    public void createBundleArgsFollowsAnnotation() {
        Bundle b = TestScreen.WITH_ARGS.createBundleArgs(7, "name", true);
        assertEquals(7, b.getInt("id"));
        assertEquals("name", b.getString("name"));
        assertTrue(b.getBoolean("flag"));

        // Values are matched by position; a null value leaves its key out.
        Bundle partial = TestScreen.WITH_ARGS.createBundleArgs(3, null);
        assertEquals(3, partial.getInt("id"));
        assertFalse(partial.containsKey("name"));

        // No annotation or no values give no bundle.
        assertNull(TestScreen.PLAIN.createBundleArgs(1, "x"));
        assertNull(TestScreen.WITH_ARGS.createBundleArgs());
    }

    @Test(expected = ArgumentClassMissmatchInstanceException.class)
    public void createBundleArgsRejectsValueOfWrongType() {
        // A String is given where the first key is declared an int.
        TestScreen.WITH_ARGS.createBundleArgs("not an int");
    }

    @Test
    public void createBundleArgsTakesValueOfADeclaredSupertype() {
        // A String passes for the declared CharSequence and comes back as the same text.
        Bundle b = TestScreen.WITH_TEXT.createBundleArgs("hello");
        assertEquals("hello", b.getString("text"));
    }
}
