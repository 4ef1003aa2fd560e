// Stand-in for the unserved XBanner library: only the members this app calls.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of ImageViews, one per model. loadImage hands each page to the adapter; a tap on a
 * page goes to the click listener. With more than one model it turns a page every 5 s (paused
 * while touched), as the library does by default. No XML attributes, indicator or titles.
 */
public class XBanner extends FrameLayout {
    private static final long AUTO_PLAY_MS = 5000;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> pages = new ArrayList<>();
    private List<? extends BaseBannerInfo> models = new ArrayList<>();
    private XBannerAdapter adapter;
    private OnItemClickListener clickListener;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int n = pages.size();
            if (n > 1) {
                // From the last page this jumps back to page 0 with no animation (for 3 pages: 0,
                // 1, 2, then 0). The library's banner instead keeps scrolling forward through a
                // very large virtual page count.
                int next = (pager.getCurrentItem() + 1) % n;
                pager.setCurrentItem(next, next != 0);
                handler.postDelayed(this, AUTO_PLAY_MS);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(@NonNull List<? extends BaseBannerInfo> models) {
        this.models = models;
        pages.clear();
        for (int i = 0; i < models.size(); i++) {
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.FIT_XY);
            page.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(this, this.models.get(position), v, position);
                }
            });
            pages.add(page);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        loadPages();
        startAutoPlay();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        loadPages();
    }

    private void loadPages() {
        if (adapter != null) {
            for (int i = 0; i < pages.size(); i++) {
                adapter.loadBanner(this, models.get(i), pages.get(i), i);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void startAutoPlay() {
        stopAutoPlay();
        if (pages.size() > 1) {
            handler.postDelayed(autoPlayTask, AUTO_PLAY_MS);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
