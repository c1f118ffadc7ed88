package com.jalnero.hitzee.fragments;

import android.os.Bundle;
import android.view.View;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.UserHelper;

/**
 * Wonder Wall preview, using the same three-label regional scheme as the Hitingo 48 preview with
 * its own texts.
 */
public class Game13PreviewFragment extends MainGamesPreviewFragment {

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FontTextView contest_label1 = (FontTextView) view.findViewById(R.id.contest_advert_label1);
        FontTextView contest_label2 = (FontTextView) view.findViewById(R.id.contest_advert_label2);
        FontTextView contest_label3 = (FontTextView) view.findViewById(R.id.contest_advert_label3);
        // Outside the US the second label is hidden. US users get text in all three labels.
        if (!UserHelper.isUs()) {
            contest_label1.setText(Constants.WONDER_YELLOW_1);
            contest_label2.setVisibility(View.GONE);
            contest_label3.setText(Constants.WONDER_WHITE);
        }
        else {
            contest_label1.setText(Constants.WONDER_YELLOW_1US);
            contest_label2.setText(Constants.WONDER_YELLOW_2US);
            contest_label3.setText(Constants.WONDER_WHITEUS);
        }
    }
}
