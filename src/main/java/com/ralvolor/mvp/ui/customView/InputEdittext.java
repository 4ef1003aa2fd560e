/*
 * A form row that inflates a layout holding a left label, an editable field and a read-only text
 * view, then configures them from XML attributes. The constructor inflates the layout, then
 * initAttrs reads the attributes and calls initView, which finds the child views; view fields stay
 * null until that chain finishes. The isInput flag decides which right-hand view is visible and
 * which one setRightText writes to and getRightText reads from. When the check option is on, the
 * edit field works as a toggle whose right icon flips on each click.
 */
package com.ralvolor.mvp.ui.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.ralvolor.mvp.R;

public class InputEdittext extends ConstraintLayout {
    private Context mContext;
    public EditText etRight;
    private TextView tvLeft;
    private Boolean isShowCheck = false;
    private Boolean isInput = false;
    private LinearLayoutCompat tiType;
    private TextView tvRight;
    private Boolean isShowRight = false;
    private String leftText, rightText, hintText;
    /**
     * stateChecked starts true and initAttrs never sets it, so the check icon always starts
     * checked.
     */
    private Boolean stateChecked=true, isShowStar = false;

    public InputEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_editext, this);
        initAttrs(attrs, context);
    }

    /**
     * Only the flag changes. setRightText and getRightText use the new value at once, but
     * visibility does not change until updateRightText is called.
     */
    public void setInput(Boolean input) {
        isInput = input;
    }

    private void initView() {
        etRight = findViewById(R.id.et_right);
        tvRight = findViewById(R.id.tv_right);
        tvLeft = findViewById(R.id.tv_left);
        tiType = findViewById(R.id.ti_type);

        if (isShowCheck) {
            Drawable right = stateChecked?mContext.getResources().getDrawable(R.drawable.choose_checked):  mContext.getResources().getDrawable(R.drawable.choose_normal);
            etRight.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            // The cursor is hidden so the field behaves as a tap toggle rather than a text input.
            etRight.setCursorVisible(false);
            etRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stateChecked){
                        stateChecked = false;
                        etRight.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.choose_normal), null);
                    }else{
                        stateChecked = true;
                        etRight.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.choose_checked), null);
                    }
                }
            });

        }
        // This runs after the check branch, so when isShowRight is false it also clears the check
        // icon set just above.
        if (!isShowRight) {
            etRight.setCompoundDrawables(null, null, null, null);
            tvRight.setCompoundDrawables(null, null, null, null);
        }
        updateRightText();
        // The label is leftText in black, followed by a star in the failed_text colour when
        // isShowStar is set.
        SpanUtils.with(tvLeft)
                .append(leftText)
                .setClickSpan(getContext().getResources().getColor(R.color.black),  false, null)
                .append(isShowStar?"*":"")
                .setClickSpan(getContext().getResources().getColor(R.color.failed_text),  false, null)
                .create();
        // Both views get the same text and hint, so whichever one isInput shows already carries
        // them.
        etRight.setText(rightText);
        tvRight.setText(rightText);
        etRight.setHint(hintText);
        tvRight.setHint(hintText);
    }

    public void setRightText(String text) {
        if (isInput) etRight.setText(text);
         else tvRight.setText(text);

    }

    public void updateRightText() {
        if (isInput){
            etRight.setVisibility(VISIBLE);
            tvRight.setVisibility(GONE);
        }else {
             etRight.setVisibility(GONE);
            tvRight.setVisibility(VISIBLE);
        }
    }

    public String getRightText() {
        // Only the editable value is trimmed. For example, " 12 " returns "12" in input mode but
        // stays " 12 " from the text view.
        return isInput ? etRight.getText().toString().trim() : tvRight.getText().toString();
    }

    private void initAttrs(AttributeSet attrs, Context context) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.InputEdittextView,
                0, 0);
        // These positional indexes must match the order of the InputEdittextView attribute array.
        isInput = a.getBoolean(1, false);
        isShowStar = a.getBoolean(4, false);
        isShowRight = a.getBoolean(3, false);
        isShowCheck = a.getBoolean(2, false);
        leftText = a.getString(5);
        rightText = a.getString(6);
        hintText = a.getString(0);
        // The values are already copied into fields, so recycling before initView is fine.
        a.recycle();
        initView();
    }
}
