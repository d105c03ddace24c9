/*
 * Shows a list of related items loaded by the view model and opens a detail screen when one is
 * tapped. onViewCreated binds the title bar and list, then initData starts collecting uiState
 * while the fragment is STARTED, shows loading and asks for the list. Each emitted state first
 * returns the view to its main state; Error shows a message, SuccessList fills the adapter, and
 * SuccessDetail pushes a PatrolApproveDetailFragment onto the activity's back stack.
 */
package com.garralin.configtask.reuseanalysis.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garralin.configtask.R
import com.garralin.configtask.patrol.bean.ApproveBaseInfoBean
import com.garralin.configtask.patrol.ui.PatrolApproveDetailFragment
import com.garralin.configtask.reuseanalysis.adapter.ReuseAnalysisAdapter
import com.garralin.configtask.reuseanalysis.bean.ReuseHeadBean
import com.garralin.configtask.reuseanalysis.viewmodel.ReuseAnalysisListUiState
import com.garralin.configtask.reuseanalysis.viewmodel.ReuseAnalysisListVM
import com.garralin.configtasklib.config.fixtable.Media
import com.garralin.core.base.SimpleFragment
import kotlinx.coroutines.launch

class ReuseAnalysisListFragment : SimpleFragment() {
    private lateinit var recyclerView: RecyclerView
    private var adapter: ReuseAnalysisAdapter? = null
    /**
     * Last detail state already pushed, so the same object delivered again when collection
     * restarts does not open a second detail screen.
     */
    private var shownDetailState: ReuseAnalysisListUiState? = null
    private lateinit var titleBack: LinearLayout
    private val viewModel: ReuseAnalysisListVM by viewModels()
    override fun getLayout(): Int = R.layout.fragment_reuse_analysis_list

    override fun onViewCreated() {
        super.onViewCreated()
        initView()
        initData()
    }

    private fun initView() {
        titleBack = rootView.findViewById(R.id.title_back)
        rootView.findViewById<TextView>(R.id.title_tv).text = "关联图斑"
        rootView.findViewById<View>(R.id.title_right).visibility = View.GONE
        recyclerView = rootView.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    stateMain()
                    if (it is ReuseAnalysisListUiState.Error) {
                        showErrorMsg(it.msg)
                    } else if (it is ReuseAnalysisListUiState.SuccessDetail && it !== shownDetailState) {
                        shownDetailState = it
                        showDetail(it.tubanDetail)
                    } else if (it is ReuseAnalysisListUiState.SuccessList) {
                        showList(it.reuseList)
                    }
                }
            }
        }
        stateLoading()
        viewModel.getReuseAnalysisList()
    }

    private fun showList(reuseList: List<ReuseHeadBean>) {
        // The first call creates the adapter and registers the click handler once; later calls
        // reuse it and redraw the whole list.
        if (adapter == null) {
            adapter = ReuseAnalysisAdapter()
            adapter?.setDatas(reuseList)
            adapter?.setItemClickListener { _, bean, _ ->
                stateLoading()
                viewModel.getTubanDetail(requireContext(), bean)
            }
            recyclerView.adapter = adapter
        } else {
            adapter?.setDatas(reuseList)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun showDetail(tubanDetail: Triple<ReuseHeadBean, ApproveBaseInfoBean, List<Media>>) {
        // The head bean supplies bizId and tbId, the second and third Triple values supply base
        // info and media.
        val patrolApproveDetailFragment = PatrolApproveDetailFragment(
            tubanDetail.first.bizId, tubanDetail.first.tbId, tubanDetail.second, tubanDetail.third, listOf(), listOf(),
            -99
        )
        // Added over the activity's frame with a back stack entry, so Back removes the detail and
        // returns to this list.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.frame, patrolApproveDetailFragment)
            .addToBackStack(null)
            .commit()
    }
}
