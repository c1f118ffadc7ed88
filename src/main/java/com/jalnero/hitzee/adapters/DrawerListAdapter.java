/*
 * Builds the navigation drawer list: a header row with the user's name, picture and a Like button,
 * followed by menu rows. The constructor fills a fixed list. Position 0 is the header, five rows
 * name fragment classes by their full class name, and two rows carry Runnables that record an
 * analytics event and open a link from resources in the browser. getView draws only the header and
 * the item rows; the other DrawerItem fields are public so that callers can read them through
 * getItem.
 */
package com.jalnero.hitzee.adapters;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.widget.ProfilePictureView;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.LikeView;
import com.jalnero.hitzee.MainActivity;
import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.ga.GoogleAnalyticsTracker;
import com.jalnero.hitzee.utils.UserHelper;

import java.util.ArrayList;
import java.util.Locale;

public class DrawerListAdapter extends BaseAdapter {

    /**
     * Android requires getItemViewType to return values from 0 up to this count minus one.
     * TYPE_LOGO and TYPE_ITEM are 0 and 1.
     */
    private final int TYPE_COUNT=2;

    private final int TYPE_LOGO=0;

    private final int TYPE_ITEM=1;

    private final int TYPE_FACEBOOK_INVITE=3;

    private ArrayList<DrawerItem> mItems;

    private MainActivity mContext;

