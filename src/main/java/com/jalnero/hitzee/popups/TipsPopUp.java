/*
 * Full-screen tip fragment. onCreateView shows the image resource passed in the arguments and
 * disables the main activity's drawer. A tap on the image saves that tips are no longer shown,
 * re-enables the drawer and pops the fragment off the back stack. If asked to, it then tells a
 * listener to show a video.
 */
package com.jalnero.hitzee.popups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.fragments.BaseFragment;
import com.jalnero.hitzee.utils.UserHelper;

public class TipsPopUp extends BaseFragment implements View.OnClickListener {

    private ImageView popUpImage;
    /**
     * Argument keys: the creator must put an int drawable id under TIPS_RESOURCE and may put a
     * boolean under SHOW_VIDEO_AFTER_POPUP, which reads as false when absent.
     */
    public static String TIPS_RESOURCE = "tips_resource";
    public static String SHOW_VIDEO_AFTER_POPUP = "showVideoAfterClose";
    private boolean showVideoAfterClose = false;

    @Override
    public void onClick(View v) {
        // Remove this fragment
        UserHelper.saveShowTips(false);
        this.getMainActivity().enableDrawerLayout();
        // The fragment is popped synchronously before the listener runs, so the video is requested
        // with the tip already gone.
        this.getFragmentManager().popBackStackImmediate();

        // A video needs both the argument flag and a listener set through setVideoListener; with
        // no listener nothing happens.
        if (showVideoAfterClose && videoListener != null) {
            videoListener.showVideo();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.tips_popup, container, false);

        /* Find all View's */

        popUpImage = (ImageView) relativeLayout.findViewById(R.id.tipspopimage);
        popUpImage.setImageResource(getArguments().getInt(TIPS_RESOURCE));
        showVideoAfterClose = getArguments().getBoolean(SHOW_VIDEO_AFTER_POPUP);

        popUpImage.setOnClickListener(this);

        // Paired with enableDrawerLayout in onClick, so the drawer stays disabled for exactly as
        // long as the tip is on screen.
        getMainActivity().disableDrawerLayout();

        return relativeLayout;
    }

    /***************************************************************************
     * Listener asked to show a video after the tips are closed.
     ****************************************************************************/
    private ShowVideo videoListener;

    public void setVideoListener(ShowVideo listener) {
        videoListener = listener;
    }

    public interface ShowVideo {
        void showVideo();
    }
}
