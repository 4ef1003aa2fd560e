/*
 * Binds the fragment_love_car layout, a ConstraintLayout root with one image view, one text view
 * and an AppCompat Toolbar. Both inflate overloads go through the three-argument form, which
 * returns the layout root to bind. bind resolves the three children by id. It then either builds
 * the binding through the private constructor or throws a NullPointerException carrying the
 * resource name of the missing id.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentLoveCarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView adding;

    @NonNull
    public final TextView centerText;

    @NonNull
    public final Toolbar toolBar;

    /**
     * Only bind calls this, after every reference has been checked for null.
     */
    private FragmentLoveCarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adding,
            @NonNull TextView centerText, @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.adding = adding;
        this.centerText = centerText;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoveCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoveCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root LayoutParams of the
        // parent's type while keeping the layout root as the return value.
        View root = inflater.inflate(R.layout.fragment_love_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoveCarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: if adding is present but center_text is not, id is R.id.center_text at the
        // break and toolBar is never searched for.
        missingId: {
            id = R.id.adding;
            ImageView adding = rootView.findViewById(id);
            if (adding == null) {
                break missingId;
            }

            id = R.id.center_text;
            TextView centerText = rootView.findViewById(id);
            if (centerText == null) {
                break missingId;
            }

            id = R.id.toolBar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            // Throws ClassCastException rather than the missing-view error if the root is not a
            // ConstraintLayout.
            return new FragmentLoveCarBinding((ConstraintLayout) rootView, adding, centerText,
                    toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
