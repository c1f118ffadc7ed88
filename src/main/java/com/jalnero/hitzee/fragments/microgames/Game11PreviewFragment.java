package com.jalnero.hitzee.fragments.microgames;

import android.os.Bundle;
import android.view.View;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.fragments.MainGamesPreviewFragment;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.UserHelper;

/**
 * Fills the contest advert labels per region. Outside the US only two labels are used.
 */
public class Game11PreviewFragment extends MainGamesPreviewFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FontTextView contest_label1 =  (FontTextView) view.findViewById(R.id.contest_advert_label1);
        FontTextView contest_label2 = (FontTextView) view.findViewById(R.id.contest_advert_label2);
        FontTextView contest_label3 = (FontTextView) view.findViewById(R.id.contest_advert_label3);

        if(!UserHelper.isUs()) {
            contest_label1.setText(Constants.MAINEVENT_YELLOW_1);
            // The middle label only has text for the US, so it is removed elsewhere.
            contest_label2.setVisibility(View.GONE);
            contest_label3.setText(Constants.MAINEVENT_WHITE);
        }
        else {
            contest_label1.setText((Constants.MAINEVENT_YELLOW_1US));
            contest_label2.setText(Constants.MAINEVENT_YELLOW_2US);
            contest_label3.setText((Constants.MAINEVENT_WHITEUS));
        }

    }
}
