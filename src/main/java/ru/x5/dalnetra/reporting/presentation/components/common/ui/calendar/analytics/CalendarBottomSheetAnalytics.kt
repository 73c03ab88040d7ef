/*
 * Sends click analytics for the calendar sheet's start-date and end-date buttons, tagged with the
 * screen given at construction. Lifecycle events are delegated to a ComponentLifecycleAnalytics
 * built from the same analytics and screen.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

class CalendarBottomSheetAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics,
    screen
) {

    private val widgetEvents = WidgetEvents()

    /**
     * Only sends the click event.
     */
    fun setStartDate() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.StartDate))
    }

    fun setEndDate() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.EndDate))
    }

}
