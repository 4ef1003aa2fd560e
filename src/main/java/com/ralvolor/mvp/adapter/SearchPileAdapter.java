/*
 * Shows station search results, where the last recommend_count entries of the data are rendered as
 * recommendations. A nested delegate gives each position a view type based on the data size.
 * convert then fills either the full station layout or the short recommendation layout. The
 * "recommend" header is shown only on the first recommended row.
 */
package com.ralvolor.mvp.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.PublicStationBean;

import java.util.List;

/**
 * 搜索桩
 */
public class SearchPileAdapter extends BaseDelegateMultiAdapter<PublicStationBean, BaseViewHolder> {

    /**
     * View type ids, which MyMultiTypeDelegate also uses as keys for its layouts.
     */
    private static final int PILE = 1;
    private static final int PILE_RECOMMEND = 2;
    /**
     * Number of trailing entries shown as recommendations; both getItemType and the header check
     * in convert depend on it.
     */
    private static final int recommend_count = 5;


    /**
     * No layout is passed to the constructor; the delegate supplies one layout per view type.
     */
    public SearchPileAdapter() {
        setMultiTypeDelegate(new MyMultiTypeDelegate());
        addChildClickViewIds(R.id.navi);
    }

    @Override
    protected void convert(BaseViewHolder holder, PublicStationBean item) {
        // The type was assigned by MyMultiTypeDelegate, so each case only reads views that exist
        // in its own layout.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case PILE:
                TextView cars = holder.getView(R.id.open_cars);
                // This branch binds the same fields by the same rules as
                // PublicPileAdapter.convert.
                if (item.getExternalVehicleFlag().equals("N")) {
                    cars.setVisibility(View.VISIBLE);
                } else {
                    cars.setVisibility(View.GONE);
                }
                Glide.with(holder.getView(R.id.image)).load(item.getImageUrl()).into((ImageView) holder.getView(R.id.image));
                holder.setText(R.id.pile_name, item.getStationName());
                SpannableStringBuilder content =
                        new SpanUtils().append(item.getChargeAmt() + "")
                                .setFontSize(getContext().getResources().getDimensionPixelSize(R.dimen.sp22))
                                .append("元/度").create();

                holder.setText(R.id.price, content);
                View free_park = holder.getView(R.id.free_park);
                if (item.getPortTypeShow()) {
                    free_park.setVisibility(View.VISIBLE);
                    holder.setText(R.id.free_park, item.getParkRateName());
                } else {
                    free_park.setVisibility(View.GONE);
                }
                View open_park = holder.getView(R.id.open_park);
                if (item.getPortTypeName().isEmpty()) {
                    open_park.setVisibility(View.GONE);
                } else {
                    open_park.setVisibility(View.VISIBLE);
                    holder.setText(R.id.open_park, item.getPortTypeName());
                }
                holder.setText(R.id.useful, "共" + item.getTotalPileCount());
                holder.setText(R.id.address, item.getStationAddr());
                holder.setText(R.id.miles, "距离" + item.getStationDistance() + "km");
                break;
            case PILE_RECOMMEND:
                View recommend = holder.getView(R.id.recommend);
                // The header shows on the row at position size minus recommend_count, the first
                // recommended row; e.g. with 12 items it appears at position 7. With fewer than
                // five items that position is negative, so no row shows the header even though
                // every row is a recommendation.
                if (holder.getLayoutPosition() == getData().size() - recommend_count) {
                    recommend.setVisibility(View.VISIBLE);
                } else {
                    recommend.setVisibility(View.GONE);
                }
                holder.setText(R.id.pile_name, item.getStationName());
                holder.setText(R.id.miles, "距离" + item.getStationDistance() + "km");
                break;
        }
    }

    /**
     * Maps each position to a view type and registers the layout for each type.
     */
    static final class MyMultiTypeDelegate extends BaseMultiTypeDelegate<PublicStationBean> {

        public MyMultiTypeDelegate() {
            addItemType(PILE, R.layout.search_pile_adapter);
            addItemType(PILE_RECOMMEND, R.layout.search_recommend);
        }

        /**
         * Worked example: with 12 items, positions 0 to 6 get PILE and 7 to 11 get PILE_RECOMMEND;
         * with 3 items the limit is negative, so all get PILE_RECOMMEND.
         */
        @Override
        public int getItemType(List<? extends PublicStationBean> data, int position) {
            // 最后 recommend_count 条显示为推荐项
            if (position < data.size() - recommend_count) {
                return PILE;
            } else {
                return PILE_RECOMMEND;
            }
        }
    }
}
