package com.garralin.configtask.reuseanalysis.viewmodel

import com.garralin.configtask.patrol.bean.ApproveBaseInfoBean
import com.garralin.configtask.reuseanalysis.bean.ReuseHeadBean
import com.garralin.configtasklib.config.fixtable.Media

sealed class ReuseAnalysisListUiState {
    data class SuccessList(val reuseList: List<ReuseHeadBean>) : ReuseAnalysisListUiState()
    /**
     * Holds the tapped list row together with the fetched approval info and its media list.
     */
    data class SuccessDetail(val tubanDetail: Triple<ReuseHeadBean, ApproveBaseInfoBean, List<Media>>) : ReuseAnalysisListUiState()
    /**
     * Not a data class: each error is a new value, so the state flow emits it even when the
     * message repeats, and the view leaves the loading it showed for the tap.
     */
    class Error(val msg: String) : ReuseAnalysisListUiState()
}
