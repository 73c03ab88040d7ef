/*
 * Handles the task-details screen's UI events. Init stores the task id and starts collecting the
 * interactor's task flow, and every emission replaces task and posts a state rebuilt by the state
 * manager. Edit events route to the date or employee pickers with the current values. Picker
 * results call the interactor while a loading state is shown. Failed updates are rethrown with a
 * retry action attached.
 */
package ru.x5.mrm.planningTasks.details.ui

import java.util.Date

import kotlinx.coroutines.launch

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.planningTasks.details.domain.PlanningTasksDetailsInteractor
import ru.x5.mrm.planningTasks.details.ui.model.PlanningTasksDetailsRouteEvent
import ru.x5.mrm.planningTasks.details.ui.model.PlanningTasksDetailsUIEvent
import ru.x5.mrm.planningTasks.details.ui.model.PlanningTasksDetailsUIState
import ru.x5.mrm.planningTasks.list.domain.Task

class PlanningTasksDetailsViewModel(
    stateManager: PlanningTasksDetailsStateManager,
    private val interactor: PlanningTasksDetailsInteractor,
) : BaseViewModel<PlanningTasksDetailsUIEvent, PlanningTasksDetailsUIState, PlanningTasksDetailsRouteEvent,
        PlanningTasksDetailsStateManager>(stateManager) {

    /**
     * Both fields are lateinit. Any edit or picker event that arrives before Init has set taskId,
     * or before the flow has emitted a task, throws on access.
     */
    private lateinit var task : Task
    private lateinit var taskId : String

    override fun handleUIEvent(event: PlanningTasksDetailsUIEvent) {
        when (event) {
            is PlanningTasksDetailsUIEvent.Init -> {
                handleInitData(event.taskId)
            }
            is PlanningTasksDetailsUIEvent.EditDateEvent -> {
                handleEditDateEvent()
            }
            is PlanningTasksDetailsUIEvent.EditEmployee -> {
                handleEditEmployeeEvent()
            }
            is PlanningTasksDetailsUIEvent.DatePickerResult -> {
                handleDatePickerResult(event.date)
            }
            is PlanningTasksDetailsUIEvent.EmployeesSelected -> {
                handleSelectedEmployee(event.selectedEmployees)
            }
        }
    }

    /**
     * The picker receives a list holding the current employee id, or an empty list when none is
     * assigned.
     */
    private fun handleEditEmployeeEvent() {
        postRouteEvent(
            PlanningTasksDetailsRouteEvent.ChooseEmployee(
                chosenEmployeeId = task.employeeId
                    ?.let { employeeId ->
                        listOf(employeeId)
                    }
                    .orEmpty()
            )
        )
    }

    /**
     * Only the first selected id is used. An empty list makes first() throw
     * NoSuchElementException, which is swallowed before the loading state is ever shown, so
     * nothing is posted or updated.
     */
    private fun handleSelectedEmployee(employeeList: List<@JvmSuppressWildcards Int>) {
        // On failure, the error is rethrown with an action that repeats this call with the same
        // list.
        launchWithError(
            { throw it.addAction { handleSelectedEmployee(employeeList) } }
        ) {
            try {
                val employeeId = employeeList.first()
                try {
                    postUIState(stateManager.createLoadingState(true))
                    interactor.updateEmployee(taskId, task.isPast, employeeId)
                } finally {
                    postUIState(stateManager.createLoadingState(false))
                }
            } catch (e: NoSuchElementException) {
                // No employee selected: nothing to update
            }
        }
    }

    private fun handleEditDateEvent() {
        postRouteEvent(PlanningTasksDetailsRouteEvent.ChooseDate(task.date))
    }

    /**
     * task.isPast is read when this runs, from the most recently emitted task.
     */
    private fun handleDatePickerResult(date: Date) {
        launchWithError(
            {
                throw it.addAction { handleDatePickerResult(date) }
            },
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.updateDate(taskId, task.isPast, date)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun handleInitData(taskId: String?) {
        // A null id closes the screen and starts no subscription.
        if (taskId == null) {
            postRouteEvent(PlanningTasksDetailsRouteEvent.Finish)
        } else {
            this.taskId = taskId
            subscribeOnTask()
        }
    }

    private fun subscribeOnTask() {
        launch {
            // The update handlers never rebuild the state themselves, so the screen content
            // changes only when this flow emits.
            interactor.subscribeOnTask(taskId).collect {
                task = it
                postUIState(
                    stateManager.updateTask(task)
                )
            }
        }
    }
}
