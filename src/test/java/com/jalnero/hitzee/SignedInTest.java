package com.jalnero.hitzee;

import android.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;

import kankan.wheel.widget.WheelView;

/**
 * The fixture of the tests that begin on the main games carousel: after ServedTest's server, a
 * new user signed in through the start, as TestHost.signIn takes it.
 */
public abstract class SignedInTest extends ServedTest {

    protected MainActivity main;

    @Before
    public void signIn() {
        main = TestHost.signIn();
    }

    /** The full screen in main_content_frame. */
    protected Fragment screen() {
        return main.getFragmentManager().findFragmentById(R.id.main_content_frame);
    }

    /** The screen over it in main_frame, or null. */
    protected Fragment overlay() {
        return main.getFragmentManager().findFragmentById(R.id.main_frame);
    }

    /** The text of a TextView, or the number of a PointsView. */
    protected String text(int id) {
        View view = main.findViewById(id);
        View text = view instanceof TextView ? view : view.findViewById(R.id.points);
        return ((TextView) text).getText().toString();
    }

    /** A game's card name and hits, e.g. "Card 1\n0/100 ". */
    protected String card() {
        return text(R.id.card_view);
    }

    /** The number that the counter's six wheels show. */
    protected int counter() {
        int value = 0;
        for (int id : new int[]{R.id.digit_0, R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4, R.id.digit_5}) {
            value = value * 10 + ((WheelView) main.findViewById(id)).getCurrentItem();
        }
        return value;
    }
}