    public DrawerListAdapter(MainActivity context) {

        this.mContext = context;
        mItems = new ArrayList<DrawerItem>();
        // The no-argument constructor leaves itemType as TYPE_LOGO, which makes this first entry
        // the header.
        mItems.add(new DrawerItem());
        mItems.add(new DrawerItem(context.getString(R.string.mainevent_label), false, R.drawable.mainevent_icon, "com.jalnero.hitzee.fragments.MainPageCarouselFragment"));
        mItems.add(new DrawerItem(context.getString(R.string.play_micro_label), true, R.drawable.play_micro_icon, "com.jalnero.hitzee.fragments.MicroGamesCarouselFragment"));
        mItems.add(new DrawerItem(context.getString(R.string.invite_friends_label), true , R.drawable.invite_friends_icon,"com.jalnero.hitzee.fragments.InviteFragment"));
        mItems.add(new DrawerItem(context.getString(R.string.video_label), true, R.drawable.video_icon,"com.jalnero.hitzee.fragments.VideoFragment"));
        mItems.add(new DrawerItem(context.getString(R.string.info_label),false, R.drawable.info_icon, "com.jalnero.hitzee.fragments.InfoFragment"));

        // These Runnables are built with the context parameter for analytics and with mContext for
        // resources and for starting the activity.
        Runnable visitHitzee = new Runnable() {
            @Override
            public void run() {

                GoogleAnalyticsTracker.getInstance(context).trackEvent("Menu List", "Button Click", "game-site.example");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mContext.getResources().getString(R.string.hitzee_link)));
                mContext.startActivity(browserIntent);
            }
        };

        Runnable visitHitzeeFan = new Runnable() {
            @Override
            public void run() {

                GoogleAnalyticsTracker.getInstance(context).trackEvent("Menu List", "Button Click", "Fan Page");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mContext.getResources().getString(R.string.hitzee_fan_page_link)));
                mContext.startActivity(browserIntent);
            }
        };

        mItems.add(new DrawerItem(context.getString(R.string.website_label),false, R.drawable.hitzee_website_icon, visitHitzee));
        mItems.add(new DrawerItem(context.getString(R.string.fanpage_label),false, R.drawable.fan_page_icon, visitHitzeeFan));


    }

    @Override
    public int getCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public DrawerItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;

    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, so a row's position in the list does not decide how
        // it is drawn.
        return getItem(position).itemType;

    }

    @Override
    public boolean isEnabled(int position) {
        // Only the header and item types are clickable. Any other type value is disabled.
        return (getItemViewType(position)==TYPE_ITEM || getItemViewType(position)==TYPE_LOGO);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View result ;
        DrawerItem item;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (getItemViewType(position)){

            case TYPE_LOGO:
                // The header is filled in only when it is first inflated. A recycled header keeps
                // the name and picture it was created with.
                if (convertView == null) {
                    result = inflater.inflate(R.layout.drawer_logo_layout, parent, false);
                    LikeView primaryLike = (LikeView) result.findViewById(R.id.like_btn);
                    primaryLike.setLikeViewStyle(LikeView.Style.STANDARD);
                    primaryLike.setAuxiliaryViewPosition(LikeView.AuxiliaryViewPosition.INLINE);
                    primaryLike.setObjectIdAndType("https://www.facebook.com/SampleGamePage", LikeView.ObjectType.PAGE);
                    TextView userIdTextView = (TextView) result.findViewById(R.id.user_id_label);
                    String [] names = UserHelper.getUserName().split(" ");
                    // Takes the second word of the user name when it exists and is not empty,
                    // otherwise the first word. "Ann Lee" shows "Lee" and "Ann" shows "Ann". "Ann
                    // Lee", with two spaces, splits into an empty second word and shows "Ann".
                    userIdTextView.setText(names.length > 1 && names[1] != null && !names[1].toString().isEmpty()?names[1].toString():names[0].toString());
                    ProfilePictureView profilePicture = (ProfilePictureView) result.findViewById(R.id.image_profile);
                    profilePicture.setDrawingCacheEnabled(true);
                    profilePicture.setPresetSize(ProfilePictureView.SMALL);
                    // Concatenation turns the numeric user id into the string ID that the picture
                    // view expects.
                    profilePicture.setProfileId(UserHelper.getUserId()+"");


                } else {
                    result = convertView;
                }

                break;

            case TYPE_ITEM:
                if (convertView == null) {
                    result = inflater.inflate(R.layout.drawer_item_layout, parent, false);
                } else {
                    result = convertView;
                }
                FontTextView textView = (FontTextView) result.findViewById(R.id.name_text_view);
                View separator = result.findViewById(R.id.separator);
                View separatorUp = result.findViewById(R.id.separator_up);
                item = getItem(position);
                // Names are uppercased with the device's default locale.
                textView.setText(item.name.toUpperCase(Locale.getDefault()));
                // The icon goes on the left side of the text. An icon of 0 means no drawable is
                // shown.
                textView.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
                // Both separators are set on every bind, so a recycled row never keeps another
                // item's separators.
                separator.setVisibility(item.showSeparator ? View.VISIBLE : View.GONE);
                separatorUp.setVisibility(item.showUpSeparator ? View.VISIBLE : View.GONE);
                break;

            default:
                // Any other type returns the convert view unchanged.
                result = convertView;
                break;
        }


        return result;

    }


    /**
     * An inner class, so its field defaults can use the adapter's TYPE_ constants. A new item
     * starts as a header aimed at the main content frame, with animation off.
     */
    public class DrawerItem{
        public String name = "";
        public boolean showSeparator = false;
        public boolean showUpSeparator = false;
        public int icon = 0;
        public String fragment;
        public int targetPlaceHolderId = R.id.main_content_frame;
        public boolean animated;
        public int animIn;
        public int animOut;
        public int popIn;
        public int popOut;
        public int itemType = TYPE_LOGO;
        public Runnable action;

        private DrawerItem() {
            // The header has no fragment, and its fragment is the empty string rather than null.
            fragment = "";
        }
        private DrawerItem(String name, boolean showSeparator, boolean showUpSeparator, int icon, String fragment) {
            this.name = name;
            this.showSeparator = showSeparator;
            this.showUpSeparator = showUpSeparator;
            this.icon = icon;
            this.fragment = fragment;
            this.itemType =TYPE_ITEM;
        }

        /**
         * Used for the fragment rows. showUpSeparator keeps its false default.
         */
        private DrawerItem(String name, boolean showSeparator, int icon, String fragment) {
            this.name = name;
            this.showSeparator = showSeparator;
            this.icon = icon;
            this.fragment = fragment;
            this.itemType =TYPE_ITEM;
        }

        /**
         * Used for the link rows. fragment stays null here, and action holds the work to run.
         */
        private DrawerItem(String name, boolean showSeparator, int icon, Runnable action) {
            this.name = name;
            this.showSeparator = showSeparator;
            this.icon = icon;
            this.action =action;
            this.itemType =TYPE_ITEM;
        }


        private DrawerItem(String name, boolean showSeparator, int icon, String fragment, int tPlaceHolder, int animIn, int animOut, int popIn, int popOut) {
            this.name = name;
            this.showSeparator = showSeparator;
            this.icon = icon;
            this.fragment = fragment;
            this.itemType =TYPE_ITEM;

            this.targetPlaceHolderId = tPlaceHolder;
            this.animated = true;
            this.animIn = animIn;
            this.animOut = animOut;
            this.popIn = popIn;
            this.popOut = popOut;
        }

    }

    private class FacebookInviteAction implements Runnable {

        public FacebookInviteAction() {

        }

        @Override
        public void run() {
            String appLinkUrl, previewImageUrl;

            appLinkUrl = mContext.getString(R.string.share_app_url);
            previewImageUrl =mContext.getString(R.string.share_preview_image);

            if (AppInviteDialog.canShow()) {
                AppInviteContent content = new AppInviteContent.Builder()
                        .setApplinkUrl(appLinkUrl)
                        .setPreviewImageUrl(previewImageUrl)
                        .build();
                AppInviteDialog appInviteDialog = new AppInviteDialog(mContext);
                CallbackManager callbackManager = CallbackManager.Factory.create();
                appInviteDialog.registerCallback(callbackManager,new FacebookCallback<AppInviteDialog.Result>() {
                    @Override
                    public void onSuccess(AppInviteDialog.Result result) {
                        Log.i("FB", "success");
                    }

                    @Override
                    public void onCancel() {
                        Log.i("FB", "cancel");
                    }

                    @Override
                    public void onError(FacebookException e) {
                        Log.i("FB", "error");
                    }
                });
                appInviteDialog.show(content);
            }

        }
    }
}
