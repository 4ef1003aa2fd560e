/*
 * Rotating notice bar that reuses two child views from a JDViewAdapter: one shows the current item
 * and the other waits hidden. mFlip fills the hidden view with the next item, slides both views
 * up, swaps the two references and posts itself again while mRunning is set. The adapter calls
 * back through EmptyMessage when an item is removed or none are left, and the bar then rebinds or
 * hides. Call setAdapter before start, which does nothing without an adapter.
 */
package com.ralvolor.mvp.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvolor.mvp.adapter.JDViewAdapter;

/**
 * Notice bar that shows the adapter's items one at a time and, once started, scrolls the next one
 * in from below every few seconds.
 */
public class JDAdverView extends FrameLayout {
    /**
     * Pause between flips in milliseconds; with the 500 ms slide, one full cycle takes about 3.5
     * s.
     */
    private static final long INTERVAL = 3000;
    private static final long ANIM_DURATION = 500;

    private JDViewAdapter mAdapter;
    /** The item view on screen, and the one that scrolls in next. */
    private View mFirstView;
    private View mSecondView;
    /** Position of the item shown in mFirstView. */
    private int mPosition;
    /**
     * Only while this is true does the end action post the next flip, so stop() ends the loop even
     * in the middle of a slide.
     */
    private boolean mRunning;

    private final Runnable mFlip = new Runnable() {
        @Override
        public void run() {
            // With one item or none there is nothing to flip to, so the runnable returns without
            // posting itself again.
            if (mAdapter == null || mAdapter.getCount() <= 1) return;
            // Wraps around: with 3 items and mPosition 2, next is 0.
            int next = (mPosition + 1) % mAdapter.getCount();
            mAdapter.setItem(mSecondView, mAdapter.getItem(next), next);
            int h = getHeight();
            // Places the incoming view one full height below, so it rises as the old view leaves
            // upward.
            mSecondView.setTranslationY(h);
            mSecondView.setVisibility(VISIBLE);
            mFirstView.animate().translationY(-h).setDuration(ANIM_DURATION).start();
            mSecondView.animate().translationY(0).setDuration(ANIM_DURATION).withEndAction(() -> {
                // After the swap mFirstView always names the view on screen and mSecondView the
                // hidden spare for the next flip.
                View old = mFirstView;
                mFirstView = mSecondView;
                mSecondView = old;
                mSecondView.setVisibility(INVISIBLE);
                mPosition = next;
                if (mRunning) postDelayed(mFlip, INTERVAL);
            }).start();
        }
    };

    public JDAdverView(Context context) {
        super(context);
    }

    public JDAdverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JDAdverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(JDViewAdapter adapter) {
        stop();
        removeAllViews();
        mAdapter = adapter;
        mPosition = 0;
        // Two views per adapter are created once here and reused for every item.
        mFirstView = adapter.getView(this);
        mSecondView = adapter.getView(this);
        // Both children stack in the FrameLayout at full width; only translation and visibility
        // decide which one is seen.
        addView(mFirstView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mSecondView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSecondView.setVisibility(INVISIBLE);
        // Position 0 is bound at once, so the adapter needs at least one item when it is set.
        adapter.setItem(mFirstView, adapter.getItem(0), 0);
        adapter.setEmptyMessage(new EmptyMessage() {
            @Override
            public void remove(int position) {
                // The removed item is the one on screen: show the item that took its place.
                resetViews();
                // Example: 3 items with position 2 on screen; after removing it the count is 2, so
                // mPosition wraps to 0.
                if (mPosition >= mAdapter.getCount()) mPosition = 0;
                if (mAdapter.getCount() > 0) {
                    mAdapter.setItem(mFirstView, mAdapter.getItem(mPosition), mPosition);
                }
                // Restarts the interval so the item now on screen gets a full pause.
                removeCallbacks(mFlip);
                if (mRunning) postDelayed(mFlip, INTERVAL);
            }

            @Override
            public void empty() {
                // Stops flipping and hides the bar; a later start() makes it visible again.
                stop();
                setVisibility(GONE);
            }
        });
    }

    /** Starts flipping; a single item just stays on screen. */
    public void start() {
        // Repeat calls are ignored, so at most one mFlip is pending.
        if (mAdapter == null || mRunning) return;
        setVisibility(VISIBLE);
        mRunning = true;
        postDelayed(mFlip, INTERVAL);
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mFlip);
        resetViews();
    }

    /** Cancels a running scroll and puts the on-screen item back in place. */
    private void resetViews() {
        // Before setAdapter no child views exist, and setAdapter calls stop() in that state.
        if (mFirstView == null) return;
        // Cancelling skips the end action, so that flip's swap and re-post never happen and
        // mPosition stays on the old item.
        mFirstView.animate().cancel();
        mSecondView.animate().cancel();
        mFirstView.setTranslationY(0);
        mSecondView.setTranslationY(0);
        mSecondView.setVisibility(INVISIBLE);
    }

    /** Told by JDViewAdapter when an item is closed, and when none are left. */
    public interface EmptyMessage {
        void remove(int position);

        void empty();
    }
}
