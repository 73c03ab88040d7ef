/*
 * Turns reassign screen events into UI state updates and navigation. Init loads a task with its
 * employees through the interactor, wraps the call in loading states, logs a success user action
 * and posts the task state. The stored employee list backs later selection and search updates.
 * Reassign sends the stored task id and checked employee id, then finishes the screen. Events
 * other than Init expect Init to have loaded, since taskId and employees are lateinit.
 */
package ru.x5.mrm.reassign.ui

import org.koin.core.component.inject
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.reassign.domain.Employee
import ru.x5.mrm.reassign.domain.ReassignInteractor
import ru.x5.mrm.reassign.ui.model.ReassignRouteEvent
import ru.x5.mrm.reassign.ui.model.ReassignUIEvent
import ru.x5.mrm.reassign.ui.model.ReassignUIState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

// Marks that no employee is selected yet
private const val DEFAULT_EMPLOYEE_ID = -1

class ReassignViewModel(
    stateManager: ReassignStateManager,
    private val interactor: ReassignInteractor
) : BaseViewModel<ReassignUIEvent, ReassignUIState, ReassignRouteEvent, ReassignStateManager>(stateManager) {

    private lateinit var taskId: String
    private lateinit var employees: List<Employee>
    private val userActionsLogger: UserActionsLogger by inject()
    /**
     * Stays at -1 until a CheckEmployee event arrives, which keeps reassign() from doing anything.
     */
    private var checkedEmployeeId: Int = DEFAULT_EMPLOYEE_ID

    override fun handleUIEvent(event: ReassignUIEvent) {
        when (event) {
            is ReassignUIEvent.Init -> {
                handleInit(event.taskId)
            }
            is ReassignUIEvent.Reassign -> {
                reassign()
            }
            is ReassignUIEvent.CheckEmployee -> {
                updateEmployeeId(event.employeeId)
            }
            is ReassignUIEvent.Search -> {
                handleSearchEvent(event)
            }
        }
    }

    private fun updateEmployeeId(employeeId: Int) {
        checkedEmployeeId = employeeId
        // Rebuilds the employee list state so the new id shows as checked; employees must already
        // be set by Init.
        postUIState(stateManager.updateEmployees(checkedEmployeeId, employees))
    }

    private fun handleInit(taskId: String?) {
        if (taskId == null) {
            // A missing task id closes the screen instead of loading.
            postRouteEvent(ReassignRouteEvent.Finish)
        } else {
            this.taskId = taskId
            launchWithError(
                onError = {
                    throw it.addAction {
                        handleInit(taskId)
                    }
                }
            ) {
                val task = try {
                    postUIState(stateManager.createLoadingState(true))
                    interactor.getTaskWithEmployees(taskId)
                } finally {
                    postUIState(stateManager.createLoadingState(false))
                }
                employees = task.employees
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.TASKS_REASIGN,
                        event = UserActionEventType.SUCCESS
                    )
                )
                postUIState(stateManager.updateTaskWithEmployees(checkedEmployeeId, task))
            }
        }
    }

    private fun handleSearchEvent(event: ReassignUIEvent.Search) {
        val oldSearchQuery = stateManager.state.searchQuery
        stateManager.saveSearchQueryToState(event.searchQuery)
        // The list is refreshed only for a non-null query that differs from the old one and is not
        // the first empty query after null; for example, null to "" is skipped, but "" to "iv"
        // refreshes.
        if (event.searchQuery != null &&
            !searchIsOpened(oldSearchQuery, event.searchQuery) &&
            event.searchQuery != oldSearchQuery
        ) {
            postUIState(
                stateManager.updateEmployees(checkedEmployeeId, employees)
            )
        }
    }

    private fun searchIsOpened(oldSearchQuery: String?, newSearchQuery: String?): Boolean {
        // The caller checks newSearchQuery for null first, so the !! does not throw on that path.
        return oldSearchQuery == null && newSearchQuery!!.isEmpty()
    }

    private fun reassign() {
        // A reassign request before any employee is checked is ignored.
        if (checkedEmployeeId != DEFAULT_EMPLOYEE_ID) {
            launchWithError(
                { throw it.addAction { reassign() } }
            ) {
                try {
                    postUIState(stateManager.createLoadingState(true))
                    interactor.reassign(taskId, checkedEmployeeId)
                } finally {
                    postUIState(stateManager.createLoadingState(false))
                }
                // The screen finishes only when interactor.reassign returns without throwing.
                postRouteEvent(ReassignRouteEvent.Finish)
            }
        }
    }
}
