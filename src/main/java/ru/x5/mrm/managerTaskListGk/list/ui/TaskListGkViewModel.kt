/*
 * Screen logic for the manager task list. On Init it checks the config and the archive permission,
 * then either collects the interactor's task list flow or posts a disabled-screen state. Each
 * emitted list is stored in currentTaskList and turned into UI state by the state manager. On
 * ItemClicked it looks the task up in that stored list to post a route event. Analytics calls go
 * to an implementation bound to the manager task list category.
 */
package ru.x5.mrm.managerTaskListGk.list.ui

import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ManagerTaskListGkConfig
import ru.x5.mrm.managerTaskListGk.list.TaskListGkAnalyticsEvent
import ru.x5.mrm.managerTaskListGk.list.ui.domain.TaskGk
import ru.x5.mrm.managerTaskListGk.list.ui.domain.TaskGkListInteractor
import ru.x5.mrm.managerTaskListGk.list.ui.model.TaskListGkRouteEvent
import ru.x5.mrm.managerTaskListGk.list.ui.model.TaskListGkStateManager
import ru.x5.mrm.managerTaskListGk.list.ui.model.TaskListGkUIEvent
import ru.x5.mrm.managerTaskListGk.list.ui.model.TaskListGkUIState
import ru.x5.mrm.userPermission.permissions.managerTaskGk.ManagerTaskGkPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

class TaskListGkViewModel :
    BaseScreenViewModel<TaskListGkUIEvent, TaskListGkUIState, TaskListGkRouteEvent, TaskListGkStateManager>("TASK_LIST"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.MANAGER_TASK_LIST_GK) {

    /**
     * Resolved from scope on first use, not at construction.
     */
    private val interactor by lazy { scope.get<TaskGkListInteractor>() }
    private val userPermissionProvider by lazy { scope.get<UserPermissionProvider>() }
    private val retailConfigProvider by lazy { scope.get<RetailConfigProvider>() }
    /**
     * Last list received from the flow, empty until the first emission, so a click before then
     * finds no task and posts no route.
     */
    internal var currentTaskList = emptyList<TaskGk>()

    override fun initStateManager(): TaskListGkStateManager = scope.get()

    override fun handleUIEvent(event: TaskListGkUIEvent) {
        when (event) {
            is TaskListGkUIEvent.Init -> handleInit(event.isActive)
            is TaskListGkUIEvent.ItemClicked -> handleItemClicked(event.id)
        }
    }

    /**
     * When the config flag is set, the permission is not checked. Otherwise the list loads only
     * when it is the active list or the archive permission is granted. For example, isActive false
     * with no permission gives a disabled screen and no subscription.
     */
    private fun handleInit(isActive: Boolean) {
        val isDisableCheckArchive =
            retailConfigProvider.getConfig(ManagerTaskListGkConfig::class).isDisableCheckArchiveScreen
        if (isDisableCheckArchive) {
            subscribeOnTaskList(isActive)
        } else {
            val isArchiveScreenEnable =
                userPermissionProvider.isUserPermissionGranted(ManagerTaskGkPermissionType.MANAGER_GK_ARCHIVE)
            if (isArchiveScreenEnable || isActive) {
                subscribeOnTaskList(isActive)
            } else {
                postUiState(stateManager.setEnabledScreen(false))
            }
        }
    }

    private fun handleItemClicked(id: Long) {
        postAnalyticsEvent(TaskListGkAnalyticsEvent.OPEN_DETAIL.eventName)
        // A route is posted only if a task with this id exists and both its name and type are
        // non-null. With duplicate ids, the first match is used.
        val taskGkType = currentTaskList.find { it.id == id }?.type
        currentTaskList.find { it.id == id }?.name?.let {
            if (taskGkType != null) {
                postRouteEvent(TaskListGkRouteEvent.TaskClicked(id, taskGkType, it))
            }
        }
    }

    private fun subscribeOnTaskList(isActive: Boolean) {
        launch {
            interactor.subscribeOnTaskList(isActive).collect { taskList ->
                currentTaskList = taskList
                // The cache is replaced before the state is posted, so later clicks match the list
                // on screen.
                postUiState(stateManager.update(currentTaskList))
            }
        }
    }
}
