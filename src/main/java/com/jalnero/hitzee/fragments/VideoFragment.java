/*
 * Plays a video bundled in the app's raw resources inside a fragment, with playback controls and a
 * close button that pops the fragment off the back stack. The resource name comes from the "video"
 * argument when arguments exist. Otherwise a default name is used. Playback starts as soon as the
 * view is created.
 */
package com.jalnero.hitzee.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.jalnero.hitzee.R;

public class VideoFragment extends BaseFragment implements View.OnClickListener{
    private static final String TAG=VideoFragment.class.getSimpleName();

    private VideoView mVideoView;
    private ImageView closeButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.video_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mVideoView = (VideoView)view.findViewById(R.id.videoview);
        Bundle b = getArguments();
        // This default applies only when the fragment has no arguments bundle; any bundle replaces
        // it with its "video" entry.
        String videoString="hitzeewelcome";
        if(b!=null) {
            videoString = b.getString("video");
        }
        closeButton=(ImageView) view.findViewById(R.id.exit_video_button);
        closeButton.setOnClickListener(this);

        MediaController mediaController = new MediaController(getMainActivity());
        // Anchoring places the controller's play/pause bar over the video view.
        mediaController.setAnchorView(mVideoView);
        mVideoView.setMediaController(mediaController);

        // video is bundled as a raw resource of this package
        String uriPath = "android.resource://" + getMainActivity().getPackageName() + "/raw/"+videoString;
        mVideoView.setVideoURI(Uri.parse(uriPath));
        mVideoView.requestFocus();
        // Calling start() right after setting the URI is allowed, because VideoView waits until
        // the media is prepared before it actually plays.
        mVideoView.start();

    }

    @Override
    public void onClick(View view) {
        // Pops the top back-stack entry synchronously, which removes this fragment if it was the
        // last added transaction.
        getFragmentManager().popBackStackImmediate();

    }
}
