/*
 * Abstract base for one micro game screen that lives inside a MicroGamePlayFrame and drives that
 * frame's controls. Static factories pack the layout, content id, game class name and scale into
 * argument bundles. The frame creates the concrete subclass, calls setFrame and setGameData, and
 * only then lets onCreateView run, because that method calls into the frame's bottom section. Play
 * and Hit taps in the bottom section call back here. onPlayClicked sends a BeginGameCommand and
 * locks the controls, while onHitClicked sends a HitCommand whose reply comes back to onResponse,
 * which pushes bets, counter, coins and game data into the views and HitzeeSettings.
 */
package com.jalnero.hitzee.fragments.microgames;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.jalnero.hitzee.R;
import com.jalnero.hitzee.fragments.BaseFragment;
import com.jalnero.hitzee.fragments.carousel.ScalableLinearLayout;
import com.jalnero.hitzee.objects.commands.BeginGameCommand;
import com.jalnero.hitzee.objects.commands.HitCommand;
import com.jalnero.hitzee.objects.serverside.GameData;
import com.jalnero.hitzee.objects.serverside.GeneralGame;
import com.jalnero.hitzee.overlayhelp.HelpSlider;
import com.jalnero.hitzee.utils.FragmentTransactionUtils;
import com.jalnero.hitzee.utils.HitzeeSettings;
import com.jalnero.hitzee.utils.ResourceUtils;
import com.jalnero.hitzee.views.BottomSectionView;

/**
 * Serves as the frame's BottomSectionListener and as the Volley listener for HitCommand replies;
 * subclasses supply the layout, the clickable content id, the game number and updateGame.
 */
public abstract class MicroGameBaseFragment extends BaseFragment implements View.OnClickListener, BottomSectionView.BottomSectionListener, Response.Listener<GeneralGame> {

    /**
     * Inflated game layout returned from onCreateView; its root child holds the game views.
     */
    private LinearLayout mGameLayout;
    /**
     * Host frame; it must be set through setFrame before onCreateView, which dereferences its
     * bottom section.
     */
    private MicroGamePlayFrame mFrame = null;

    /**
     * Game state handed in before the view exists and replayed once through updateGame when the
     * view is built.
     */
    private GameData mGameData;
    private long mCounterValue;

    /**
     * Scalable root found by R.id.root; it stays null until onCreateView, so the string-id lookups
     * below work only after the view exists.
     */
    protected ScalableLinearLayout root;
    /**
     * Cleared when a round starts and changed through setCanSelect, which stores its inverse as
     * the InPlay setting.
     */
    private boolean canSelect = true;

    /**
     * Builds a carousel card: a MicroGamePreviewFragment whose arguments carry the position, scale
     * and the class name of the real game fragment.
     */
    public static MicroGamePreviewFragment newCarouselGameInstance(Context context, int pos, float scale, int gameLayout, String gameFragmentToUse, int gameContent){
        Bundle b = new Bundle();
        b.putInt("pos", pos);
        b.putInt("gameLayout", gameLayout);
        b.putFloat("scale", scale);
        b.putString("gameFragment", gameFragmentToUse);
        b.putInt("gameContent", gameContent);
        return (MicroGamePreviewFragment) Fragment.instantiate(context, MicroGamePreviewFragment.class.getName(), b);
    }
    
    /**
     * gameFragmentToUse must be the full class name of a MicroGameBaseFragment subclass, because
     * it is instantiated by that name and cast; no scale is stored, so onCreateView reads the
     * default of 1.
     */
    public static MicroGameBaseFragment newMicroGameFragment(Context context, int gameLayout, String gameFragmentToUse, int gameContent){
        Bundle b = new Bundle();
        b.putInt("gameLayout", gameLayout);
        b.putString("gameFragment", gameFragmentToUse);
        b.putInt("gameContent", gameContent);
        return (MicroGameBaseFragment) Fragment.instantiate(context, gameFragmentToUse, b);
    }

