/*
 * Draws a vertical installation timeline in which each row has an icon, top and bottom connector
 * lines and two texts. The current step (isNow) gets the process_add icon and a highlighted bottom
 * line. The row bound right after it gets a highlighted top line, so the two segments meet. The
 * first and last rows drop their outer connector. Text colours mark the current, added and plain
 * steps, and the bean writes its own step text into right_text.
 */
package com.ralvolor.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.InstallProcessBean;

public class InstallProcessAdapter extends BaseQuickAdapter<InstallProcessBean, BaseViewHolder> {

    public InstallProcessAdapter() {
        super(R.layout.install_process_adapter);
    }

    /**
     * Remembers between convert calls whether the previously bound row was the current step. It
     * gives the intended result only when rows are bound one after another in list order.
     */
    private boolean lastNow;

    @Override
    protected void convert(BaseViewHolder helper, InstallProcessBean item) {
        View topLine = helper.getView(R.id.top_line);
        View bottomLine = helper.getView(R.id.bottom_line);
        ImageView processImage = helper.getView(R.id.process_image);
        int position = helper.getAdapterPosition();
        if (item.isNow) {
            processImage.setImageResource(R.drawable.process_add);
            topLine.setBackgroundColor(getContext().getResources().getColor(R.color.grey_ee));
            bottomLine.setBackgroundResource(R.drawable.process_now_top);
            lastNow = true;
        } else if (lastNow) {
            lastNow = false;
            processImage.setImageResource(R.drawable.process_point);
            topLine.setBackgroundResource(R.drawable.process_now);
            bottomLine.setBackgroundColor(getContext().getResources().getColor(R.color.grey_ee));
        } else {
            processImage.setImageResource(R.drawable.process_point);
            topLine.setBackgroundColor(getContext().getResources().getColor(R.color.grey_ee));
            bottomLine.setBackgroundColor(getContext().getResources().getColor(R.color.grey_ee));
        }
        // Example with 4 rows: position 0 hides its top line, position 3 hides its bottom line,
        // and positions 1 and 2 show both. With a single row, the position 0 branch wins, so the
        // top line is hidden and the bottom line shown.
        if (position == 0) {
            topLine.setVisibility(View.GONE);
            bottomLine.setVisibility(View.VISIBLE);
        } else if (position == getData().size() - 1) {
            bottomLine.setVisibility(View.GONE);
            topLine.setVisibility(View.VISIBLE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
            topLine.setVisibility(View.VISIBLE);
        }
        TextView right_text = helper.getView(R.id.right_text);
        TextView left_text = helper.getView(R.id.left_text);
        helper.setText(R.id.left_text, item.createdWhen);
        // The current step recolours only left_text. right_text is not recoloured in this branch
        // before getStepString fills it.
        if (item.isNow) {
            left_text.setTextColor(getContext().getResources().getColor(R.color.circle_theme));
        } else {
            // Rows with add set use grey_bc for both texts, and other past rows use black_0.
            if (item.add) {
                left_text.setTextColor(getContext().getResources().getColor(R.color.grey_bc));
                right_text.setTextColor(getContext().getResources().getColor(R.color.grey_bc));
            } else {
                left_text.setTextColor(getContext().getResources().getColor(R.color.black_0));
                right_text.setTextColor(getContext().getResources().getColor(R.color.black_0));
            }
        }
        item.getStepString(getContext(), right_text);
    }
}
