/*
 * Binds the fragment_message layout: a ConstraintLayout root holding a RecyclerView, a
 * SmartRefreshLayout, an AppCompat Toolbar and three text views. inflate returns the layout root
 * to bind. bind resolves the six children by id in declaration order and hands them to the private
 * constructor. The first id not found stops the lookup with a NullPointerException naming it, so
 * every field of a returned binding is non-null.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvolor.mvp.R;

public final class FragmentMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvMsg;

    /**
     * The view carrying the srl_msg id must be a SmartRefreshLayout, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout srlMsg;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView tvPileChoose;

    @NonNull
    public final TextView tvPileImei;

    @NonNull
    public final TextView tvPileName;

    /**
     * Only bind calls this, once all six lookups have returned non-null views.
     */
    private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvMsg, @NonNull SmartRefreshLayout srlMsg,
            @NonNull Toolbar toolBar, @NonNull TextView tvPileChoose, @NonNull TextView tvPileImei,
            @NonNull TextView tvPileName) {
        this.rootView = rootView;
        this.rvMsg = rvMsg;
        this.srlMsg = srlMsg;
        this.toolBar = toolBar;
        this.tvPileChoose = tvPileChoose;
        this.tvPileImei = tvPileImei;
        this.tvPileName = tvPileName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so nothing is attached and no parent LayoutParams apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root; when attachToParent is true
        // the parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookup order is rv_msg, srl_msg, toolBar, then the three tv_pile ids. Example: if only
        // tv_pile_imei is absent, the first four lookups succeed and the break leaves id at
        // R.id.tv_pile_imei, so tv_pile_name is never searched.
        missingId: {
            id = R.id.rv_msg;
            RecyclerView rvMsg = rootView.findViewById(id);
            if (rvMsg == null) {
                break missingId;
            }

            id = R.id.srl_msg;
            SmartRefreshLayout srlMsg = rootView.findViewById(id);
            if (srlMsg == null) {
                break missingId;
            }

            id = R.id.toolBar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_pile_choose;
            TextView tvPileChoose = rootView.findViewById(id);
            if (tvPileChoose == null) {
                break missingId;
            }

            id = R.id.tv_pile_imei;
            TextView tvPileImei = rootView.findViewById(id);
            if (tvPileImei == null) {
                break missingId;
            }

            id = R.id.tv_pile_name;
            TextView tvPileName = rootView.findViewById(id);
            if (tvPileName == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout.
            return new FragmentMessageBinding((ConstraintLayout) rootView, rvMsg, srlMsg, toolBar,
                    tvPileChoose, tvPileImei, tvPileName);
        }
        // getResourceName converts the failing id into its package, type and entry name for the
        // message, and itself throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
