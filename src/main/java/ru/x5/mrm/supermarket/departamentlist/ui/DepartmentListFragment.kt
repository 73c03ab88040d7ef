/*
 * Shows the department list in a single column and turns user actions into events for
 * DepartmentListViewModel. The first show posts LoadDepartmentList, and every later state pushes
 * its list into the adapter. Each show also posts ShowScreen for analytics. Tapping an item posts
 * DetailEvent with that department's id. The view model answers with a Details route event, which
 * this fragment turns into navigation to the department details screen.
 */
package ru.x5.mrm.supermarket.departamentlist.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseFragment
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.decoration.GridSpacingItemDecoration
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.resources.R
import ru.x5.mrm.supermarket.databinding.FragmentDepartmentListBinding
import ru.x5.mrm.supermarket.departamentlist.ui.adapter.departmentAdapterDelegate
import ru.x5.mrm.supermarket.departamentlist.ui.model.DepartmentListRouteEvent
import ru.x5.mrm.supermarket.departamentlist.ui.model.DepartmentListUIEvent
import ru.x5.mrm.supermarket.departamentlist.ui.model.DepartmentListUIState

/**
 * One span makes the grid a single column. The same value goes to the spacing decoration so its
 * offsets match the layout's column count.
 */
private const val SPAN_COUNT = 1

class DepartmentListFragment :
    BaseFragment<DepartmentListUIEvent, DepartmentListUIState, DepartmentListRouteEvent, FragmentDepartmentListBinding>() {

    private val router by inject<AppRouter>()

    /**
     * The adapter is built on first use and then kept, so initViews and handleUiData share one
     * instance. Its item click callback only posts an event and leaves navigation to the view
     * model.
     */
    private val departmentListAdapter by lazy {
        DiffAdapter(
            departmentAdapterDelegate { departmentId -> postEvent(DepartmentListUIEvent.DetailEvent(departmentId)) }
        )
    }

    override fun handleRouteEvent(event: DepartmentListRouteEvent) {
        super.handleRouteEvent(event)
        // The router needs an activity, so a route event that arrives while the fragment is
        // detached opens nothing.
        when (event) {
            is DepartmentListRouteEvent.Details -> activity?.let { router.openDepartmentDetails(it, event.id) }
        }
    }

    override fun setViewModel(): BaseViewModel<DepartmentListUIEvent, DepartmentListUIState, DepartmentListRouteEvent, *> {
        return getViewModel<DepartmentListViewModel>()
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentDepartmentListBinding {
        // The container and attachToRoot arguments are not used, and the binding is inflated with
        // no parent.
        return FragmentDepartmentListBinding.inflate(inflater)
    }

    override fun initViews() {
        super.initViews()
        binding.departmentListRV.run {
            layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
            addItemDecoration(
                GridSpacingItemDecoration(
                    SPAN_COUNT,
                    resources.getDimensionPixelOffset(R.dimen.default_item_offset)
                )
            )
            adapter = departmentListAdapter
        }
    }

    override fun onShow() {
        super.onShow()
        postEvent(DepartmentListUIEvent.ShowScreen)
    }

    /**
     * Loading is posted only here, while onShow posts only the analytics event.
     */
    override fun onFirstShow() {
        postEvent(DepartmentListUIEvent.LoadDepartmentList)
    }

    override fun handleUiData(data: DepartmentListUIState) {
        // Each state replaces all items, then every row is redrawn.
        departmentListAdapter.setItems(data.departmentList)
        departmentListAdapter.notifyDataSetChanged()
    }
}
