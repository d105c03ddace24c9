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
    data class Error(val msg: String) : ReuseAnalysisListUiState()
}
