/*
 * Maps the department list screen's UI events to navigation, data loading or analytics.
 * DetailEvent becomes a Details route event carrying the same id. LoadDepartmentList starts
 * collecting departments from the interactor. ShowScreen records an OpenScreen analytics event
 * under the supermarket departments category through the delegated AnalyticsDelegate.
 */
package ru.x5.mrm.supermarket.departamentlist.ui

import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.supermarket.departamentlist.domain.DepartmentListInteractor
import ru.x5.mrm.supermarket.departamentlist.ui.model.DepartmentListRouteEvent
import ru.x5.mrm.supermarket.departamentlist.ui.model.DepartmentListStateManager
import ru.x5.mrm.supermarket.departamentlist.ui.model.DepartmentListUIEvent
import ru.x5.mrm.supermarket.departamentlist.ui.model.DepartmentListUIState

class DepartmentListViewModel(
    stateManager: DepartmentListStateManager,
    private val interactor: DepartmentListInteractor,
) : BaseViewModel<DepartmentListUIEvent, DepartmentListUIState, DepartmentListRouteEvent, DepartmentListStateManager>(
    stateManager
), AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.SUPERMARKET_DEPARTMENTS) {

    override fun handleUIEvent(event: DepartmentListUIEvent) {
        when(event) {
            is DepartmentListUIEvent.DetailEvent -> postRouteEvent(DepartmentListRouteEvent.Details(event.departmentId))
            DepartmentListUIEvent.LoadDepartmentList -> subscribeOnDepartments()
            is DepartmentListUIEvent.ShowScreen -> postAnalyticsEvent(AnalyticsEvent.OpenScreen)
        }
    }

    /**
     * Every value the interactor's flow emits is passed through the state manager and posted as a
     * whole new UI state. Collection runs inside the launched coroutine until the flow completes
     * or that coroutine is cancelled.
     */
    private fun subscribeOnDepartments() {
        launch(
        ) {
            interactor.getDepartments().collect {
                postUIState(stateManager.createListState(it))
            }
        }
    }
}
