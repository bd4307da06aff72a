package mobi.renvelin.android.ui.views.visitcodegenerator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Graphic visit code: each decimal digit of a code is shown as a pair of cells (first, second) of
 * a rows x columns grid. Which pair stands for which digit depends on the visit id and the salt,
 * so the doctor's screen (GenerateCodeView) and the entering side (EnterCodeView) agree only for
 * the same visit and settings.
 */
public class VisitCodeGenerator {

    private static final int DIGITS = 10;

    private final List<int[]> digitPairs;

    public VisitCodeGenerator(long visitId, Settings settings) {
        int cells = settings.rows * settings.columns;
        List<int[]> pairs = new ArrayList<>();
        for (int first = 0; first < cells; first++)
            for (int second = 0; second < cells; second++)
                if (first != second) pairs.add(new int[]{first, second});
        Collections.shuffle(pairs, new Random(visitId * 31 + settings.salt));
        digitPairs = new ArrayList<>(pairs.subList(0, Math.min(DIGITS, pairs.size())));
    }

    /**
     * One pair of cell indexes per digit of the token; other characters are skipped.
     */
    int[][] encode(String token) {
        List<int[]> code = new ArrayList<>();
        for (char c : token.toCharArray()) {
            if (c >= '0' && c <= '9' && c - '0' < digitPairs.size()) code.add(digitPairs.get(c - '0'));
        }
        return code.toArray(new int[0][]);
    }

    /**
     * The digit the pair stands for, or "" for a pair that stands for none.
     */
    public String decodeCodeToDecimal(int first, int second) {
        for (int digit = 0; digit < digitPairs.size(); digit++) {
            int[] pair = digitPairs.get(digit);
            if (pair[0] == first && pair[1] == second) return String.valueOf(digit);
        }
        return "";
    }

    /**
     * Grid size, number of pairs in a code and the salt mixed with the visit id.
     */
    public static class Settings {
        final int rows;
        final int columns;
        final int codeLength;
        final long salt;

        public Settings(int rows, int columns, int codeLength, long salt) {
            this.rows = rows;
            this.columns = columns;
            this.codeLength = codeLength;
            this.salt = salt;
        }
    }
}
