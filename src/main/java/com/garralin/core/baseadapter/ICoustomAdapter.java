package com.garralin.core.baseadapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description:适配器类进行配置接口
 */
public interface ICoustomAdapter {

    /**
     * 某个视图被设置创建完后调用
     * @param holder
     * @param pos
     */
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder, int pos);
}
