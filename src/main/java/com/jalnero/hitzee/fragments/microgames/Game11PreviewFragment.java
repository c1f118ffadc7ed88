/*
 * Fills the three contest advert labels on the preview with constants chosen by UserHelper.isUs().
 * The US branch sets all three texts. The other branch sets the first and third and hides the
 * second with GONE, so it takes no space.
 */
package com.jalnero.hitzee.fragments.microgames;

import android.os.Bundle;
import android.view.View;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.fragments.MainGamesPreviewFragment;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.UserHelper;

public class Game11PreviewFragment extends MainGamesPreviewFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Calls super first so the inherited view setup is finished before the labels are written.
        super.onViewCreated(view, savedInstanceState);

        FontTextView contestLabel1 =  (FontTextView) view.findViewById(R.id.contest_advert_label1);
        FontTextView contestLabel2 = (FontTextView) view.findViewById(R.id.contest_advert_label2);
        FontTextView contestLabel3 = (FontTextView) view.findViewById(R.id.contest_advert_label3);

        if(!UserHelper.isUs()) {
            contestLabel1.setText(Constants.MAINEVENT_YELLOW_1);
            contestLabel2.setVisibility(View.GONE);
            contestLabel3.setText(Constants.MAINEVENT_WHITE);
        }
        else {
            contestLabel1.setText((Constants.MAINEVENT_YELLOW_1US));
            contestLabel2.setText(Constants.MAINEVENT_YELLOW_2US);
            contestLabel3.setText((Constants.MAINEVENT_WHITEUS));
        }

    }
}
