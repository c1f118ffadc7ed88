package com.jalnero.hitzee.fragments.microgames;

import android.view.View;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.fragments.carousel.PreviewFragment;
import com.jalnero.hitzee.utils.FragmentTransactionUtils;

/**
 * Carousel page of one micro game. A click on its content opens that game, named by the
 * "gameFragment" argument, in a MicroGamePlayFrame on the back stack.
 */
public class MicroGamePreviewFragment extends PreviewFragment {

    public MicroGamePreviewFragment() {
    }

    @Override
    public void onClick(View view) {
        FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame,
                MicroGameBaseFragment.newMicroGamePlayInstance(getMainActivity(), gameFragment), true);
    }
}
