/*
 * The factory stores the URL and title in the fragment's arguments and onCreateView reads both
 * back when it builds the view, so the fragment has to be created through newWebBrowserFragment or
 * given the same keys. The OK button is the only view with a click listener.
 */
package com.jalnero.hitzee.fragments;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;

/**
 * In-app page for rules and terms: a title over a WebView loading the given URL. OK closes it, so
 * it must be opened on the back stack.
 */
public class WebBrowserFragment extends BaseFragment implements View.OnClickListener {

    private static final String ARG_URL = "url";
    private static final String ARG_TITLE = "title";

    /**
     * Fragment.instantiate attaches the bundle as the fragment's arguments, so the URL and title
     * are still there when the system recreates the fragment.
     */
    public static Fragment newWebBrowserFragment(Context context, String url, String title) {
        Bundle b = new Bundle();
        b.putString(ARG_URL, url);
        b.putString(ARG_TITLE, title);
        return Fragment.instantiate(context, WebBrowserFragment.class.getName(), b);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_browser_fragment, container, false);
        view.findViewById(R.id.ok_btn).setOnClickListener(this);

        FontTextView title = (FontTextView) view.findViewById(R.id.title);
        title.setText(getArguments().getString(ARG_TITLE));

        WebView web = (WebView) view.findViewById(R.id.web_view);
        // The WebView is made transparent so that the layout's own background shows through the
        // page.
        web.setBackgroundColor(Color.TRANSPARENT);
        web.loadUrl(getArguments().getString(ARG_URL));
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                // The pop runs at once rather than being queued, and it removes this page to
                // restore whatever its back stack entry replaced.
                getFragmentManager().popBackStackImmediate();
                break;
        }
    }
}
