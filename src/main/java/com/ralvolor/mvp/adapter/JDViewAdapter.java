/*
 * Feeds BannerBean messages to JDAdverView, which reads getCount, inflates rows with getView and
 * fills them with setItem. Tapping a message's text hands its bean to the Click listener. Tapping
 * close removes the bean, notifies RemoveCallBack and EmptyMessage, and calls EmptyMessage.empty
 * once the list is empty. The list passed in is kept and changed directly.
 */
package com.ralvolor.mvp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.BannerBean;
import com.ralvolor.mvp.ui.customView.JDAdverView;

import java.util.List;

/**
 * 页面使用该Adapter，来处理广播栏的消息样式
 */

public class JDViewAdapter {

    private List<BannerBean> mDatas;
    private RemoveCallBack removeCallBack;
    private JDAdverView.EmptyMessage emptyMessage;
    private Click click;

    public void setClick(Click click) {
        this.click = click;
    }

    public void setRemoveCallBack(RemoveCallBack removeCallBack) {
        this.removeCallBack = removeCallBack;
    }


    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Throws a RuntimeException on a null or empty list, so the adapter always starts with at
     * least one message.
     */
    public JDViewAdapter(List<BannerBean> back) {
        this.mDatas = back;
        if (mDatas == null || mDatas.isEmpty()) {
            throw new RuntimeException("nothing to show");
        }
    }

    public void setEmptyMessage(JDAdverView.EmptyMessage emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    /**
     * Removes the item by object rather than by index. It then reports the position captured in
     * setItem to emptyMessage so the view can drop that row. empty() runs only after the last item
     * is gone.
     */
    private void removeData(BannerBean str, final int position) {
        mDatas.remove(str);
        if (removeCallBack != null)
            removeCallBack.remove(str);
        if (emptyMessage != null) {
            emptyMessage.remove(position);
            if (mDatas.size() <= 0)
                emptyMessage.empty();
        }
    }

    public BannerBean getItem(int position) {
        return mDatas.get(position);
    }


    public View getView(JDAdverView jdAdverView) {
        // Inflated with a null parent, so the item layout's root layout params are not applied
        // here.
        return LayoutInflater.from(jdAdverView.getContext()).inflate(R.layout.item, null);
    }


    public void setItem(View view, final BannerBean string, final int position) {
        TextView msg = view.findViewById(R.id.name);
        // Shows the message and its creation time separated by two tabs. Each call replaces both
        // listeners with ones bound to this bean and position.
        msg.setText(string.getBannerMessage() + "\t\t" + string.getCreatedWhen());
        View close = view.findViewById(R.id.close);
        msg.setOnClickListener(v -> {
            if (click != null)
                click.onClick(string);
        });
        close.setOnClickListener(v -> removeData(string, position));
    }

    public interface RemoveCallBack {
        void remove(BannerBean o);
    }

    public interface Click {
        void onClick(BannerBean object);
    }
}
