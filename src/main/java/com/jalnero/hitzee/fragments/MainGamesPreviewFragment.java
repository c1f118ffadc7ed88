/*
 * Starts one of three games from a preview screen. A click on game 11, 12 or 13 sends a
 * BeginGameCommand with that game number, two zero floats and no response listener, then replaces
 * the main content frame with that game's fragment.
 */
package com.jalnero.hitzee.fragments;

import android.app.Fragment;
import android.view.View;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.fragments.carousel.PreviewFragment;
import com.jalnero.hitzee.objects.commands.BeginGameCommand;
import com.jalnero.hitzee.utils.FragmentTransactionUtils;

public  class MainGamesPreviewFragment extends PreviewFragment

{
    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.content_game11:
                BeginGameCommand beginGameCommand = new BeginGameCommand(11, 0.0f, 0.0f);
                // The screen switches right away, without waiting for the server's answer.
                beginGameCommand.sendCommand(null);
                MainPageFragment mainPageFragment = (MainPageFragment)instantiate(getMainActivity(), MainPageFragment.class.getName());
                // Only this case passes a tag, MainPageFragment's class name, which is the tag
                // LobbyAreaFragment.onDestroy uses to find the main page.
                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame, mainPageFragment, true, MainPageFragment.class.getName());

                break;
            case R.id.content_game12:
                BeginGameCommand beginGameCommand1 = new BeginGameCommand(12, 0.0f, 0.0f);
                beginGameCommand1.sendCommand(null);
                HitingoGameFragment hitingoFragment = (HitingoGameFragment)instantiate(getMainActivity(), HitingoGameFragment.class.getName());
                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame, hitingoFragment, true);
                break;
            case R.id.content_game13:
                BeginGameCommand beginGameCommand2 = new BeginGameCommand(13, 0.0f, 0.0f);
                beginGameCommand2.sendCommand(null);

                WonderWallGameFragment wonderFragment = (WonderWallGameFragment) instantiate(getMainActivity(), WonderWallGameFragment.class.getName());
                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame, wonderFragment, true);
                break;
        }
    }
}
