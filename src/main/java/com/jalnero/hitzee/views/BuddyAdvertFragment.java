/*
 * Screen describing the buddy bonus. Its OK button pops this fragment off the back stack, and its
 * rules link replaces the main content frame with a WebBrowserFragment showing the rules page. The
 * mail address inside the fourth description text becomes a blue link that opens a chooser for
 * sending mail to that address.
 */
package com.jalnero.hitzee.views;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.fragments.BaseFragment;
import com.jalnero.hitzee.fragments.WebBrowserFragment;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.FragmentTransactionUtils;

public class BuddyAdvertFragment extends BaseFragment  implements  View.OnClickListener
{
    private static final String TAG = BuddyAdvertFragment.class.getSimpleName();

    @Override
    @Nullable
    public View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle saveInstaceState )
    {
        final View rootView = inflater.inflate(R.layout.buddy_advert, container, false );

        rootView.findViewById(R.id.buddy_adv_ok_btn).setOnClickListener(this);
        rootView.findViewById(R.id.bonus_buddies_rules).setOnClickListener(this);

        FontTextView description = (FontTextView) rootView.findViewById(R.id.buddy_adv_description4);
        // The spans are set on a copy of the layout text, and this copy then replaces the view's
        // text.
        SpannableString ss = new SpannableString(description.getText());


        // Pre-fills a send intent with the address, the subject and an empty body; createChooser
        // lets the user pick the app.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent=new Intent(Intent.ACTION_SEND);
                String[] recipients={getResources().getString(R.string.buddy_legal_mail)};
                intent.setType("plain/text");
                intent.putExtra(Intent.EXTRA_EMAIL, recipients);
                intent.putExtra(Intent.EXTRA_SUBJECT, "buddy help");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(intent, ""));
            }
        };

        setSpan(ss, getResources().getString(R.string.buddy_legal_mail), clickableSpan);

        // Without a LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        description.setMovementMethod(LinkMovementMethod.getInstance());

        description.setText(ss);

        return rootView;
    }

    @Override
    public void onClick( final View v )
    {
        switch (v.getId())
        {
            case R.id.buddy_adv_ok_btn:
                // Immediate pop: the fragment is removed before this call returns.
                getFragmentManager().popBackStackImmediate();
                break;
            case R.id.bonus_buddies_rules:

                FragmentTransactionUtils.replaceFragment( getFragmentManager(),
                        R.id.main_content_frame,
                        WebBrowserFragment.newWebBrowserFragment(getMainActivity(),
                                Constants.BUDDIES_RULES_URL, getResources().getString(R.string.bonus_buddies_rules_title)),
                        true,
                        WebBrowserFragment.class.getName() );

                break;
            default:
        }
    }

    /**
     * Styles only the first occurrence of the address; when indexOf returns -1 the text stays
     * plain. The click span and the colour span cover the same exclusive range.
     */
    private void setSpan(SpannableString ss, String mailAddress , ClickableSpan clickableSpan) {
        String descriptionString = ss.toString();
        int firstIndex = descriptionString.indexOf(mailAddress);
        if (firstIndex > 0) {
            ss.setSpan(clickableSpan, firstIndex, firstIndex + mailAddress.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.BLUE), firstIndex, firstIndex + mailAddress.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

}
