/*
 * Builds a three-page carousel for the main page. createPreviewFragment wraps any page index into
 * 0..2 and maps it to a preview fragment, which one of three static factories creates from an
 * argument Bundle. When the view is created, onViewCreated sends a FrameCommand, sets the title,
 * shows the top-right area and writes the credit count into cardsNo. onResume writes that count
 * again, so it reflects credits that changed while the fragment was not in front. The base
 * carousel reads 0.5 and 0.7 as its default small and big scales.
 */
package com.jalnero.hitzee.fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.fragments.carousel.CarouselFragment;
import com.jalnero.hitzee.fragments.carousel.PreviewFragment;
import com.jalnero.hitzee.fragments.microgames.Game11PreviewFragment;
import com.jalnero.hitzee.objects.commands.FrameCommand;
import com.jalnero.hitzee.objects.commands.listeners.FrameCommandListener;
import com.jalnero.hitzee.utils.HitzeeSettings;

public class MainPageCarouselFragment extends CarouselFragment {

    /**
     * Holds the credits TextView found in onViewCreated. It stays null when the layout lacks that
     * view, so both writers check it first.
     */
    public TextView cardsNo;

    /**
     * Packs position, layout id, scale, the game fragment class name and the content container id
     * into a Bundle. Fragment.instantiate then builds a Game11PreviewFragment by reflection with
     * those arguments, and the cast requires that class to extend MainGamesPreviewFragment.
     */
    public static MainGamesPreviewFragment newCarouselMainPreview(Context context, int pos, float scale, int layoutId, String basePreviewFragmentClassName, int contentId) {
        Bundle b = new Bundle();
        b.putInt("pos", pos);
        b.putInt("gameLayout",layoutId);
        b.putFloat("scale", scale);
        b.putString("gameFragment",basePreviewFragmentClassName);
        b.putInt("gameContent",contentId);
        return (MainGamesPreviewFragment) Fragment.instantiate(context, Game11PreviewFragment.class.getName(), b);
    }
    /**
     * Uses the same arguments as newCarouselMainPreview plus showBottom=true, and instantiates a
     * Game12PreviewFragment.
     */
    public static MainGamesPreviewFragment newCarouselGame12Preview(Context context, int pos, float scale, int layoutId, String basePreviewFragmentClassName, int contentId) {
        Bundle b = new Bundle();
        b.putInt("pos", pos);
        b.putInt("gameLayout",layoutId);
        b.putFloat("scale", scale);
        b.putString("gameFragment",basePreviewFragmentClassName);
        b.putInt("gameContent",contentId);
        b.putBoolean("showBottom",true);
        return (MainGamesPreviewFragment) Fragment.instantiate(context, Game12PreviewFragment.class.getName(), b);
    }
    /**
     * Uses the same arguments as newCarouselMainPreview without showBottom, and instantiates a
     * Game13PreviewFragment.
     */
    public static MainGamesPreviewFragment newCarouselGame13Preview(Context context, int pos, float scale, int layoutId, String basePreviewFragmentClassName, int contentId) {
        Bundle b = new Bundle();
        b.putInt("pos", pos);
        b.putInt("gameLayout",layoutId);
        b.putFloat("scale", scale);
        b.putString("gameFragment",basePreviewFragmentClassName);
        b.putInt("gameContent",contentId);
        return (MainGamesPreviewFragment) Fragment.instantiate(context, Game13PreviewFragment.class.getName(), b);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Sends a FrameCommand built with 1 before the page content is set up; a new
        // FrameCommandListener receives its reply.
        FrameCommand frameCommand = new FrameCommand(1);
        frameCommand.sendCommand(new FrameCommandListener());
        setCarouselTitle(getResources().getString(R.string.carousel_title_main_page));
        v.findViewById(R.id.main_event_top_right).setVisibility(View.VISIBLE);
        cardsNo = ((TextView) v.findViewById(R.id.myGameCardsNumber));
        if(cardsNo != null) {
            // Concatenating with "" turns the credit value into text for setText.
            cardsNo.setText("" + HitzeeSettings.getCredits());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the count each time the fragment returns to the foreground, because
        // onViewCreated does not run again then.
        if(cardsNo != null) {
            cardsNo.setText("" + HitzeeSettings.getCredits());
        }
    }

    @Override
    public float getDefaultSmallScale() {
        return 0.5f;
    }

    @Override
    public float getDefaultBigScale() {
        return 0.7f;
    }

    @Override
    public PreviewFragment createPreviewFragment(int index, float scale) {
        Context context = getMainActivity();
        MainGamesPreviewFragment fragment = null;
        // The modulo lets the carousel ask for indexes past the page count. For example, index 7
        // gives 7 % 3 = 1, which is the Game12 preview. A negative index stays negative and falls
        // to default.
        index = index % getNoOfPages();
        switch(index){
            case 0:
                fragment = newCarouselGame13Preview(context,index,scale, R.layout.game13,
                        Game13PreviewFragment.class.getName(),R.id.content_game13);
                break;
            case 1:
                fragment = newCarouselGame12Preview(context,index,scale, R.layout.game12,
                        Game12PreviewFragment.class.getName(),R.id.content_game12);
                break;
            case 2:
                fragment = newCarouselMainPreview(context,index,scale, R.layout.game11,
                        Game11PreviewFragment.class.getName(),R.id.content_game11);
                break;
            // An unmatched index leaves fragment null, so the caller gets null.
            default:
                break;
        }
        return fragment;

    }

    @Override
    public int getNoOfPages() {
        return 3;
    }
}
