/*
 * Runs a screen for reassigning a task to another employee. A Load event stores the task, current
 * assignee and department ids, then fetches employees, splits them into groups and posts them
 * through the state manager. Search events refilter the cached groups by a case-insensitive name
 * substring without fetching again. Assign calls the interactor and routes out with the chosen id,
 * and does nothing while taskId is still null. Both network paths toggle the loading flag, show a
 * 422 error that has a message as a dialog, and rethrow other errors with a retry action attached.
 */
package ru.x5.mrm.reassign.ui.compose

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.core.model.EmployeeShiftType
import ru.x5.mrm.reassign.domain.Employee
import ru.x5.mrm.reassign.domain.ReassignInteractor
import ru.x5.mrm.reassign.ui.compose.model.TaskReassignRouteEvent
import ru.x5.mrm.reassign.ui.compose.model.TaskReassignUIEvent
import ru.x5.mrm.reassign.ui.compose.model.TaskReassignUIState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

class TaskReassignViewModel :
    BaseScreenViewModel<TaskReassignUIEvent, TaskReassignUIState, TaskReassignRouteEvent, TaskReassignStateManager>(
        screenName = "taskReassign"
    ) {

    private val interactor: ReassignInteractor = scope.get()
    /**
     * Unlike the interactor, which is resolved at construction, the logger is only fetched from
     * the scope on first use.
     */
    private val userActionsLogger: UserActionsLogger by lazy { scope.get() }

    /**
     * These ids stay null until a Load event arrives.
     */
    private var taskId: String? = null
    private var selectedEmployeeId: Int? = null
    private var departmentId: Int? = null
    private var searchQuery: String? = null

    private var selectedEmployee: Employee? = null
    /**
     * employees keeps the raw fetch result, while the two mutable lists are cleared and refilled
     * in place by processEmployees; the search filter is applied only when posting, so these lists
     * always keep every entry.
     */
    private var employees: List<Employee> = emptyList()
    private var departmentEmployees: MutableList<Employee> = mutableListOf()
    private var otherEmployees: MutableList<Employee> = mutableListOf()

    override fun initStateManager(): TaskReassignStateManager = scope.get()

    override fun handleUIEvent(event: TaskReassignUIEvent) {
        when (event) {
            is TaskReassignUIEvent.BackClick -> handleBackClick()

            is TaskReassignUIEvent.Load -> handleLoad(event)
            is TaskReassignUIEvent.Assign -> handleAssign(event)
            is TaskReassignUIEvent.Search -> handleSearch(event)
        }
    }

    private fun handleBackClick() {
        postRouteEvent(TaskReassignRouteEvent.Back)
    }

    private fun handleLoad(event: TaskReassignUIEvent.Load) {
        taskId = event.taskId
        selectedEmployeeId = event.employeeId
        departmentId = event.departmentId

        loadEmployees()
    }

    private fun loadEmployees() {
        launchWithError(
            onError = {
                throw it.addAction { loadEmployees() }
            }
        ) {
            postLoadingState(true)
            try {
                // If Load carried a null taskId, this throws, and the catch below passes that
                // exception to processError, which rethrows it.
                employees = interactor.getEmployees(taskId!!)

                userActionsLogger.send(
                    newEvent = UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.TASKS_REASIGN,
                        event = UserActionEventType.SUCCESS
                    )
                )

                processEmployees()
                postUiState(stateManager.update(selectedEmployee, filterBySearchQuery(departmentEmployees), filterBySearchQuery(otherEmployees)))
            } catch (throwable: Throwable) {
                // True makes dismissing a 422 dialog route back, because loading failed and there
                // is no list to choose from.
                processError(throwable, true)
            } finally {
                // Runs even when processError rethrows, so the loading flag is always cleared.
                postLoadingState(false)
            }
        }
    }

    // Splits employees into the task's department and the rest; in each group employees
    // with a known shift come first, both parts sorted by full name.
    private fun processEmployees() {
        selectedEmployee = null
        departmentEmployees.clear()
        otherEmployees.clear()

        val tempDepartmentEmployees = mutableListOf<Employee>()
        val tempOtherEmployees = mutableListOf<Employee>()

        for (employee in employees) {
            val id = employee.id
            // A null selectedEmployeeId makes the let yield null, so nobody is selected. With
            // selectedEmployeeId 7, employee 7 is taken out of both groups even if it belongs to
            // the department.
            if (selectedEmployeeId?.let { id == it } == true) {
                selectedEmployee = employee
            } else if (employee.departments.any { it.id == departmentId }) {
                tempDepartmentEmployees.add(employee)
            } else {
                tempOtherEmployees.add(employee)
            }
        }

        // Known-shift employees are added before unknown-shift ones, so with A (UNKNOWN) and B
        // (DAY), B comes first despite the name order.
        departmentEmployees.addAll(tempDepartmentEmployees.filter { it.shiftType != EmployeeShiftType.UNKNOWN }.sortedBy { it.fullName })
        departmentEmployees.addAll(tempDepartmentEmployees.filter { it.shiftType == EmployeeShiftType.UNKNOWN }.sortedBy { it.fullName })

        otherEmployees.addAll(tempOtherEmployees.filter { it.shiftType != EmployeeShiftType.UNKNOWN }.sortedBy { it.fullName })
        otherEmployees.addAll(tempOtherEmployees.filter { it.shiftType == EmployeeShiftType.UNKNOWN }.sortedBy { it.fullName })
    }

    private fun handleSearch(event: TaskReassignUIEvent.Search) {
        searchQuery = event.searchQuery
        postUiState(stateManager.update(selectedEmployee, filterBySearchQuery(departmentEmployees), filterBySearchQuery(otherEmployees)))
    }

    private fun filterBySearchQuery(list: List<Employee>): List<Employee> {
        // A null query returns the list as is. An empty query keeps everyone, since every name
        // contains the empty string.
        val filter = searchQuery ?: return list
        return list.filter { it.fullName.toDefaultLowerCase().contains(filter.toDefaultLowerCase()) }
    }

    private fun handleAssign(event: TaskReassignUIEvent.Assign) {
        if (taskId != null) {
            launchWithError(
                onError = {
                    throw it.addAction { handleAssign(event) }
                }
            ) {
                postLoadingState(true)
                try {
                    // Uses the employee id from the event, not selectedEmployeeId.
                    interactor.reassignSuspend(taskId!!, event.employeeId)
                    // Posted only when reassignSuspend returns without throwing.
                    postRouteEvent(TaskReassignRouteEvent.Result(event.employeeId))
                } catch (throwable: Throwable) {
                    // False keeps the user on the screen after a 422 dialog, so another employee
                    // can be picked.
                    processError(throwable, false)
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    // A 422 response with a message is shown as a dialog; any other error is rethrown.
    private fun processError(throwable: Throwable, isCloseAfter422Error: Boolean) {
        when (throwable) {
            is MrmHttpException -> {
                // A 422 with a null or empty message fails this check and is rethrown, so it
                // reaches the caller's onError retry path instead of a dialog.
                if (throwable.responseCode == 422 && !throwable.errorMessage.isNullOrEmpty()) {
                    postUiMessage(
                        UiMessage.SimpleDialog(
                            message = throwable.errorMessage!!,
                            action = { if (isCloseAfter422Error) postRouteEvent(TaskReassignRouteEvent.Back) }
                        )
                    )
                } else {
                    throw throwable
                }
            }

            else -> throw throwable
        }
    }
}
