/*
 * Helpers for display units, reflective resource lookup and a glow effect on bitmaps, plus getters
 * that each return a list of drawable resource ids for one overlay sequence. The lists are rebuilt
 * on every call, so a caller may change its copy without affecting others, and the ids appear in
 * the order they are added.
 */
package com.jalnero.hitzee.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.jalnero.hitzee.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ResourceUtils {

    /**
     * Log tag, the class's simple name, "ResourceUtils".
     */
    private static final String TAG = ResourceUtils.class.getSimpleName();

    /**
     * Convert Dp to Pixel
     */
    public static int convDpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        // DisplayMetrics carries the current display's density, so the result differs between
        // devices.
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // applyDimension multiplies dp by the display density: 10 dp at density 2.0 gives 20.0 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        // The cast truncates, so 10.5 px becomes 10.
        return (int) px;
    }

    /**
     * Get the resource id of the named static field in the given resource class
     *
     * @param field name of the field
     * @return the id, or null if it can't be read
     */
    public static Integer getResourceIdFromString(String field, Class res) {
        // Stays null if the field is missing, not public, or cannot be read as an int, so callers
        // must check before unboxing.
        Integer id = null;
        try {
            // getField finds only public fields, inherited ones included; an unknown name throws
            // NoSuchFieldException, caught below.
            Field resourceField = res.getField(field);
            // getInt(null) reads a static field, which is why no instance is passed.
            id = resourceField.getInt(null);
        } catch (Exception e) {
            // The exception is logged with its stack trace and not rethrown.
            Log.e(TAG, "Failure to get drawable id.", e);
        }
        return id;
    }

    /**
     * Returns a new bitmap with src drawn over a blurred white copy of its opaque shape, giving a
     * glow. src is left unchanged and stays with the caller.
     */
    public static Bitmap highlightImage(Bitmap src) {
        // Pixels added to each dimension; since src is drawn at (0, 0), all of them lie right of
        // and below it. A 100×100 source gives a 196×196 result.
        int BUFF_SIZE = 96;

        // create new bitmap, which will be painted and becomes result image
        Bitmap bmOut = Bitmap.createBitmap(src.getWidth() + BUFF_SIZE, src.getHeight() + BUFF_SIZE, Bitmap.Config.ARGB_8888);
        // setup canvas for painting
        Canvas canvas = new Canvas(bmOut);

        // clear the canvas
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        // create a blur paint for capturing alpha
        Paint ptBlur = new Paint();
        // A blur radius of 15 px softens the edge of the captured alpha.
        ptBlur.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
        // extractAlpha fills this with the x and y at which the alpha bitmap must be drawn to line
        // up with src, since blurring grows it beyond src's bounds.
        int[] offsetXY = new int[2];
        // capture alpha into a bitmap
        Bitmap bmAlpha = src.extractAlpha(ptBlur, offsetXY);
        // create a color paint
        Paint ptAlphaColor = new Paint();
        // Opaque white, so the alpha bitmap, which holds only coverage, is painted as a white
        // halo.
        ptAlphaColor.setColor(0xFFFFFFFF);
        // paint color for captured alpha region (bitmap)
        canvas.drawBitmap(bmAlpha, offsetXY[0], offsetXY[1], ptAlphaColor);
        // free memory
        bmAlpha.recycle();

        // paint the image source
        canvas.drawBitmap(src, 0, 0, null);

        // return out final image
        return bmOut;
    }

    /**
     * Ten ids, in numeric order from 1 to 10; the getters below follow the same pattern with their
     * own counts.
     */
    public static ArrayList<Integer> getHelpOverlayImageResources() {
        ArrayList<Integer> imageResources = new ArrayList<>();
        imageResources.add(R.drawable.overlay_help_1);
        imageResources.add(R.drawable.overlay_help_2);
        imageResources.add(R.drawable.overlay_help_3);
        imageResources.add(R.drawable.overlay_help_4);
        imageResources.add(R.drawable.overlay_help_5);
        imageResources.add(R.drawable.overlay_help_6);
        imageResources.add(R.drawable.overlay_help_7);
        imageResources.add(R.drawable.overlay_help_8);
        imageResources.add(R.drawable.overlay_help_9);
        imageResources.add(R.drawable.overlay_help_10);
        return imageResources;
    }

    /**
     * Nine ids, separate from those of getHitingoOverlayImageResources below.
     */
    public static ArrayList<Integer> getHitingo48OverlayImageResource() {
        ArrayList<Integer> imageResources = new ArrayList<>();
        imageResources.add(R.drawable.hitingo_overlay_help_1);
        imageResources.add(R.drawable.hitingo_overlay_help_2);
        imageResources.add(R.drawable.hitingo_overlay_help_3);
        imageResources.add(R.drawable.hitingo_overlay_help_4);
        imageResources.add(R.drawable.hitingo_overlay_help_5);
        imageResources.add(R.drawable.hitingo_overlay_help_6);
        imageResources.add(R.drawable.hitingo_overlay_help_7);
        imageResources.add(R.drawable.hitingo_overlay_help_8);
        imageResources.add(R.drawable.hitingo_overlay_help_9);
        return imageResources;
    }

    /**
     * Eleven ids, the longest list in this class.
     */
    public static ArrayList<Integer> getWonderWallOverlayImageResource() {
        ArrayList<Integer> imageResources = new ArrayList<>();
        imageResources.add(R.drawable.wonderwall_overlay_1);
        imageResources.add(R.drawable.wonderwall_overlay_2);
        imageResources.add(R.drawable.wonderwall_overlay_3);
        imageResources.add(R.drawable.wonderwall_overlay_4);
        imageResources.add(R.drawable.wonderwall_overlay_5);
        imageResources.add(R.drawable.wonderwall_overlay_6);
        imageResources.add(R.drawable.wonderwall_overlay_7);
        imageResources.add(R.drawable.wonderwall_overlay_8);
        imageResources.add(R.drawable.wonderwall_overlay_9);
        imageResources.add(R.drawable.wonderwall_overlay_10);
        imageResources.add(R.drawable.wonderwall_overlay_11);
        return imageResources;
    }

    /**
     * Three ids; the four getters that follow each return a one-element list, the same type as the
     * longer sequences.
     */
    public static ArrayList<Integer> getMicroGamesHelpOverlayImageResources() {
        ArrayList<Integer> imageResources = new ArrayList<>();
        imageResources.add(R.drawable.microgames_overlay_1);
        imageResources.add(R.drawable.microgames_overlay_2);
        imageResources.add(R.drawable.microgames_overlay_3);
        return imageResources;
    }

    public static ArrayList<Integer> getMicroGame1OverlayImageResources() {
        ArrayList<Integer> imageResources = new ArrayList<>();
        imageResources.add(R.drawable.info_microgame_1);
        return imageResources;
    }

    public static ArrayList<Integer> getMicroGame2OverlayImageResources() {
        ArrayList<Integer> imageResources = new ArrayList<>();
        imageResources.add(R.drawable.info_microgame_2);
        return imageResources;
    }

    public static ArrayList<Integer> getMicroGame3OverlayImageResources() {
        ArrayList<Integer> imageResources = new ArrayList<>();
        imageResources.add(R.drawable.info_microgame_3);
        return imageResources;
    }

    public static ArrayList<Integer> getMicroGame4OverlayImageResources() {
        ArrayList<Integer> imageResources = new ArrayList<>();
        imageResources.add(R.drawable.info_microgame_4);
        return imageResources;
    }

    /**
     * Five ids.
     */
    public static ArrayList<Integer> getHitingoOverlayImageResources() {
        ArrayList<Integer> imageResources = new ArrayList<>();
        imageResources.add(R.drawable.overlay_help_hitingo_1);
        imageResources.add(R.drawable.overlay_help_hitingo_2);
        imageResources.add(R.drawable.overlay_help_hitingo_3);
        imageResources.add(R.drawable.overlay_help_hitingo_4);
        imageResources.add(R.drawable.overlay_help_hitingo_5);
        return imageResources;
    }

    /**
     * Four ids, as in the pyramid list below.
     */
    public static ArrayList<Integer> getLadderOverlayImageResources() {
        ArrayList<Integer> imageResources = new ArrayList<>();
        imageResources.add(R.drawable.overlay_help_ladders_1);
        imageResources.add(R.drawable.overlay_help_ladders_2);
        imageResources.add(R.drawable.overlay_help_ladders_3);
        imageResources.add(R.drawable.overlay_help_ladders_4);
        return imageResources;
    }

    public static ArrayList<Integer> getPyramidOverlayImageResources() {
        ArrayList<Integer> imageResources = new ArrayList<>();
        imageResources.add(R.drawable.overlay_help_pyramid_1);
        imageResources.add(R.drawable.overlay_help_pyramid_2);
        imageResources.add(R.drawable.overlay_help_pyramid_3);
        imageResources.add(R.drawable.overlay_help_pyramid_4);
        return imageResources;
    }

    /**
     * Seven ids.
     */
    public static ArrayList<Integer> getCircleOverlayImageResources() {
        ArrayList<Integer> imageResources = new ArrayList<>();
        imageResources.add(R.drawable.overlay_help_circles_1);
        imageResources.add(R.drawable.overlay_help_circles_2);
        imageResources.add(R.drawable.overlay_help_circles_3);
        imageResources.add(R.drawable.overlay_help_circles_4);
        imageResources.add(R.drawable.overlay_help_circles_5);
        imageResources.add(R.drawable.overlay_help_circles_6);
        imageResources.add(R.drawable.overlay_help_circles_7);
        return imageResources;
    }

    /**
     * A one-element list, like the single micro-game getters.
     */
    public static ArrayList<Integer> getCounterOverlayImageResources() {
        ArrayList<Integer> imageResources = new ArrayList<>();
        imageResources.add(R.drawable.overlay_help_counter);
        return imageResources;
    }
}
