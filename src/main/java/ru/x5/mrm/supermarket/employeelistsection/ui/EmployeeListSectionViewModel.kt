/*
 * View model for the employee list section that, in the code here, only handles analytics: a
 * ShowScreen event leads to an OpenScreen analytics event. Analytics calls are delegated to an
 * implementation bound to the supermarket employee category, and the injected state manager is
 * passed to the base class.
 */
package ru.x5.mrm.supermarket.employeelistsection.ui

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.supermarket.employeelistsection.ui.model.EmployeeListSectionRouteEvent
import ru.x5.mrm.supermarket.employeelistsection.ui.model.EmployeeListSectionStateManager
import ru.x5.mrm.supermarket.employeelistsection.ui.model.EmployeeListSectionUIEvent
import ru.x5.mrm.supermarket.employeelistsection.ui.model.EmployeeListSectionUIState

class EmployeeListSectionViewModel(stateManager: EmployeeListSectionStateManager) :
    BaseViewModel<
            EmployeeListSectionUIEvent,
            EmployeeListSectionUIState,
            EmployeeListSectionRouteEvent,
            EmployeeListSectionStateManager
            >(stateManager),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.SUPERMARKET_EMPLOYEE) {

    // Only ShowScreen is matched; any other event falls through the when and is ignored.
    override fun handleUIEvent(event: EmployeeListSectionUIEvent) {
        when (event) {
            EmployeeListSectionUIEvent.ShowScreen ->
                postAnalyticsEvent(AnalyticsEvent.OpenScreen)
        }
    }
}
