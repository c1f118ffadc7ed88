/*
 * Base class for the app's screens, which reports each one to two analytics services. When a
 * subclass's view is created, the Google Analytics tracker records a screen under the class's
 * simple name and GameAnalytics gets a "<ClassName> opened" design event. track() then sends later
 * events to both services. mResumed is true between onResume and onSaveInstanceState, and the
 * loading helpers forward to MainActivity only while the fragment is attached.
 */
package com.jalnero.hitzee.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.gameanalytics.sdk.GameAnalytics;
import com.jalnero.hitzee.MainActivity;
import com.jalnero.hitzee.ga.GoogleAnalyticsTracker;

/**
 * this class takes care of the basic for all the fragment (e.g. analytics)
 *
 */
abstract public class BaseFragment extends Fragment {

	private static final String TAG = BaseFragment.class.getSimpleName();
	protected boolean mResumed;
	protected GoogleAnalyticsTracker tracker;

	@Override
	public void onResume() {
		super.onResume();
		mResumed = true;
	}

	@Override
	public void onSaveInstanceState(Bundle out) {
		super.onSaveInstanceState(out);
		mResumed = false;
	}

	/**
	 * Activates the loading view to perform long actions normally fetching data
	 */
	public void showLoading() {
		// getActivity returns null once the fragment is detached, so the loading overlay is
		// skipped then.
		if (getMainActivity() != null) {
			getMainActivity().showLoading(true);
		}
	}

	/**
	 * De-activates the loading view
	 */
	public void hideLoading() {
		if (getMainActivity() != null) {
			getMainActivity().showLoading(false);
		}
	}

	public MainActivity getMainActivity() {
		// The cast assumes every host activity is MainActivity.
		return (MainActivity)getActivity();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// tracker is first set here, so track() works only after onViewCreated has run.
		tracker = GoogleAnalyticsTracker.getInstance(getMainActivity());
		tracker.trackScreen(getClass().getSimpleName());
		GameAnalytics.addDesignEventWithEventId(getClass().getSimpleName()+" opened");
	}

	protected void track(String category, String action, String label )
	{
		tracker.trackEvent( category, action, label );
		// For example, ("Cat", "TabChange", "tab2") becomes the event id "Cat:TabChange:tab2".
		GameAnalytics.addDesignEventWithEventId(category+":"+action+":"+label);
	}
}
