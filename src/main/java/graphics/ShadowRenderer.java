/*
 * Holds the paints, path and colors used to draw a shadow. The constructor sets up a black shadow,
 * a transparent fill and a dithered fill-style blur paint, plus a copy paint cloned from it.
 * applyColor recolors the three shadow stops and the color paint. The static color and position
 * arrays are shared by every instance.
 */
package graphics;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/**
 * Methods for rendering a shadow.
 */
public class ShadowRenderer {
    public final Path path;
    public Paint fillPaint;
    public final Paint colorPaint;
    public int shadowStartColor;
    public int shadowMiddleColor;
    public int shadowEndColor;

    public final Paint blurPaint;
    public final Paint copyPaint;


    /**
     * Static, so one array serves every instance; it holds zeros until something fills it.
     */
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowPositions = new float[]{0.0F, 0.5F, 1.0F};
    public static final int[] rimColors = new int[4];
    /**
     * The first two stops both sit at 0.0, one more stop than shadowPositions has.
     */
    public static final float[] rimPositions = new float[]{0.0F, 0.0F, 0.5F, 1.0F};

    public ShadowRenderer() {
        this.path = new Path();
        this.fillPaint = new Paint();
        this.colorPaint = new Paint();
        // colorPaint must already exist here because applyColor sets its color.
        applyColor(Color.BLACK);
        fillPaint.setColor(Color.TRANSPARENT);

        this.blurPaint = new Paint(Paint.DITHER_FLAG);
        this.blurPaint.setStyle(Paint.Style.FILL);
        // The Paint copy constructor carries over the dither flag and fill style set on blurPaint.
        this.copyPaint = new Paint(blurPaint);
    }

    public void applyColor(int color) {
        // the given color with the alpha of the shadow's start, middle and end
        shadowStartColor = ColorUtils.setAlphaComponent(color, 68);
        // With color 0xFF000000, the start is 0x44000000 (alpha 68 of 255), the middle 0x14000000
        // (alpha 20) and the end fully transparent.
        shadowMiddleColor = ColorUtils.setAlphaComponent(color, 20);
        shadowEndColor = ColorUtils.setAlphaComponent(color, 0);
        // Only colorPaint is updated; fillPaint keeps its own color.
        colorPaint.setColor(shadowStartColor);
    }
}
