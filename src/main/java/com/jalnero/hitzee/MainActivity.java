package com.jalnero.hitzee;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.jalnero.hitzee.adapters.DrawerListAdapter;
import com.jalnero.hitzee.fragments.MainPageCarouselFragment;
import com.jalnero.hitzee.fragments.MainPageFragment;
import com.jalnero.hitzee.fragments.PaymentFragment;
import com.jalnero.hitzee.objects.commands.GetUserSettingsCommand;
import com.jalnero.hitzee.objects.commands.InviteFriendsCommand;
import com.jalnero.hitzee.objects.commands.listeners.GetUserSettingsListener;
import com.jalnero.hitzee.objects.commands.listeners.InviteUsersListener;
import com.jalnero.hitzee.objects.serverside.GeneralGame;
import com.jalnero.hitzee.popups.WeeklyCyclePopUpWindow;
import com.jalnero.hitzee.utils.FragmentTransactionUtils;
import com.jalnero.hitzee.utils.HitzeeSettings;
import com.jalnero.hitzee.utils.ResourceUtils;
import com.jalnero.hitzee.views.BuddyAdvertFragment;
import com.jalnero.hitzee.views.LeftMenuView;

import java.util.ArrayList;

/**
 * Hosts every screen: full screens replace main_content_frame, overlays go over it into
 * main_frame, and the drawer (LeftMenuView) opens the screens of the menu.
 */
public class MainActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

    public static final String MAIN_PAGE_FRAGMENT_TAG = MainPageFragment.class.getName();

    private DrawerLayout mDrawerLayout;
    private LeftMenuView mLeftMenuView;
    private View mLoadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mLoadingView = findViewById(R.id.loading_view);
        mLeftMenuView = (LeftMenuView) findViewById(R.id.left_menu);
        mLeftMenuView.setAdapter(new DrawerListAdapter(this));
        mLeftMenuView.setOnItemClickListener(this);
        mLeftMenuView.setBigIconsClickListener(this);

        if (savedInstanceState == null) {
            // The main games carousel comes first; every game's back arrow returns to it.
            openFragment(MainPageCarouselFragment.class.getName(), R.id.main_content_frame, false);
            if (HitzeeSettings.getInstance().getBoolean(HitzeeSettings.WEEKLY_CYCLE)) {
                new WeeklyCyclePopUpWindow(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen).show();
            }
            new GetUserSettingsCommand().sendCommand(new GetUserSettingsListener());
        }
    }

    private void openFragment(String className, int placeHolderId, boolean addToBackStack) {
        Fragment fragment = Fragment.instantiate(this, className);
        FragmentTransactionUtils.replaceFragment(getFragmentManager(), placeHolderId, fragment, addToBackStack, className);
    }

    /**
     * A drawer item runs its action, else opens its fragment in its place holder.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DrawerListAdapter.DrawerItem item = (DrawerListAdapter.DrawerItem) parent.getItemAtPosition(position);
        if (item.action != null) {
            item.action.run();
        } else if (!TextUtils.isEmpty(item.fragment)) {
            Fragment fragment = Fragment.instantiate(this, item.fragment);
            FragmentTransactionUtils.replaceFragment(getFragmentManager(), item.targetPlaceHolderId, fragment, true, item.fragment,
                    item.animIn, item.animOut, item.popIn, item.popOut);
        }
        mDrawerLayout.closeDrawers();
    }

    /**
     * The big icons of the drawer: the main event opens its carousel, both buddies icons the
     * buddies advert.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_event:
                openFragment(MainPageCarouselFragment.class.getName(), R.id.main_content_frame, true);
                break;
            case R.id.bonus_buddies:
            case R.id.non_us_bonus_buddies:
                openFragment(BuddyAdvertFragment.class.getName(), R.id.main_content_frame, true);
                break;
        }
        mDrawerLayout.closeDrawers();
    }

    public void showLoading(boolean show) {
        mLoadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void enableDrawerLayout() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void disableDrawerLayout() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * An empty game, for previews drawn before any server data.
     */
    public GeneralGame getDummyGeneralGame() {
        return new GeneralGame();
    }

    /**
     * The value of the static field name of resClass, e.g. an R.id, or -1 when there is none.
     */
    public static int getResId(String name, Class<?> resClass) {
        Integer id = ResourceUtils.getResourceIdFromString(name, resClass);
        return id != null ? id : -1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // The purchase flow of PaymentFragment reports through the activity result.
            Fragment payment = getFragmentManager().findFragmentByTag(PaymentFragment.class.getName());
            if (payment != null) {
                ((PaymentFragment) payment).handleActivityResult(requestCode, resultCode, data);
            }
        } else if (resultCode == 2 && data != null) {
            // SendRequestActivity returns the invited ids; the server is told of the invitation.
            ArrayList<String> invited = data.getStringArrayListExtra("InvitedFriends");
            InviteUsersListener listener = new InviteUsersListener(this);
            new InviteFriendsCommand(0, invited).sendCommand(listener, listener);
        }
    }
}
