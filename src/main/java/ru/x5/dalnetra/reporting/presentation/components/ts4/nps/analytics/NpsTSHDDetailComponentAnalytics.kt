/*
 * Sends analytics events for the NPS detail screen. Lifecycle events come from the delegated
 * ComponentLifecycleAnalytics. Each public method here builds one fragment or widget event, tags
 * it with the constructor's screen and passes it to Analytics.sendEvent. Button clicks all go
 * through widgetEvents.clicked and differ only in the ReportingButton value and any extra
 * parameters set in the trailing block.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model.NpsTSHDOrderFieldUI

internal class NpsTSHDDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics, screen
) {

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(screen))
    }

    fun back() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.BackClick))
    }

    fun refresh() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.Refresh))
    }

    fun applyPeriod(
        selectedPeriod: CalendarItemUi? = null
    ) {
        // The period parameter holds the selected item's startDt, or null when no item is passed,
        // which is the default.
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.ApplyPeriod()) {
            set(
                "period", selectedPeriod?.startDt
            )
        })
    }

    fun clickSort(
        parameter: NpsTSHDOrderFieldUI,
        order: UISortOrder
    ) {
        // Both the sort field and the order are sent as their name values, so the event carries
        // text rather than the objects.
        analytics.sendEvent(
            widgetEvents.clicked(
                screen, ReportingButton.SortClick(parameter.name)
            ) { set("order", order.name) }
        )
    }
}
