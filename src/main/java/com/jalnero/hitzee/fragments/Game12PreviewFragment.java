/*
 * Extends the shared games preview screen and fills its three advert labels with HITINGO 48 text,
 * choosing the set by UserHelper.isUs().
 */
package com.jalnero.hitzee.fragments;

import android.os.Bundle;
import android.view.View;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.UserHelper;

public class Game12PreviewFragment extends MainGamesPreviewFragment {

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FontTextView contestLabel1 = (FontTextView) view.findViewById(R.id.contest_advert_label1);
        FontTextView contestLabel2 = (FontTextView) view.findViewById(R.id.contest_advert_label2);
        FontTextView contestLabel3 = (FontTextView) view.findViewById(R.id.contest_advert_label3);
        // When isUs() is false, only the first and third labels get text and the second is set to
        // GONE, so it takes up no space. When it is true, all three labels are filled and the
        // second keeps its layout visibility.
        if (!UserHelper.isUs()) {
            contestLabel1.setText(Constants.HITINGO48_YELLOW_1);
            contestLabel2.setVisibility(View.GONE);
            contestLabel3.setText(Constants.HITINGO48_WHITE);
        }
        else {
            contestLabel1.setText(Constants.HITINGO48_YELLOW_1US);
            contestLabel2.setText(Constants.HITINGO48_YELLOW_2US);
            contestLabel3.setText(Constants.HITINGO48_WHITEUS);
        }

    }
}
