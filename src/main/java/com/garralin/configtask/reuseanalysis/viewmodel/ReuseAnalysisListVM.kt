/*
 * Keeps the reuse-analysis screen's state in one StateFlow that both the list load and the detail
 * load write to, so whichever finishes last sets what the view shows. The list is fetched and
 * published as is, while the detail first checks connectivity and reports a missing connection or
 * a failed or empty response as an Error.
 */
package com.garralin.configtask.reuseanalysis.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garralin.configtask.reuseanalysis.bean.ReuseHeadBean
import com.garralin.configtask.reuseanalysis.repository.ReuseAnalysisRepository
import com.garralin.configtasklib.util.NetworkUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ReuseAnalysisListVM(
    private val repository: ReuseAnalysisRepository = ReuseAnalysisRepository()
) : ViewModel() {
    /**
     * Starts as an empty list so the view has a state to render before the first load.
     */
    private val _uiState = MutableStateFlow<ReuseAnalysisListUiState>(ReuseAnalysisListUiState.SuccessList(emptyList()))
    val uiState: StateFlow<ReuseAnalysisListUiState> = _uiState

    fun getReuseAnalysisList() {
        viewModelScope.launch {
            val reuseList = repository.getReuseAnalysisList()
            _uiState.value = ReuseAnalysisListUiState.SuccessList(reuseList)
        }
    }

    fun getTubanDetail(context: Context, reuse: ReuseHeadBean) {
        // Checked before launching, so with no connection the Error is set at once and no request
        // is made.
        if (!NetworkUtils.isConnectInternet(context)) {
            _uiState.value = ReuseAnalysisListUiState.Error("当前网络连接不可用")
            return
        }
        viewModelScope.launch {
            // A request or parse failure counts as no result instead of failing the coroutine.
            val result = runCatching { repository.getTubanDetail(reuse.bizId, reuse.tbId) }.getOrNull()
            if (result != null) {
                // Joins the tapped row with the fetched pair's approve info and media list.
                _uiState.value = ReuseAnalysisListUiState.SuccessDetail(Triple(reuse, result.first, result.second))
            } else {
                _uiState.value = ReuseAnalysisListUiState.Error("获取详情失败")
            }
        }
    }
}
