/*
 * Binds the fragment_logout layout: a FrameLayout root holding two text views and an AppCompat
 * Toolbar. The inflate overloads build the tree and hand its root to bind. bind finds each of the
 * three children by id in order and throws a NullPointerException naming the first one absent, so
 * callers get either every reference or an exception.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentLogoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView goCheck;

    @NonNull
    public final TextView goLogout;

    @NonNull
    public final Toolbar toolBarA;

    private FragmentLogoutBinding(@NonNull FrameLayout rootView, @NonNull TextView goCheck,
            @NonNull TextView goLogout, @NonNull Toolbar toolBarA) {
        this.rootView = rootView;
        this.goCheck = goCheck;
        this.goLogout = goLogout;
        this.toolBarA = toolBarA;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind needs; a
        // non-null parent is still required when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLogoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookup order is go_check, go_logout, toolBarA; a layout missing both of the last two
        // reports go_logout, because the first failure leaves the block.
        missingId: {
            id = R.id.go_check;
            TextView goCheck = rootView.findViewById(id);
            if (goCheck == null) {
                break missingId;
            }

            id = R.id.go_logout;
            TextView goLogout = rootView.findViewById(id);
            if (goLogout == null) {
                break missingId;
            }

            id = R.id.toolBarA;
            Toolbar toolBarA = rootView.findViewById(id);
            if (toolBarA == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout.
            return new FragmentLogoutBinding((FrameLayout) rootView, goCheck, goLogout, toolBarA);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
