/*
 * Binds the fragment_main_demo layout, whose LinearLayoutCompat root holds a FrameLayout container
 * and a BottomBar from this app's custom views. The inflate overloads return the layout root to
 * bind. bind looks up the two children by id and either builds the binding or throws a
 * NullPointerException with the missing id's resource name.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;
import com.ralvolor.mvp.ui.customView.botoomView.BottomBar;

public final class FragmentMainDemoBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final BottomBar naviBar;

    private FragmentMainDemoBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull FrameLayout container, @NonNull BottomBar naviBar) {
        this.rootView = rootView;
        this.container = container;
        this.naviBar = naviBar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainDemoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching the result anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainDemoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the root take parent-typed LayoutParams and
        // still returns the layout root to bind.
        View root = inflater.inflate(R.layout.fragment_main_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainDemoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // container is checked first, so a layout lacking both children reports container.
        missingId: {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.naviBar;
            // findViewById's generic return is cast at this assignment, so the view with the
            // naviBar id must be a BottomBar or a ClassCastException is thrown here instead of the
            // missing-view error.
            BottomBar naviBar = rootView.findViewById(id);
            if (naviBar == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayoutCompat.
            return new FragmentMainDemoBinding((LinearLayoutCompat) rootView, container, naviBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
