/*
 * Draws a token as a row of small grids, one per encoded digit, scaled to the width it is given.
 * initCodeGenerator must come before initArray: it makes the VisitCodeGenerator whose encode turns
 * the token into cell pairs, and its settings give the grid shape. initArray then asks for a new
 * layout because the height depends on the number of grids. onMeasure and onDraw both size cells
 * with cellSize.
 */
package mobi.renvelin.android.ui.views.visitcodegenerator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a token as its graphic code: one small grid per digit, the pair's first cell marked 1 and
 * its second marked 2.
 */
public class GenerateCodeView extends View {

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint firstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private VisitCodeGenerator generator;
    private VisitCodeGenerator.Settings settings;
    private int[][] code = new int[0][];

    public GenerateCodeView(Context context) {
        this(context, null);
    }

    public GenerateCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        gridPaint.setColor(Color.GRAY);
        firstPaint.setColor(Color.parseColor("#2E7D32"));
        secondPaint.setColor(Color.parseColor("#81C784"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void initCodeGenerator(long visitId, VisitCodeGenerator.Settings settings) {
        this.settings = settings;
        this.generator = new VisitCodeGenerator(visitId, settings);
    }

    public void initArray(String token) {
        // A missing generator or token gives no grids, so the view measures zero high and draws
        // nothing.
        code = generator == null || token == null ? new int[0][] : generator.encode(token);
        requestLayout();
        invalidate();
    }

    public void onDestroy() {
        code = new int[0][];
        generator = null;
    }

    /** Side of one cell: the grids share the width with a one-cell gap between them. */
    private float cellSize(int width) {
        if (settings == null || code.length == 0) return 0;
        // Grids and gaps are counted in cells: 4 digits in 3 columns need 4*3 + 3 = 15 cells, so a
        // 300 px width gives 20 px cells.
        int cellsAcross = code.length * settings.columns + (code.length - 1);
        return (float) width / cellsAcross;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is rows cells, rounded up: 3 rows of 20 px give 60 px, which resolveSize then
        // fits to the parent's spec.
        int height = settings == null ? 0 : (int) Math.ceil(cellSize(width) * settings.rows);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellSize(getWidth());
        if (cell <= 0) return;
        textPaint.setTextSize(cell / 2);
        for (int i = 0; i < code.length; i++) {
            // Each grid starts columns + 1 cells after the one before it: with 3 columns and 20 px
            // cells, grid 2 starts at 160 px.
            float left = i * (settings.columns + 1) * cell;
            for (int index = 0; index < settings.rows * settings.columns; index++) {
                float x = left + (index % settings.columns) * cell;
                float y = (index / settings.columns) * cell;
                String mark = null;
                if (index == code[i][0]) {
                    canvas.drawRect(x, y, x + cell, y + cell, firstPaint);
                    mark = "1";
                } else if (index == code[i][1]) {
                    canvas.drawRect(x, y, x + cell, y + cell, secondPaint);
                    mark = "2";
                }
                // The outline is drawn after the fill so the stroke stays visible over a marked
                // cell.
                canvas.drawRect(x, y, x + cell, y + cell, gridPaint);
                if (mark != null) canvas.drawText(mark, x + cell / 2, y + cell * 0.68f, textPaint);
            }
        }
    }
}
