/*
 * Turns screen events into a navigation request or a reload of the department and employee
 * sections, with a progress indicator shown around each reload. Load and Refresh differ only in
 * which indicator the state manager builds: a full loading state or a refresh indicator.
 * Departments load before employees, so a failure in the first load skips the second.
 */
package ru.x5.mrm.supermarket.ui

import kotlinx.coroutines.Job
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.supermarket.domain.DepartmentSectionInteractor
import ru.x5.mrm.supermarket.domain.EmployeeSectionInteractor
import ru.x5.mrm.supermarket.ui.model.SuperMarketUIEvent
import ru.x5.mrm.supermarket.ui.model.SupermarketRouteEvent
import ru.x5.mrm.supermarket.ui.model.SupermarketUIState

class SupermarketViewModel(
    stateManager: SupermarketStateManager,
    private val employeeSectionInteractor: EmployeeSectionInteractor,
    private val departmentSectionInteractor: DepartmentSectionInteractor,
) :
    BaseViewModel<SuperMarketUIEvent, SupermarketUIState, SupermarketRouteEvent, SupermarketStateManager>(
        stateManager
    ) {

    /**
     * CreateTask only posts a route event, while Load and Refresh each start a coroutine that
     * reloads both sections.
     */
    override fun handleUIEvent(event: SuperMarketUIEvent) {
        when (event) {
            is SuperMarketUIEvent.CreateTask -> openCreateTask()
            is SuperMarketUIEvent.Load -> loadSections()
            is SuperMarketUIEvent.Refresh -> refresh()
        }
    }

    private fun openCreateTask() {
        postRouteEvent(SupermarketRouteEvent.CreateTask)
    }

    /**
     * Any failure is rethrown carrying an action that reruns loadSections. A failed load hides the
     * refresh indicator before rethrowing.
     */
    private fun refresh() = launchWithError(
        onError = { throw it.addAction { loadSections() } }
    ) {
        // The catch hides the indicator before the error leaves the block, so the screen is not
        // left showing progress, and the reset after the try runs only on success.
        try {
            postUIState(stateManager.showRefresh(true))
            departmentSectionInteractor.load()
            employeeSectionInteractor.load()
        } catch (e: Throwable) {
            postUIState(stateManager.showRefresh(false))
            throw e
        }
        postUIState(stateManager.showRefresh(false))
    }

    /**
     * Returns the Job from launchWithError. This function is also the retry action attached to
     * errors from both Load and Refresh, so a retry always shows the full loading state.
     */
    private fun loadSections(): Job = launchWithError(
        onError = { throw it.addAction { loadSections() } }
    ) {
        try {
            postUIState(stateManager.createLoadingState(isShow = true))
            departmentSectionInteractor.load()
            employeeSectionInteractor.load()
        } catch (e: Throwable) {
            postUIState(stateManager.createLoadingState(isShow = false))
            throw e
        }
        postUIState(stateManager.createLoadingState(isShow = false))
    }

}