    /**
     * Only the game class name is stored, so a frame made here reads gameLayout and gameContent as
     * 0, Bundle's default for missing int keys.
     */
    public static Fragment newMicroGamePlayInstance(Context context, String gameFragmentToUse){
        Bundle b = new Bundle();
        b.putString("gameFragment", gameFragmentToUse);
        return Fragment.instantiate(context, MicroGamePlayFrame.class.getName(), b);
    }

    protected abstract int getGameLayout();

    public void setGameData(GameData gameData) {
        mGameData = gameData;
    }

    public void setCounterValue(long counterValue) {
        mCounterValue = counterValue;
    }

    public MicroGamePlayFrame getFrame() {
        return mFrame;
    }

    /**
     * Accepts any BaseFragment but casts it, so anything other than a MicroGamePlayFrame throws
     * ClassCastException.
     */
    public void setFrame(BaseFragment frame) {
        this.mFrame = (MicroGamePlayFrame)frame;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container no view is made, and none of the setup below runs.
        if(container == null){
            return null;
        }

        mGameLayout = (LinearLayout)inflater.inflate(getGameLayout(), container, false);

        root = (ScalableLinearLayout)mGameLayout.findViewById(R.id.root);
        // Scale defaults to 1 when absent, as for the play instance. A preview passing 0.8 shrinks
        // root and keeps the text label visible, while exactly 1.0 hides it.
        float scale = getArguments().getFloat("scale", 1);
        root.setScaleBoth(scale);
        if(scale == 1.0f)
            mGameLayout.findViewById(R.id.text).setVisibility(View.INVISIBLE);
        // Taps on the subclass's content view reach onClick, which opens that game's help.
        mGameLayout.findViewById(getGameContent()).setOnClickListener(this);
        onAfterRootViewInitialized(root);
        // The second flag is true only for the game whose content id is content_game4.
        mFrame.getBottomSectionView().getmCounterView().setLevel1(true, getGameContent()==R.id.content_game4);
        // Replays the stored game data, which is null unless the frame had data to pass on.
        updateGame(mGameData, false);
        setCounterValue(mCounterValue);

        return mGameLayout;
    }

