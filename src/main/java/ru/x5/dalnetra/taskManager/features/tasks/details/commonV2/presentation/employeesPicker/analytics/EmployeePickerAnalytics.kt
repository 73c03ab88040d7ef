/*
 * Sends analytics events for the employee picker bottom sheet: content ready with the employee
 * count, content failure with an error type, and clicks on retry, search, an employee, the
 * on-shift filter and apply. Each event goes through a send helper inherited from
 * TaskCommonAnalyticsImpl and is tagged with a bottom-sheet fragment named after the host screen.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.employeesPicker.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics.TaskCommonAnalyticsImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.employeesPicker.analytics.model.EmployeePickerBottomSheet
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.employeesPicker.analytics.model.EmployeePickerButtons

/**
 * The fragment is built from the host screen's name, so this one class serves any screen and gives
 * each its own event name; trackContentLifecycle is passed as false.
 */
internal class EmployeePickerAnalytics(
    analytics: Analytics,
    screenName: Screen,
) : TaskCommonAnalyticsImpl(
    analytics = analytics,
    fragment = EmployeePickerBottomSheet(screenName = screenName.name),
    trackContentLifecycle = false,
) {

    fun employeesLoaded(employeesCount: Int) = sendContentReadyEvent {
        set("employees_count", employeesCount)
    }

    /**
     * A null throwable gives a null error_type through the safe call instead of throwing.
     */
    fun employeesLoadFailed(throwable: Throwable?) = sendContentFailedEvent {
        set("error_type", throwable?.analyticsErrorType())
    }

    fun retryClicked() = sendWidgetClickedEvent(widget = Button.Retry)

    fun searchUsed() = sendWidgetClickedEvent(widget = EmployeePickerButtons.Search)

    fun employeeClicked() = sendWidgetClickedEvent(widget = EmployeePickerButtons.Employee)

    /**
     * The filter's new state is sent as the enabled parameter along with the click.
     */
    fun onlyOnShiftFilterClicked(enabled: Boolean) = sendWidgetClickedEvent(
        widget = EmployeePickerButtons.OnlyOnShiftFilter
    ) {
        set("enabled", enabled)
    }

    fun applyClicked() = sendWidgetClickedEvent(widget = EmployeePickerButtons.Apply)
}
