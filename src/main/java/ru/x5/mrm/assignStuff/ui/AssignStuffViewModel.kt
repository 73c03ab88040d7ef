/*
 * Drives the screen for assigning employees to a task. Each UI event is dispatched in
 * handleUIEvent. Load stores the task id, starts a one-time load through the interactor and
 * subscribes to the task stream. Each emission refreshes assignStuff and, while the local list is
 * empty, seeds currentEmployees from it. Check, search and assign events then work on that local
 * list. Failed calls rethrow with retry actions attached, and the extra action repeats the call
 * with isForce set to true.
 */
package ru.x5.mrm.assignStuff.ui

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.x5.mrm.assignStuff.domain.AssignStuff
import ru.x5.mrm.assignStuff.domain.AssignStuffInteractor
import ru.x5.mrm.assignStuff.domain.ChangeStateUseCase
import ru.x5.mrm.assignStuff.domain.Employee
import ru.x5.mrm.assignStuff.ui.model.AssignStuffRouteEvent
import ru.x5.mrm.assignStuff.ui.model.AssignStuffUIEvent
import ru.x5.mrm.assignStuff.ui.model.AssignStuffUIState
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.model.StateType
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

class AssignStuffViewModel(
    stateManager: AssignStuffStateManager,
    private val changeStateUseCase: ChangeStateUseCase,
    val assignStuffInteractor: AssignStuffInteractor,
) : BaseViewModel<AssignStuffUIEvent, AssignStuffUIState, AssignStuffRouteEvent, AssignStuffStateManager>(
    stateManager,
), KoinComponent {

    /**
     * Assigned only inside the subscription in handleInit. Almost every handler reads it, so
     * Assign, CheckEmployee, BackPressed and ReopenTask must not arrive before the first emission,
     * or the lateinit access throws.
     */
    lateinit var assignStuff: AssignStuff

    private lateinit var assignStuffId: String

    private val userActionsLogger by inject<UserActionsLogger>()

    /**
     * This is the screen's working copy of the employee list, and check marks are kept only here.
     * It is replaced only while it is empty, so later emissions from the stream do not discard the
     * user's checks.
     */
    var currentEmployees = mutableListOf<Employee>()

    override fun handleUIEvent(uiEvent: AssignStuffUIEvent) = when (uiEvent) {
        is AssignStuffUIEvent.Assign -> handleAssignEvent()
        is AssignStuffUIEvent.Load -> {
            // The id must be stored before handleInit, because handleInit reads this field rather
            // than the event.
            assignStuffId = uiEvent.taskId
            loadAssignStuff(uiEvent.taskId)
            handleInit()
        }

        is AssignStuffUIEvent.CheckEmployee -> handleCheckEmployeeEvent(uiEvent)
        is AssignStuffUIEvent.Search -> handleSearchEvent(uiEvent)
        is AssignStuffUIEvent.BackPressed -> handleBackPressedEvent()
        is AssignStuffUIEvent.Finish -> postRouteEvent(AssignStuffRouteEvent.Finish)
        is AssignStuffUIEvent.ReopenTask -> handleReopenTaskEvent(false)
    }

    /**
     * The first call passes false. On failure, the plain retry repeats that call, and the extra
     * action retries with isForce true.
     */
    private fun handleReopenTaskEvent(isForce: Boolean) {
        launchWithError(
            onError = {
                throw it.addAction(
                    extraAction = { handleReopenTaskEvent(true) },
                    action = { handleReopenTaskEvent(false) }
                )
            }
        ) {
            loadingHandler {
                // The task's current state is passed as the old state for the transition.
                changeTaskState(assignStuff.state, isForce)
            }

            //Если нет ошибок, закрываем экран
            postRouteEvent(AssignStuffRouteEvent.Finish)
        }
    }

    private fun handleBackPressedEvent() {
        // For tasks in review, completed or overdue the screen closes at once. In every other
        // state the user is first shown an alert.
        if (isTaskCompletedOrOnReview()) {
            postRouteEvent(AssignStuffRouteEvent.Finish)
        } else postRouteEvent(AssignStuffRouteEvent.ShowAlert)
    }

    private fun handleInit() {
        launch {
            assignStuffInteractor
                .subscribeOnAssignStuff(assignStuffId)
                .map { assignStuff ->
                    this@AssignStuffViewModel.assignStuff = assignStuff
                    // The list is copied only when it is empty. If the first emission has no
                    // employees, the next emission seeds it again.
                    if (currentEmployees.isEmpty()) currentEmployees =
                        assignStuff.employees.toMutableList()
                    stateManager.updateAssignStuff(
                        assignStuff = assignStuff,
                        employees = currentEmployees,
                        isAssignButtonEnabled = hasAnyEmployeeChecked(),
                        isTaskCompletedOrOnReview = isTaskCompletedOrOnReview()
                    )
                }.collect { taskDescriptionState ->
                    postUIState(taskDescriptionState)
                }
        }
    }

    private fun loadAssignStuff(assignStuffId: String) {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.TASK_DESCRIPTION)
        launchWithError(
            onError = {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.ERROR,
                        action = UserAction.ON_TASK_CLICK,
                        event = UserActionEventType.LOADING_TASK_ERROR
                    )
                )
                throw it.addAction(action = { loadAssignStuff(assignStuffId) })
            }
        ) {
            loadingHandler {
                assignStuffInteractor.loadAssignStuff(assignStuffId)
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.ON_TASK_CLICK,
                        event = UserActionEventType.SUCCESS
                    )
                )
            }
        }
    }

    /**
     * isForce stays null on the first attempt. Only the extra retry action passes true.
     */
    private fun handleCheckEmployeeEvent(
        uiEvent: AssignStuffUIEvent.CheckEmployee,
        isForce: Boolean? = null,
    ) {
        // For a NEW task the state change must succeed before the check is applied. The list
        // update runs after loadingHandler, so a failure leaves the checks unchanged.
        if (assignStuff.state == StateType.NEW) {
            launchWithError(
                onError = {
                    throw it.addAction(
                        extraAction = { handleCheckEmployeeEvent(uiEvent, true) },
                        action = { handleCheckEmployeeEvent(uiEvent) }
                    )
                }
            ) {
                loadingHandler {
                    changeStateUseCase.change(assignStuff.id, StateType.NEW, isForce)
                }
                updateEmployeeList(uiEvent.isCheck, uiEvent.employeeId)
            }
        } else updateEmployeeList(uiEvent.isCheck, uiEvent.employeeId)
    }

    private fun updateEmployeeList(isCheck: Boolean, employeeId: Int) {
        // first throws if no employee has this id.
        val employee = currentEmployees.first { it.id == employeeId }
        // The isFromCurrentDepartment flag doubles as the checked mark. getEmployeeIds and
        // hasAnyEmployeeChecked both read it.
        val updateItem = employee.copy(
            isFromCurrentDepartment = isCheck,
        )

        currentEmployees.set(currentEmployees.indexOf(employee), updateItem)

        // The stored search query is applied again, so the visible list stays filtered after a
        // toggle, while currentEmployees keeps every employee.
        postUIState(
            stateManager.checkEmployee(
                employeeList = getFilteredEmployeesList(stateManager.state.searchQuery, currentEmployees),
                isAssignButtonEnabled = hasAnyEmployeeChecked(),
                isTaskCompletedOrOnReview = isTaskCompletedOrOnReview()
            )
        )
    }

    private fun handleAssignEvent(isForce: Boolean? = null) {
        // Both the state and the ids are read before launching. A retry calls this method again
        // and so reads them afresh.
        val isStateNew = assignStuff.state == StateType.NEW
        val ids = getEmployeeIds()
        launchWithError(
            onError = {
                throw it.addAction(
                    extraAction = { handleAssignEvent(true) },
                    action = { handleAssignEvent() }
                )
            }
        ) {
            loadingHandler {
                // A NEW task only gets its state changed, with no assignment, and the screen stays
                // open. Any other state assigns the checked ids to the department, then changes
                // the state and closes the screen.
                if (isStateNew) {
                    changeTaskState(StateType.NEW, isForce)
                } else {
                    assignStuffInteractor.assign(assignStuff.departmentId, ids)
                    changeTaskState(assignStuff.state, isForce)
                }
            }

            if (!isStateNew) {
                postRouteEvent(AssignStuffRouteEvent.Finish)
            }
        }
    }

    private suspend fun changeTaskState(oldStateType: StateType, isForce: Boolean? = null) {
        changeStateUseCase.change(assignStuff.id, oldStateType, isForce)
    }

    private fun handleSearchEvent(uiEvent: AssignStuffUIEvent.Search) {
        // A null query is ignored entirely.
        val search = uiEvent.searchQuery ?: return

        val oldSearchQuery = stateManager.state.searchQuery

        // An empty query before any search has been stored does nothing, so no search state is
        // posted when nothing has been searched yet.
        if (oldSearchQuery == null && search.isEmpty()) return

        postUIState(
            stateManager.searchEmployees(
                search = search,
                searchEmployees = getFilteredEmployeesList(search, currentEmployees),
                isTaskCompletedOrOnReview = isTaskCompletedOrOnReview()
            )
        )
    }

    /**
     * A null query returns the list unchanged. Otherwise an employee matches if its position or
     * fullName contains the query, ignoring case. For example, "man" matches the position
     * "Manager". An empty query matches everyone, because contains("") is true.
     */
    private fun getFilteredEmployeesList(searchQuery: String?, employees: List<Employee>): List<Employee> =
        if (searchQuery == null) {
            employees
        } else employees.filter {
            it.position?.contains(
                searchQuery,
                ignoreCase = true
            ) == true || it.fullName.contains(
                searchQuery,
                ignoreCase = true
            )
        }

    private fun getEmployeeIds() =
        currentEmployees.filter { it.isFromCurrentDepartment }.map { it.id }

    /**
     * This drives whether the assign button is enabled.
     */
    fun hasAnyEmployeeChecked() = currentEmployees.any { it.isFromCurrentDepartment }

    /**
     * OVERDUE is counted here alongside REVIEW and COMPLETED. This affects both the back-press
     * behaviour and the isTaskCompletedOrOnReview flag sent to the state manager.
     */
    fun isTaskCompletedOrOnReview() = assignStuff.state in arrayOf(
        StateType.REVIEW,
        StateType.COMPLETED,
        StateType.OVERDUE
    )
}
