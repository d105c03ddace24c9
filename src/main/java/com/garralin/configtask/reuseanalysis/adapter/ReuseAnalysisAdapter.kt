/*
 * Shows one row per ReuseHeadBean, using the same row layout for every view type. Each bind writes
 * the bean's tbName and bizName into that row's two text views.
 */
package com.garralin.configtask.reuseanalysis.adapter

import android.widget.TextView

import com.garralin.configtask.R
import com.garralin.configtask.reuseanalysis.bean.ReuseHeadBean
import com.garralin.core.baseadapter.BaseSimpleAdapter
import com.garralin.core.baseadapter.GwHolder

class ReuseAnalysisAdapter : BaseSimpleAdapter<ReuseHeadBean>() {

    override fun getLayout(viewType: Int): Int = R.layout.item_reuse_annlysis_layout

    /**
     * Does nothing when the holder is null. When only the data is null, the views are looked up
     * but their text is left unchanged.
     */
    override fun bindData(holder: GwHolder?, data: ReuseHeadBean?, postion: Int) {
        holder?. let {
            val tvTbName = it.getView<TextView>(R.id.tv_tb_name)
            val tvBizName = it.getView<TextView>(R.id.tv_biz_name)
            data?.let { headBean ->
                tvTbName.text = headBean.tbName
                tvBizName.text = headBean.bizName
            }
        }
    }
}
