/*
 * Binds the fragment_main layout: a FrameLayout root containing three RadioButtons, a RadioGroup
 * and a FrameLayout found by the container id. inflate builds the tree and passes its root to
 * bind, which resolves the five children by id in a fixed order. On success each public final
 * field points at a view in that tree. The first absent id ends the lookup with a
 * NullPointerException naming it.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RadioButton bottom0;

    @NonNull
    public final RadioButton bottom1;

    @NonNull
    public final RadioButton bottom2;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RadioGroup naviBar;

    /**
     * Private so that a binding exists only after bind has verified all five children.
     */
    private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull RadioButton bottom0,
            @NonNull RadioButton bottom1, @NonNull RadioButton bottom2,
            @NonNull FrameLayout container, @NonNull RadioGroup naviBar) {
        this.rootView = rootView;
        this.bottom0 = bottom0;
        this.bottom1 = bottom1;
        this.bottom2 = bottom2;
        this.container = container;
        this.naviBar = naviBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root, not the parent, which bind
        // then searches.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: in a layout with bottom0 and bottom1 but no bottom2, the block breaks with id =
        // R.id.bottom2, and the message names bottom2 even if container and naviBar are also
        // absent.
        missingId: {
            id = R.id.bottom0;
            RadioButton bottom0 = rootView.findViewById(id);
            if (bottom0 == null) {
                break missingId;
            }

            id = R.id.bottom1;
            RadioButton bottom1 = rootView.findViewById(id);
            if (bottom1 == null) {
                break missingId;
            }

            id = R.id.bottom2;
            RadioButton bottom2 = rootView.findViewById(id);
            if (bottom2 == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            // Looked up last, so a missing naviBar is reported only when all buttons and container
            // were found.
            id = R.id.naviBar;
            RadioGroup naviBar = rootView.findViewById(id);
            if (naviBar == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new FragmentMainBinding((FrameLayout) rootView, bottom0, bottom1, bottom2,
                    container, naviBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
