/*
 * Shows the planning-tasks list for one page type. newInstance puts the type into the arguments
 * under TASKS_TYPE_KEY, and on first show the fragment sends those arguments with LoadTasks to the
 * view model it gets through Koin. Each new state hands its items to a DiffAdapter that draws
 * title rows and task cards. Tapping a card does not navigate directly: it posts OpenTask, and the
 * route event that comes back opens the task details through AppRouter.
 */
@file:OptIn(KoinInternalApi::class)

package ru.x5.mrm.planningTasks.list.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseFragment
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.titleAdapterDelegate
import ru.x5.mrm.delegates.planningTasks.planningTasksCardDelegate
import ru.x5.mrm.planningTasks.databinding.FragmentPlanningTasksListBinding
import ru.x5.mrm.planningTasks.list.PlanningTasksPageType
import ru.x5.mrm.planningTasks.list.ui.model.PlanningTasksListRouteEvent
import ru.x5.mrm.planningTasks.list.ui.model.PlanningTasksListUIEvent
import ru.x5.mrm.planningTasks.list.ui.model.PlanningTasksListUIState
import ru.x5.mrm.resources.mainLazy

internal class PlanningTasksListFragment : BaseFragment<
        PlanningTasksListUIEvent,
        PlanningTasksListUIState,
        PlanningTasksListRouteEvent,
        FragmentPlanningTasksListBinding>() {

    /**
     * Resolved from the fragment's Koin scope on first use, which is the first route event.
     */
    private val router: AppRouter by lazy { getKoinScope().get() }

    private val rvAdapter by mainLazy {
        DiffAdapter(
            titleAdapterDelegate(),
            planningTasksCardDelegate {
                // The click only tells the view model, so handleRouteEvent is the one place where
                // navigation happens.
                postEvent(PlanningTasksListUIEvent.OpenTask(it))
            }
        )
    }

    companion object {
        internal fun newInstance(type: PlanningTasksPageType): PlanningTasksListFragment {
            return PlanningTasksListFragment().apply {
                // The type travels only inside arguments, and onFirstShow forwards that bundle
                // whole.
                arguments = bundleOf(TASKS_TYPE_KEY to type)
            }
        }
    }

    override fun setViewModel(): BaseViewModel<PlanningTasksListUIEvent, PlanningTasksListUIState, PlanningTasksListRouteEvent, *> =
        getViewModel<PlanningTasksListViewModel>()

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
        FragmentPlanningTasksListBinding.inflate(inflater, container, attachToRoot)

    override fun onFirstShow() {
        super.onFirstShow()
        // Loading starts once, on first show, with the whole arguments bundle (which may be null)
        // rather than the extracted type.
        postEvent(PlanningTasksListUIEvent.LoadTasks(arguments))
    }

    override fun initViews() {
        super.initViews()
        binding.tasksRv.adapter = rvAdapter
    }

    override fun handleUiData(data: PlanningTasksListUIState) {
        // A state whose items is null leaves the adapter's current list as it is.
        data.items?.let(rvAdapter::setItems)
    }

    override fun handleRouteEvent(event: PlanningTasksListRouteEvent) {
        when (event) {
            is PlanningTasksListRouteEvent.OpenTask -> {
                // If the fragment has no activity at this moment, the request is dropped.
                activity?.let {
                    router.openPlanningTasksDetails(it, event.taskId)
                }
            }
        }
    }
}
