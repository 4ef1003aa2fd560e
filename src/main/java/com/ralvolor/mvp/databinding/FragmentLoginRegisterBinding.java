/*
 * Holds typed references to the views of the fragment_login_register layout: one CheckBox, one
 * FrameLayout, two image views and six text views under a ConstraintLayout root. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every required child by
 * id in a fixed order and stores the results in final fields through the private constructor. If
 * any child is absent, bind throws a NullPointerException naming that id, so a returned binding
 * never holds a null view.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentLoginRegisterBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which returns it as a ConstraintLayout rather
     * than a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbProtocol;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tv0;

    @NonNull
    public final TextView tvAutologin;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; it only stores
     * the references it is given.
     */
    private FragmentLoginRegisterBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbProtocol, @NonNull FrameLayout flContainer, @NonNull ImageView iv1,
            @NonNull ImageView ivBack, @NonNull TextView tv, @NonNull TextView tv0,
            @NonNull TextView tvAutologin, @NonNull TextView tvChange,
            @NonNull TextView tvProtocol, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cbProtocol = cbProtocol;
        this.flContainer = flContainer;
        this.iv1 = iv1;
        this.ivBack = ivBack;
        this.tv = tv;
        this.tv0 = tv0;
        this.tvAutologin = tvAutologin;
        this.tvChange = tvChange;
        this.tvProtocol = tvProtocol;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root's layout_* attributes have no parent
     * LayoutParams to resolve against.
     */
    @NonNull
    public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets LayoutParams of the parent's type, but
        // attachToRoot is false so inflate returns the layout root itself rather than the parent;
        // bind needs that root, and attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_login_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById also matches rootView itself if it carries one of these ids, and the final cast
     * requires rootView to be a ConstraintLayout, otherwise a ClassCastException is thrown instead
     * of the missing-view error.
     */
    @NonNull
    public static FragmentLoginRegisterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step sets id before its lookup, so at a break id still names the view that was not
        // found. Example: if cb_protocol is found but fl_container is not, the block exits with id
        // equal to R.id.fl_container and the eight later views are never looked up.
        missingId: {
            id = R.id.cb_protocol;
            CheckBox cbProtocol = rootView.findViewById(id);
            if (cbProtocol == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = rootView.findViewById(id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv0;
            TextView tv0 = rootView.findViewById(id);
            if (tv0 == null) {
                break missingId;
            }

            id = R.id.tv_autologin;
            TextView tvAutologin = rootView.findViewById(id);
            if (tvAutologin == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = rootView.findViewById(id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_protocol;
            TextView tvProtocol = rootView.findViewById(id);
            if (tvProtocol == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null views.
            return new FragmentLoginRegisterBinding((ConstraintLayout) rootView, cbProtocol,
                    flContainer, iv1, ivBack, tv, tv0, tvAutologin, tvChange, tvProtocol, tvTitle);
        }
        // getResourceName turns the int id into its full resource name, with package, type and
        // entry, for a readable message; it throws Resources.NotFoundException if the id is
        // unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
