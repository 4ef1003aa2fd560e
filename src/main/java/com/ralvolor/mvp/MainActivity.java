package com.ralvolor.mvp;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvolor.mvp.global.base.BaseActivity;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.base.SupportFragment;
import com.ralvolor.mvp.global.helper.ScreenHelper;
import com.ralvolor.mvp.ui.fragments.MainFragment;

/**
 * Hosts the fragment pages: MainFragment is the root of the activity's stack (one back-stack entry,
 * so MainFragment sees a count of 1 when nothing is above it). Back presses go to the fragments
 * (SupportFragment.dispatchBackPressed) first.
 */
public class MainActivity extends BaseActivity implements BaseFragment.ScreenAdapterListener {

    private static final String KEY_CONTAINER_ID = "container_id";
    private int mContainerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The restored fragments look for the container id they were added to.
        mContainerId = savedInstanceState != null
                ? savedInstanceState.getInt(KEY_CONTAINER_ID) : View.generateViewId();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, mContainerId);
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        FrameLayout frame = new FrameLayout(this);
        frame.setId(mContainerId);
        return frame;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return; // the fragment manager restores the stack
        }
        MainFragment root = new MainFragment();
        root.setArguments(new Bundle());
        String name = MainFragment.class.getName();
        getSupportFragmentManager().beginTransaction()
                .add(mContainerId, root, name)
                .addToBackStack(name)
                .commit();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onWidgetClick(View view) {
    }

    /** Unhandled by the fragments: pop a page above the root, or else finish. */
    @Override
    public void onBackPressed() {
        if (SupportFragment.dispatchBackPressed(getSupportFragmentManager())) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /** Screen adaptation: density such that the design width or height (ScreenHelper) fills the screen. */
    @Override
    public void adapter(int type) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float density = system.density;
        if (type == ScreenHelper.HEIGHT) {
            density = (float) system.heightPixels / ScreenHelper.DESIGN_HEIGHT;
        } else if (type == ScreenHelper.WIDTH) {
            density = (float) system.widthPixels / ScreenHelper.DESIGN_WIDTH;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        metrics.density = density;
        metrics.scaledDensity = density * (system.scaledDensity / system.density);
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
