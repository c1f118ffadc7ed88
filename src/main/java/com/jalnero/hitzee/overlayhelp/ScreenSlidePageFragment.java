/*
 * Shows one help image, whose drawable id is read from the arguments set by HelpSlider's adapter.
 */
package com.jalnero.hitzee.overlayhelp;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnero.hitzee.R;

public class ScreenSlidePageFragment extends Fragment {

	private ImageView helpItem;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.overlay_help_item, container, false);
		helpItem = (ImageView) rootView.findViewById(R.id.help_item);
		// The resource id comes from the arguments each time the view is inflated, so a recreated
		// page shows the same image.
		helpItem.setImageDrawable(getResources().getDrawable(
				getHelpImageResource()));
		return rootView;
	}

	public int getHelpImageResource() {
		// Falls back to 0 when the argument is missing.
		return getArguments().getInt(HelpSlider.HELP_IMAGE_RESOURCE, 0);
	}
}
