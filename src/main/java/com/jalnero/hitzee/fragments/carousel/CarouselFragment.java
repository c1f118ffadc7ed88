/*
 * Shows a horizontally swiping carousel of preview fragments that appears endless. The pager's
 * adapter reports the page count times a loop count, and the view opens on the middle item plus an
 * optional "startGame" argument offset. Subclasses supply the number of pages, the big and small
 * scales, and a factory for previews. The adapter tracks the previews that are currently
 * instantiated, by position. While the user drags, it shrinks the page being left from the big
 * scale toward the small one and grows the incoming page the opposite way, showing the contest
 * advert only on the page at the scroll position.
 */
package com.jalnero.hitzee.fragments.carousel;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.fragments.BaseFragment;

public abstract class CarouselFragment<P extends PreviewFragment> extends BaseFragment {
    private static final String TAG = CarouselFragment.class.getSimpleName();
    private CarouselFragment<P>.InfinitePageAdapter pagerAdapter;
    private ViewPager pager;
    public static final int DEFAULT_LOOPS = 1000;

    private View view;
    private FontTextView carouselTitle;

    /**
     * Call only after onCreateView, because the title view is looked up there and is null before
     * that.
     */
    protected void setCarouselTitle(String carouselTitle) {
        this.carouselTitle.setText(carouselTitle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.micro_games_fragment, container, false);
        this.carouselTitle = (FontTextView) view.findViewById(R.id.carousel_title);

        pager = (ViewPager) view.findViewById(R.id.myviewpager);

        pagerAdapter = new InfinitePageAdapter(getFragmentManager());
        pager.setAdapter(pagerAdapter);
        Log.d("Carousel vIew created: ", "" + pagerAdapter.getCount());

        // The adapter is also the page-change listener, so the scaling code reads the fragments it
        // recorded in instantiateItem.
        pager.setOnPageChangeListener(pagerAdapter);


        Bundle arguments = getArguments();
        int preselectedStartGame = 0;
        if (arguments != null){
            preselectedStartGame = arguments.getInt("startGame", 0);
        }

        // Starting in the middle of the virtual range leaves room to swipe in either direction.
        // For example, 5 pages and 1000 loops give 5000 items, so the first page is 2500, plus the
        // startGame offset.
        pager.setCurrentItem(this.getFirstPage() + preselectedStartGame);

        // Keeps up to three pages on each side alive, so their previews stay in
        // registeredFragments and can be rescaled during a drag.
        pager.setOffscreenPageLimit(3);

        // A negative margin of half the screen width (for example -540 px on a 1080 px screen)
        // makes pages overlap, so neighbouring previews show beside the centred one.
        pager.setPageMargin(getDisplayWidth() * -1 / 2);
        return view;
    }

    private int getDisplayWidth() {
        Display display = getMainActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    protected int getNoOfLoops() {
        return DEFAULT_LOOPS;
    }

    protected float getBigScale() {
        return getDefaultBigScale();
    }

    protected float getSmallScale() {
        return getDefaultSmallScale();
    }

    /**
     * The unsigned shift halves the total item count to pick the middle index; an odd total rounds
     * down.
     */
    private int getFirstPage() {
        return (getNoOfPages() * getNoOfLoops()) >>> 1;
    }

    /**
     * This is the range the drag interpolates across; for example, big 1.0 and small 0.7 give 0.3.
     */
    private float getDiffScale() {
        return getBigScale() - getSmallScale();
    }

    public abstract int getNoOfPages();
    public abstract float getDefaultBigScale();
    public abstract float getDefaultSmallScale();
    public abstract P createPreviewFragment(int position, float scale);

    /**
     * Serves the virtual pages as preview fragments and, as the page-change listener, rescales and
     * shows or hides adverts on them while scrolling.
     */
    private class InfinitePageAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
        private float scale;
        /**
         * Maps an adapter position to its live preview from instantiateItem until destroyItem
         * removes it. A position that was never instantiated, or was already destroyed, reads as
         * null.
         */
        private SparseArray<P> registeredFragments = new SparseArray<>();

        public InfinitePageAdapter(FragmentManager fm) {
            super(fm);
        }

        private P getPreviewFragment(int pos) {
            return registeredFragments.get(pos);
        }

        @Override
        public Fragment getItem(int position) {
            PreviewFragment returnFragment;
            // The scale is fixed when the fragment is created: only the page the pager currently
            // shows starts big, and every other page starts small. Later drags rescale them
            // through onPageScrolled.
            if (position == CarouselFragment.this.pager.getCurrentItem()) {
                this.scale = getBigScale();
                returnFragment = createPreviewFragment(position, scale);
            } else {
                this.scale = getSmallScale();
                returnFragment = createPreviewFragment(position, scale);
            }

            return returnFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns either a fresh fragment from getItem or one the manager already holds;
            // both are recorded so the scroll callback can reach them.
            P fragment = (P) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public int getCount() {
            // Virtual count in which each real page repeats once per loop.
            return getNoOfPages() * getNoOfLoops();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            View contestAdvertView = null;

            // First hides the contest advert on every registered preview by scanning all virtual
            // positions; the steps below then show it only on the current page.
            for (int i = 0; i < getNoOfPages() * DEFAULT_LOOPS; i++) {
                Fragment fragment = getPreviewFragment(i);
                if (fragment != null) {
                    contestAdvertView = fragment.getView().findViewById(R.id.contest_advert);
                }

                if (contestAdvertView != null) {
                        contestAdvertView.setVisibility(View.INVISIBLE);
                }
            }

            if (positionOffset >= 0f && positionOffset <= 1f) {

                // position is the page on the left of the drag, and positionOffset is the fraction
                // moved toward position + 1.
                Scalable current = getPreviewFragment(position).getRoot();


                final float scaleBigBase = getBigScale();
                final float scaleDiff = getDiffScale();

                // With big 1.0, small 0.7 and offset 0.5, the current page gets 1.0 - 0.3*0.5 =
                // 0.85 and the next page gets 0.7 + 0.15 = 0.85, so they meet halfway. At offset 1
                // the two pages have swapped sizes.
                final float biggerScale = scaleBigBase - scaleDiff * positionOffset;
                current.setScaleBoth(biggerScale);


                PreviewFragment previewFragment = getPreviewFragment(position);

                if(previewFragment != null ) {

                    View currentContestAdvertView = previewFragment.getView().findViewById(R.id.contest_advert);

                    if (currentContestAdvertView != null) {

                            currentContestAdvertView.setVisibility(View.VISIBLE);

                    }
                }

                // The next page may not be instantiated yet, hence the null check before hiding
                // its advert and scaling it.
                P nextPreviewFragment = getPreviewFragment(position + 1);
                if (nextPreviewFragment != null) {

                    View nextContestAdvertView = nextPreviewFragment.getView().findViewById(R.id.contest_advert);
                    if(nextContestAdvertView != null)   {
                            nextContestAdvertView.setVisibility(View.INVISIBLE);
                    }

                    Scalable next = getPreviewFragment(position + 1).getRoot();


                    final float smallerScale = getSmallScale() + scaleDiff * positionOffset;
                    next.setScaleBoth(smallerScale);
                }

                // The previous page only has its advert hidden; its scale is left unchanged.
                P prevPreviewFragment = getPreviewFragment(position - 1);
                if (prevPreviewFragment != null) {
                    View previousContestAdvertView = prevPreviewFragment.getView().findViewById(R.id.contest_advert);

                    if (previousContestAdvertView != null) {

                            previousContestAdvertView.setVisibility(View.INVISIBLE);

                    }
                }

            }


        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

}