    /**
     * Each content id opens a HelpSlider over main_frame with its own image list and label prefix.
     * The overlay is added on top rather than replacing anything, and goes on the back stack so
     * Back removes it; commitAllowingStateLoss commits even after state is saved, but the overlay
     * may then be lost on restore.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.content_game1:
                HelpSlider helpSlider1 = (HelpSlider)Fragment.instantiate(getMainActivity(),"com.jalnero.hitzee.overlayhelp.HelpSlider");
                Bundle args1 = new Bundle();
                args1.putIntegerArrayList("imageResources", ResourceUtils.getMicroGame4OverlayImageResources());
                args1.putString("labelPrefix","MicroGame4Help");
                helpSlider1.setArguments(args1);
                FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
                transaction1.add(R.id.main_frame, helpSlider1, "HelpOverlay");
                transaction1.addToBackStack("HelpOverlay");
                transaction1.commitAllowingStateLoss();
                break;
            case R.id.content_game2:
                HelpSlider helpSlider2 = (HelpSlider)Fragment.instantiate(getMainActivity(),"com.jalnero.hitzee.overlayhelp.HelpSlider");
                Bundle args2 = new Bundle();
                args2.putIntegerArrayList("imageResources", ResourceUtils.getMicroGame2OverlayImageResources());
                args2.putString("labelPrefix","MicroGame2Help");

                helpSlider2.setArguments(args2);
                FragmentTransaction transaction2 = getFragmentManager().beginTransaction();
                transaction2.add(R.id.main_frame, helpSlider2, "HelpOverlay");
                transaction2.addToBackStack("HelpOverlay");
                transaction2.commitAllowingStateLoss();
                break;
            case R.id.content_game3:
                HelpSlider helpSlider3 = (HelpSlider)Fragment.instantiate(getMainActivity(),"com.jalnero.hitzee.overlayhelp.HelpSlider");
                Bundle args3 = new Bundle();
                args3.putIntegerArrayList("imageResources", ResourceUtils.getMicroGame3OverlayImageResources());
                args3.putString("labelPrefix","MicroGame3Help");
                helpSlider3.setArguments(args3);
                FragmentTransaction transaction3 = getFragmentManager().beginTransaction();
                transaction3.add(R.id.main_frame, helpSlider3, "HelpOverlay");
                transaction3.addToBackStack("HelpOverlay");
                transaction3.commitAllowingStateLoss();
                break;
            case R.id.content_game4:
                HelpSlider helpSlider4 = (HelpSlider) Fragment.instantiate(getMainActivity(), "com.jalnero.hitzee.overlayhelp.HelpSlider");
                Bundle args4 = new Bundle();
                args4.putIntegerArrayList("imageResources", ResourceUtils.getMicroGame1OverlayImageResources());
                helpSlider4.setArguments(args4);
                args4.putString("labelPrefix", "MicroGame1Help");
                FragmentTransaction transaction4 = getFragmentManager().beginTransaction();
                transaction4.add(R.id.main_frame, helpSlider4, "HelpOverlay");
                transaction4.addToBackStack("HelpOverlay");
                transaction4.commitAllowingStateLoss();
                // Also flags the frame, whose bottom section reads this flag the next time the
                // frame's view is built.
                mFrame.setmMicroGame1(true);
                break;

            default:
                break;
        }

    }

    protected abstract int getGameContent();

    /**
     * Reopens the carousel on this game's slide. startGame is the game number minus one, so game 3
     * starts the carousel at 2; the carousel replaces the content of main_content_frame and is
     * tagged with its class name.
     */
    public void goBackToCarousel() {
        Bundle args = new Bundle();
        args.putInt("startGame", getGameNo() - 1);
        Fragment microGamesCarouselFragment = Fragment.instantiate(getMainActivity(), "com.jalnero.hitzee.fragments.MicroGamesCarouselFragment", args);
        FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame, microGamesCarouselFragment, true, microGamesCarouselFragment.getClass().getName());
    }

    /**
     * Hook run after root is scaled and the click listener is set, but before the counter level
     * and game data are applied; empty by default.
     */
    protected void onAfterRootViewInitialized(ScalableLinearLayout root) {

    }

    @Override
    public void onHitClicked() {
        // A 40 ms vibration confirms the tap.
        Vibrator vibe = (Vibrator) getMainActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibe.vibrate(40);
        HitCommand hitCommand = new HitCommand(getGameNo());
        // Passing this routes the server reply to onResponse.
        hitCommand.sendCommand(this);
        // Hit stays disabled until onPlayClicked or the frame's setPlayingMode turns it back on,
        // so further taps send nothing meanwhile.
        mFrame.getBottomSectionView().setHitEnable(false);
    }

    @Override
    public void onAutoHitClicked() {

    }

    public void updateCounter(long counter) {
        getFrame().getBottomSectionView().setValue(counter, true);
    }

    /**
     * Starts a round in four steps: it marks InPlay, stores the stake, sends BeginGameCommand with
     * no listener (so no reply reaches onResponse from this call), then switches the controls to
     * the playing state.
     */
    @Override
    public void onPlayClicked() {
        getMainActivity().disableDrawerLayout();
        HitzeeSettings.getInstance().putString("InPlay", "true");
        // Set directly rather than through setCanSelect, so InPlay and the drawer are handled by
        // the lines above.
        canSelect = false;
        MicroGamePlayFrame frame = getFrame();
        float bet = frame.getRightMenuView().getSelectedStake();
        // The stake is stored truncated, so 150.7 becomes "150".
        HitzeeSettings.getInstance().putString("CurrentBet", (int) bet + "");
        // The pot is always sent as 0.
        float pot = 0;
        BeginGameCommand beginGame = new BeginGameCommand(getGameNo(), bet, pot);
        beginGame.sendCommand(null);
        frame.getRightMenuView().stopStakeSelectorUpDownGlowing();
        frame.getRightMenuView().setStakeEnable(false);
        frame.getBottomSectionView().stopPlayGlowing();
        frame.getBottomSectionView().startHitGlowing();
        frame.getBottomSectionView().setAutoHitEnabled(false);
        frame.getBottomSectionView().setHitEnable(true);
        frame.hideBackArrow();
        // The subclass is told that play has started, with no game data attached.
        updateGame(null, true);
    }

    public abstract void updateGame(GameData gameData, boolean inPlay);

    public abstract int getGameNo();

    /**
     * Shows the coin string in the right menu and also stores it as CurrentCashPot.
     */
    public void updateCoins(String coins) {
        getFrame().getRightMenuView().initCoinsView(coins);
        HitzeeSettings.getInstance().putString("CurrentCashPot", coins + "");
    }

    /**
     * InPlay is stored as the inverse, so passing true writes "false". Hit glowing stops only when
     * a frame is attached, and the drawer is enabled or disabled to match.
     */
    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
        HitzeeSettings.getInstance().putString("InPlay", !canSelect + "");
        if(canSelect && getFrame() != null){
            getFrame().getBottomSectionView().stopHitGlowing();
        }
        if(canSelect){
            getMainActivity().enableDrawerLayout();
        }else{
            getMainActivity().disableDrawerLayout();
        }
    }

    /**
     * Resolves a resource name to an R.id value and looks it up under root. It returns null if the
     * name has no id or if anything throws, including a found view that is not a TextView, and
     * logs the error.
     */
    public TextView getTextViewByStringId(String field) {
        TextView textView;
        try {
            Integer idByName = ResourceUtils.getResourceIdFromString(field, R.id.class);
            textView = idByName == null ? null : (TextView) root.findViewById(idByName.intValue());
        } catch (Exception ex){
            textView = null;
            Log.d("eror get resource" + field, ex.getMessage());
        }
        return textView;
    }


    /**
     * Same lookup without the cast or exception handling, so failures inside ResourceUtils
     * propagate to the caller.
     */
    public View getViewByStringId(String field){
        Integer idByName = ResourceUtils.getResourceIdFromString(field, R.id.class);
        return idByName == null ? null : root.findViewById(idByName.intValue());
    }

    @Override
    public void onResponse(GeneralGame game) {
        // Without game, its game or its bets there is nothing to update. The steps after it
        // assume game status is non-null.
        if(game != null && game.getGame() != null && game.getGame().getGameBets() != null) {
            getFrame().updateBets(game.getGame().getGameBets());
        } else {
            return;
        }
        updateGame(game.getGame().getGameStatus().getGameData(), false);
        // The counter view moves only for positive values, yet the stored CounterValue below is
        // written even when it is 0.
        if(game.getCounterValue() > 0){
            updateCounter(game.getCounterValue());
        }
        // Coins are truncated to an int before display, so 1234.9 shows as 1234.
        updateCoins((int) game.getGame().getGameBets().getmCoins() + "");
        HitzeeSettings.getInstance().putString("CounterValue", game.getCounterValue() + "");
    }

    public ScalableLinearLayout getRoot() {
        return root;
    }

    /**
     * Opens the general help deck with the same overlay steps as onClick, but using the overall
     * help images and no labelPrefix.
     */
    public void showMicroGamesSlideDeck() {
        HelpSlider helpSlider = (HelpSlider)Fragment.instantiate(getMainActivity(),"com.jalnero.hitzee.overlayhelp.HelpSlider");
        Bundle args = new Bundle();
        args.putIntegerArrayList("imageResources", ResourceUtils.getHelpOverlayImageResources());
        helpSlider.setArguments(args);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.main_frame, helpSlider, "HelpOverlay");
        transaction.addToBackStack("HelpOverlay");
        transaction.commitAllowingStateLoss();
    }
}
