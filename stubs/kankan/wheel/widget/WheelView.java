// Stand-in for the kankan wheel library's WheelView: a frame showing its adapter's view for the
// current item. It does not scroll or animate: setCurrentItem moves there at once, and an
// "animated" move only tells the scrolling listeners it started and finished, both posted on the
// main thread in that order.
package kankan.wheel.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private WheelViewAdapter viewAdapter;
    private View itemView;
    private int currentItem;
    private int visibleItems = 1;
    private boolean cyclic;
    private OnClickListener clickListener;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Kept only: one item, the current one, is shown whatever the count.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
    }

    /**
     * Shows the new adapter's view for the current item.
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        showCurrentItem();
    }

    /**
     * When cyclic, setCurrentItem wraps indexes outside the items into range.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indexes of a non-cyclic wheel and moves to the current item are ignored.
     */
    public void setCurrentItem(int index, boolean animated) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return;
        }
        if (index == currentItem) {
            return;
        }
        currentItem = index;
        showCurrentItem();
        if (animated) {
            // The finish is posted from the start, so when several wheels move together every
            // start is reported before any finish.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingStarted(WheelView.this);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                                listener.onScrollingFinished(WheelView.this);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * The listener gets clicks on the wheel, with the wheel as the view, even while the wheel is
     * disabled.
     */
    public void setClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        if (clickListener != null) {
            clickListener.onClick(this);
            return true;
        }
        return super.performClick();
    }

    private void showCurrentItem() {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        View view = viewAdapter.getItem(currentItem, itemView, this);
        if (view != itemView) {
            if (itemView != null) {
                removeView(itemView);
            }
            addView(view);
            itemView = view;
        }
    }
}
