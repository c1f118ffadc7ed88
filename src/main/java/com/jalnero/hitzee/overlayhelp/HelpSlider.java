/*
 * Shows a full-screen help overlay that pages through drawable resources passed in the fragment
 * arguments. onCreateView reads the image list, hint flag and analytics label, then builds an
 * adapter that gives each page its own ScreenSlidePageFragment carrying one resource id. Each page
 * change logs an analytics event, updates an "n/total" counter and blinks the swipe hint only on
 * the first page. The drawer is disabled while the overlay is open and re-enabled by the close
 * button, which also pops the back stack. The arguments bundle must be set before the view is
 * created.
 */
package com.jalnero.hitzee.overlayhelp;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.fragments.BaseFragment;
import com.jalnero.hitzee.ga.GoogleAnalyticsTracker;

import java.util.ArrayList;
import java.util.HashMap;

public class HelpSlider extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Keys for the arguments bundle. IMAGE_RESOURCES holds the drawable ids in page order.
     */
    public static final String IMAGE_RESOURCES = "imageResources";
    public static final String HELP_IMAGE_RESOURCE = "helpImageResource";
    public static final String LABEL_PREFIX = "labelPrefix";
    /**
     * The stored boolean means hide the swipe hint, so showSwipe negates it. A missing argument
     * reads as false, which shows the hint.
     */
    public static final String NOT_SHOW_SWIPE = "showShipe";
    public static final String IS_TIP = "tip";

    private ImageView closeButton;
    private ViewPager pager;
    private PagerAdapter pagerAdapter;
    TextView pageNo;
    private String labelPrefix;
    /**
     * Created only when there are at least two pages and the swipe hint is enabled; otherwise it
     * stays null.
     */
    private Animation infoBlinkAnimation;
    ImageView infoPulse;
    private GoogleAnalyticsTracker tracker;

    public HelpSlider(){
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public void startInfoBlinking() {
        // Stopping first resets any running blink, so returning to page 0 restarts it from the
        // beginning.
        stopInfoBlinking();
        infoPulse.startAnimation(infoBlinkAnimation);
    }
    
    public void stopInfoBlinking() {
        // Guards the case where no animation was ever built, such as a single page or the hint
        // turned off.
        if (infoBlinkAnimation == null) {
            return;
        }
        infoBlinkAnimation.reset();
        infoBlinkAnimation.cancel();
    }

    @Override
    public void onPageSelected(int position) {
        // The label is the prefix followed by the zero-based position, so a prefix "lobby" on the
        // third page gives "lobby2".
        tracker.trackEvent(getClass().getSimpleName(), "SlideChanged", labelPrefix + position);
        if (position == 0 && showSwipe()) {
        	startInfoBlinking();
        } else {
        	stopInfoBlinking();
        }
        // Positions start at zero, so position 2 of 5 pages shows "3/5".
        pageNo.setText((position + 1) + "/" + pagerAdapter.getCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * FragmentStatePagerAdapter calls getItem to build a new page fragment when needed, so each
     * page's state lives only in its arguments bundle.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        private HashMap<Integer, Integer> helpImages = new HashMap<Integer, Integer>();

        public ScreenSlidePagerAdapter(FragmentManager fm, ArrayList<Integer> helpImages) {
            super(fm);
            //store each help image resource by its page position
            for (int i = 0; i < helpImages.size(); i++) {
                // Keys run from 0 to size-1; a list of three ids becomes {0→a, 1→b, 2→c}.
                this.helpImages.put(i, helpImages.get(i));
            }

        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new ScreenSlidePageFragment();
            Bundle bundle = new Bundle();
            // The pager only asks for positions below getCount, so the lookup always finds an
            // entry.
            bundle.putInt(HELP_IMAGE_RESOURCE, helpImages.get(position));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return helpImages.size();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the page listener is attached, because onPageSelected uses it.
        tracker = GoogleAnalyticsTracker.getInstance(getActivity());
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.overlay_help_pager, container, false);
        closeButton = (ImageView) rootView.findViewById(R.id.exit_overlay_help_button);
        pageNo = (TextView) rootView.findViewById(R.id.pageNo);
        infoPulse = (ImageView)rootView.findViewById(R.id.infoPulse);
        if (!showSwipe()) {
        	infoPulse.setVisibility(View.GONE);
        }
        pager = (ViewPager) rootView.findViewById(R.id.pager);
        pager.setOnPageChangeListener(this);
        pagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager(), getHelpImageResources());
        pager.setAdapter(pagerAdapter);
        closeButton.setOnClickListener(this);
        pager.setPageTransformer(true, new DepthPageTransformer());
        labelPrefix = getArguments().getString(LABEL_PREFIX);
        // Sets the label for the first page here, matching what onPageSelected would write for
        // position 0.
        pageNo.setText("1/" + pagerAdapter.getCount());
        // With fewer than two pages there is nothing to swipe, so both the counter and the hint
        // are hidden and no animation is built.
        if (pagerAdapter.getCount() < 2) {
            infoPulse.setVisibility(View.GONE);
            pageNo.setVisibility(View.GONE);
        } else 
        if (showSwipe()) {
            // Fades from fully visible to invisible in 50 ms after a 20 ms offset. It reverses and
            // repeats forever, which makes the hint flicker until it is stopped.
            infoBlinkAnimation = new AlphaAnimation(1, 0);
            infoBlinkAnimation.setDuration(50);
            infoBlinkAnimation.setStartOffset(20);
            infoBlinkAnimation.setRepeatMode(Animation.REVERSE);
            infoBlinkAnimation.setRepeatCount(Animation.INFINITE);
            infoBlinkAnimation.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
					infoPulse.setAlpha(1f);
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {					
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					infoPulse.setAlpha(0f);					
				}
			});
            // Starts the blink directly because the first page is already showing.
            startInfoBlinking();
        }
        //disable the drawer layout
        getMainActivity().disableDrawerLayout();
        return rootView;
    }
    
    public ArrayList<Integer> getHelpImageResources() {
        return getArguments().getIntegerArrayList(IMAGE_RESOURCES);
    }

    private boolean showSwipe() {
    	// Negates the stored flag, so a missing argument reads as false and the hint is shown.
    	return !getArguments().getBoolean(NOT_SHOW_SWIPE);
    }

    /**
     * Only the close button registers this listener. The drawer is re-enabled before the overlay
     * is popped synchronously from the back stack.
     */
    @Override
    public void onClick(View v) {
        //enable the drawer layout
        getMainActivity().enableDrawerLayout();
        //pop back immediate
        getFragmentManager().popBackStackImmediate();
    }
}
