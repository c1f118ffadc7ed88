/*
 * Builds a four-page carousel of fast-play micro games. Each page's preview comes from
 * MicroGameBaseFragment.newCarouselGameInstance with its own layout, game fragment class name and
 * content container id. onViewCreated sends a FrameCommand, sets the title, shows the top-right
 * area and writes the current cash points once. Page order differs from game numbering: page 0 is
 * game 4, pages 1 and 2 are games 2 and 3, and page 3 is game 1.
 */
package com.jalnero.hitzee.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.fragments.carousel.CarouselFragment;
import com.jalnero.hitzee.fragments.microgames.Game1BaseFragment;
import com.jalnero.hitzee.fragments.microgames.Game2BaseFragment;
import com.jalnero.hitzee.fragments.microgames.Game3BaseFragment;
import com.jalnero.hitzee.fragments.microgames.Game4BaseFragment;
import com.jalnero.hitzee.fragments.microgames.MicroGameBaseFragment;
import com.jalnero.hitzee.fragments.microgames.MicroGamePreviewFragment;
import com.jalnero.hitzee.objects.commands.FrameCommand;
import com.jalnero.hitzee.objects.commands.listeners.FrameCommandListener;
import com.jalnero.hitzee.utils.HitzeeSettings;

public class MicroGamesCarouselFragment extends CarouselFragment<MicroGamePreviewFragment>{
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        FrameCommand frameCommand = new FrameCommand(1);
        frameCommand.sendCommand(new FrameCommandListener());
        setCarouselTitle(getResources().getString(R.string.carousel_title_fast_play_games));
        v.findViewById(R.id.micro_games_top_right).setVisibility(View.VISIBLE);
        // The coins view is looked up only here and not kept, so the value shown is the one read
        // when the view was created.
        TextView coins = ((TextView) v.findViewById(R.id.coins));
        if(coins != null) {
            coins.setText("" + HitzeeSettings.getCurrentCashPoints());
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
    public MicroGamePreviewFragment createPreviewFragment(int index, float scale) {
        Context context = getMainActivity();
        MicroGamePreviewFragment fragment = null;
        // The modulo wraps out-of-range indexes. For example, index 5 gives 5 % 4 = 1, which is
        // micro game 2.
        index = index % getNoOfPages();
        // There is no default case, so a negative index returns null.
        switch (index){
            case 0:
                fragment = MicroGameBaseFragment.newCarouselGameInstance(context,index,scale, R.layout.micro_game4_fragment,
                    Game4BaseFragment.class.getName(),R.id.content_game4);
                break;
            case 1:
                fragment = MicroGameBaseFragment.newCarouselGameInstance(context,index,scale, R.layout.micro_game2_fragment,
                    Game2BaseFragment.class.getName(),R.id.content_game2);
                break;
            case 2:
                fragment = MicroGameBaseFragment.newCarouselGameInstance(context,index,scale, R.layout.micro_game3_fragment,
                    Game3BaseFragment.class.getName(),R.id.content_game3);
                break;
            case 3:
                fragment = MicroGameBaseFragment.newCarouselGameInstance(context,index,scale, R.layout.micro_game1_fragment,
                        Game1BaseFragment.class.getName(),R.id.content_game1);
                break;
        }
        return fragment;
    }

    /**
     * Must match the number of switch cases. Raising it to 5 would make index 4 return null.
     */
    public int getNoOfPages() {
        return 4;
    }
}
