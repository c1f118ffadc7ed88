/*
 * Base class for one carousel page. It inflates the layout whose id comes from its arguments and
 * applies the "scale" argument (1 when absent) to the view with id root. It also registers itself
 * as the click listener on the content view named by "gameContent". Subclasses override onClick to
 * react to taps.
 */
package com.jalnero.hitzee.fragments.carousel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.fragments.BaseFragment;

public abstract class PreviewFragment extends BaseFragment implements View.OnClickListener{

    private static final String TAG = PreviewFragment.class.getSimpleName();

    protected Scalable root;
    protected int gameContent;
    protected View gameContentView;
    protected int gameLayout;
    protected String gameFragment;

    private boolean showBottom = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container no view is built, so root and gameContentView stay null.
        if (container == null) {
            return null;
        }

        gameFragment = getArguments().getString("gameFragment");

        gameLayout = getArguments().getInt("gameLayout");
        View v = inflater.inflate(gameLayout, container, false);


        root = (Scalable) v.findViewById(R.id.root);

        root.setScaleBoth(getArguments().getFloat("scale", 1.f));

        gameContent = getArguments().getInt("gameContent");
        // The content view is searched for only inside root.
        gameContentView = v.findViewById(R.id.root).findViewById(gameContent);
        gameContentView.setOnClickListener(this);

        // Stored only for isShowBottom; this class does not otherwise read it.
        showBottom = getArguments().getBoolean("showBottom");

        View title = v.findViewById(R.id.preview_title);
        if (title != null ) {
            title.setVisibility(View.VISIBLE);
        }


        return v;
    }

    @Override
    public void onClick(View v) {
    }

    public Scalable getRoot() {
        return root;
    }

    public boolean isShowBottom() {return showBottom;}
}
