/*
 * Round-trips a four-digit token through VisitCodeGenerator and EnterCodeView. encode turns the
 * token into cell pairs, tap clicks each pair's cells in the view's grid, the end listener hands
 * the collected pairs back, and decode turns each pair into one decimal digit. A generator built
 * with a different first argument must not decode the same taps to the same token.
 */
package mobi.renvelin.android.ui.views.visitcodegenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The graphic visit code: the doctor's token, shown as cell pairs and tapped in on the other
 * side's grid, decodes back to the token for the same visit only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisitCodeTest {

    private final VisitCodeGenerator.Settings settings = new VisitCodeGenerator.Settings(3, 3, 4, 10L);
    /**
     * Filled only by the end listener, so it stays null until the code is complete.
     */
    private int[][] entered;

    private void tap(EnterCodeView view, int cell) {
        // Cell index to grid position: row is cell / 3, column is cell % 3; for example, cell 5 is
        // row 1, column 2.
        ViewGroup row = (ViewGroup) view.getChildAt(cell / 3);
        row.getChildAt(cell % 3).performClick();
    }

    private static String decode(VisitCodeGenerator generator, int[][] code) {
        StringBuilder token = new StringBuilder();
        // Each pair decodes to one decimal, and the decimals are joined in order.
        for (int[] pair : code) token.append(generator.decodeCodeToDecimal(pair[0], pair[1]));
        return token.toString();
    }

    @Test
    public void tokenShownAndTappedInDecodesBackForSameVisitOnly() {
        int[][] shown = new VisitCodeGenerator(42, settings).encode("2907");
        assertEquals(4, shown.length);

        EnterCodeView view = new EnterCodeView(ApplicationProvider.getApplicationContext());
        view.initCodeGenerator(42, settings);
        view.setEnterCodeEndListener(code -> entered = code);

        // A first cell tapped twice is taken back.
        tap(view, shown[0][0]);
        tap(view, shown[0][0]);
        for (int i = 0; i < shown.length; i++) {
            tap(view, shown[i][0]);
            // The listener has not fired before the last pair's second cell.
            if (i == shown.length - 1) assertNull(entered);
            tap(view, shown[i][1]);
        }

        assertEquals("2907", decode(new VisitCodeGenerator(42, settings), entered));
        assertNotEquals("2907", decode(new VisitCodeGenerator(43, settings), entered));
    }
}
