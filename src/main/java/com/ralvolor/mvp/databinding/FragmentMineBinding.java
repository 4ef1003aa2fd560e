/*
 * Binds the fragment_mine layout, a LinearLayout root with twenty-five public view fields: eight
 * text views, six image views, eight relative layouts, two constraint layouts and the root itself.
 * Both inflate overloads finish in bind. bind searches the tree for twenty-four ids in field
 * declaration order and takes the root directly as person. It passes everything to the private
 * constructor. The first id not found leaves the lookup block and raises a NullPointerException
 * naming it, so a returned binding holds no null references.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activity;

    @NonNull
    public final TextView balance;

    @NonNull
    public final RelativeLayout balanceLayout;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imagePerson;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView ivBalanceTotal1;

    /**
     * The ivMine fields from ivMineAbout to ivMineTotal are RelativeLayouts, while ivMineTotal1 is
     * an ImageView and ivMineTotalValue a TextView. The assignments in bind throw
     * ClassCastException if the layout uses other types for these ids.
     */
    @NonNull
    public final RelativeLayout ivMineAbout;

    @NonNull
    public final RelativeLayout ivMineBillRecord;

    @NonNull
    public final RelativeLayout ivMineCard;

    @NonNull
    public final RelativeLayout ivMineChargeRecord;

    @NonNull
    public final RelativeLayout ivMineCustomer;

    @NonNull
    public final RelativeLayout ivMineTotal;

    @NonNull
    public final ImageView ivMineTotal1;

    @NonNull
    public final TextView ivMineTotalValue;

    @NonNull
    public final ImageView ivMsg;

    /**
     * Not looked up by id: bind assigns the root view itself, so person and getRoot() return the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout person;

    @NonNull
    public final RelativeLayout rlProtocol;

    @NonNull
    public final ImageView setting;

    @NonNull
    public final ConstraintLayout top;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView userAddress;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView userPhone;

    /**
     * Takes the root plus twenty-five view references in field order; bind is the only caller and
     * guarantees none is null.
     */
    private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull TextView activity,
            @NonNull TextView balance, @NonNull RelativeLayout balanceLayout,
            @NonNull TextView balanceText, @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imagePerson, @NonNull ImageView imageView2,
            @NonNull ImageView ivBalanceTotal1, @NonNull RelativeLayout ivMineAbout,
            @NonNull RelativeLayout ivMineBillRecord, @NonNull RelativeLayout ivMineCard,
            @NonNull RelativeLayout ivMineChargeRecord, @NonNull RelativeLayout ivMineCustomer,
            @NonNull RelativeLayout ivMineTotal, @NonNull ImageView ivMineTotal1,
            @NonNull TextView ivMineTotalValue, @NonNull ImageView ivMsg,
            @NonNull LinearLayout person, @NonNull RelativeLayout rlProtocol,
            @NonNull ImageView setting, @NonNull ConstraintLayout top, @NonNull TextView tvChange,
            @NonNull TextView userAddress, @NonNull TextView userName, @NonNull TextView userPhone) {
        this.rootView = rootView;
        this.activity = activity;
        this.balance = balance;
        this.balanceLayout = balanceLayout;
        this.balanceText = balanceText;
        this.constraintLayout = constraintLayout;
        this.imagePerson = imagePerson;
        this.imageView2 = imageView2;
        this.ivBalanceTotal1 = ivBalanceTotal1;
        this.ivMineAbout = ivMineAbout;
        this.ivMineBillRecord = ivMineBillRecord;
        this.ivMineCard = ivMineCard;
        this.ivMineChargeRecord = ivMineChargeRecord;
        this.ivMineCustomer = ivMineCustomer;
        this.ivMineTotal = ivMineTotal;
        this.ivMineTotal1 = ivMineTotal1;
        this.ivMineTotalValue = ivMineTotalValue;
        this.ivMsg = ivMsg;
        this.person = person;
        this.rlProtocol = rlProtocol;
        this.setting = setting;
        this.top = top;
        this.tvChange = tvChange;
        this.userAddress = userAddress;
        this.userName = userName;
        this.userPhone = userPhone;
    }

    /**
     * Returns the same object stored in person.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root comes back for bind. If attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Twenty-four lookups run in declaration order, with person taken by a cast instead of a
        // lookup. Example: if every id through iv_msg resolves but rl_protocol does not, the root
        // has already been cast to LinearLayout, and the break leaves id at R.id.rl_protocol.
        missingId: {
            id = R.id.activity;
            TextView activity = rootView.findViewById(id);
            if (activity == null) {
                break missingId;
            }

            id = R.id.balance;
            TextView balance = rootView.findViewById(id);
            if (balance == null) {
                break missingId;
            }

            id = R.id.balance_layout;
            RelativeLayout balanceLayout = rootView.findViewById(id);
            if (balanceLayout == null) {
                break missingId;
            }

            id = R.id.balance_text;
            TextView balanceText = rootView.findViewById(id);
            if (balanceText == null) {
                break missingId;
            }

            // constraintLayout and top are ConstraintLayout children found by their own ids; the
            // root's type is LinearLayout, not ConstraintLayout.
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.imagePerson;
            ImageView imagePerson = rootView.findViewById(id);
            if (imagePerson == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.iv_balance_total_1;
            ImageView ivBalanceTotal1 = rootView.findViewById(id);
            if (ivBalanceTotal1 == null) {
                break missingId;
            }

            id = R.id.iv_mine_about;
            RelativeLayout ivMineAbout = rootView.findViewById(id);
            if (ivMineAbout == null) {
                break missingId;
            }

            id = R.id.iv_mine_bill_record;
            RelativeLayout ivMineBillRecord = rootView.findViewById(id);
            if (ivMineBillRecord == null) {
                break missingId;
            }

            id = R.id.iv_mine_card;
            RelativeLayout ivMineCard = rootView.findViewById(id);
            if (ivMineCard == null) {
                break missingId;
            }

            id = R.id.iv_mine_charge_record;
            RelativeLayout ivMineChargeRecord = rootView.findViewById(id);
            if (ivMineChargeRecord == null) {
                break missingId;
            }

            id = R.id.iv_mine_customer;
            RelativeLayout ivMineCustomer = rootView.findViewById(id);
            if (ivMineCustomer == null) {
                break missingId;
            }

            id = R.id.iv_mine_total;
            RelativeLayout ivMineTotal = rootView.findViewById(id);
            if (ivMineTotal == null) {
                break missingId;
            }

            id = R.id.iv_mine_total_1;
            ImageView ivMineTotal1 = rootView.findViewById(id);
            if (ivMineTotal1 == null) {
                break missingId;
            }

            id = R.id.iv_mine_total_value;
            TextView ivMineTotalValue = rootView.findViewById(id);
            if (ivMineTotalValue == null) {
                break missingId;
            }

            id = R.id.iv_msg;
            ImageView ivMsg = rootView.findViewById(id);
            if (ivMsg == null) {
                break missingId;
            }

            // The root is taken as person directly, so no null check guards it. If the root is not
            // a LinearLayout, this cast throws ClassCastException before rl_protocol and the later
            // ids are searched.
            LinearLayout person = (LinearLayout) rootView;

            id = R.id.rl_protocol;
            RelativeLayout rlProtocol = rootView.findViewById(id);
            if (rlProtocol == null) {
                break missingId;
            }

            id = R.id.setting;
            ImageView setting = rootView.findViewById(id);
            if (setting == null) {
                break missingId;
            }

            id = R.id.top;
            ConstraintLayout top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = rootView.findViewById(id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.user_address;
            TextView userAddress = rootView.findViewById(id);
            if (userAddress == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_phone;
            TextView userPhone = rootView.findViewById(id);
            if (userPhone == null) {
                break missingId;
            }

            // rootView goes to the constructor twice in effect: once cast as the binding's root
            // and once as person, both the same LinearLayout.
            return new FragmentMineBinding((LinearLayout) rootView, activity, balance, balanceLayout,
                    balanceText, constraintLayout, imagePerson, imageView2, ivBalanceTotal1,
                    ivMineAbout, ivMineBillRecord, ivMineCard, ivMineChargeRecord, ivMineCustomer,
                    ivMineTotal, ivMineTotal1, ivMineTotalValue, ivMsg, person, rlProtocol, setting,
                    top, tvChange, userAddress, userName, userPhone);
        }
        // Only ids set in the lookup steps can reach here. The person step never changes id, so it
        // can never be the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
