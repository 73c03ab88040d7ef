/*
 * Drives the employee profile screen. Init registers the screen with the user-action logger.
 * LoadEmployee with a null id finishes the screen; otherwise it starts a subscription to the
 * employee and then a load request. Employee data reaches the UI state only through the
 * subscription, which also refreshes the cached department lists. The load posts only loading
 * flags, and on failure logs an error event and rethrows with a retry attached.
 */
package ru.x5.mrm.employee.ui

import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.employee.domain.Department
import ru.x5.mrm.employee.domain.OldEmployeeInteractor
import ru.x5.mrm.employee.ui.model.EmployeeRouteEvent
import ru.x5.mrm.employee.ui.model.EmployeeUIEvent
import ru.x5.mrm.employee.ui.model.EmployeeUIState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

class EmployeeViewModel(stateManager: EmployeeStateManager, private val interactor: OldEmployeeInteractor) :
    BaseViewModel<EmployeeUIEvent, EmployeeUIState, EmployeeRouteEvent, EmployeeStateManager>(stateManager) {

    private val userActionsLogger by inject<UserActionsLogger>()

    /**
     * Ids of the active departments from the latest emission, rebuilt on each one.
     */
    private var defaultActiveIds: List<Int> = emptyList()
    private var activeDepartments: MutableList<Department> = mutableListOf()
    private var inactiveDepartments: MutableList<Department> = mutableListOf()

    override fun handleUIEvent(event: EmployeeUIEvent) {
        when (event) {
            is EmployeeUIEvent.Init -> handleInit()
            is EmployeeUIEvent.LoadEmployee -> handleLoadEvent(event.employeeId)
        }
    }

    private fun handleInit() {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.EMPLOYEE_PROFILE)
    }

    private fun handleLoadEvent(employeeId: Int?) {
        if (employeeId == null) {
            postRouteEvent(EmployeeRouteEvent.Finish)
            return
        }
        // The collector starts first because fetchEmployee posts only loading flags, so the loaded
        // employee reaches the UI solely through this subscription.
        subscribeOnEmployee(employeeId)
        fetchEmployee(employeeId)
    }

    private fun subscribeOnEmployee(employeeId: Int) {
        launch {
            interactor.subscribeOnEmployee(employeeId).collect {
                activeDepartments = it.activeDepartments.toMutableList()
                inactiveDepartments = it.inactiveDepartments.toMutableList()
                defaultActiveIds = activeDepartments.map { department -> department.id }
                postUIState(stateManager.updateEmployee(it))
            }
        }
    }

    private fun fetchEmployee(employeeId: Int) {
        launchWithError(
            onError =
            {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.ERROR,
                        action = UserAction.WORK_SHIFT_LOADING,
                        event = UserActionEventType.LOADING_WORK_SHIFT_ERROR,
                    ),
                )

                throw it.addAction {
                    fetchEmployee(employeeId)
                }
            },
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.loadEmployee(employeeId)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }
}
