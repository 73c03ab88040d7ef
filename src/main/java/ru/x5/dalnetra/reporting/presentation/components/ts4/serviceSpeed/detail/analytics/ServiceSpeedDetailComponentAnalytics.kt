/*
 * Sends analytics events for a service speed detail screen, and each event is tagged with the
 * screen given at construction. Lifecycle events are delegated to a ComponentLifecycleAnalytics
 * built from the same analytics and screen. Each public method here builds a fragment or widget
 * event and passes it straight to analytics.sendEvent.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingBottomSheet
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model.ServiceSpeedDetailSortFieldUI

class ServiceSpeedDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, screen) {

    /**
     * A single instance of each event factory is kept and reused for every call.
     */
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() = analytics.sendEvent(fragmentEvents.contentReady(screen))

    fun back() = analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.BackClick))

    fun refresh() = analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.Refresh))

    /**
     * The calendar is reported as an opened bottom sheet under the screen's name with the fixed
     * component name CALENDAR, not as a button click.
     */
    fun openCalendar() = analytics.sendEvent(
        fragmentEvents.opened(
            ReportingBottomSheet(
                screenName = screen.name,
                componentName = "CALENDAR",
            ),
        ),
    )

    /**
     * The sort field's name identifies the clicked button, and the builder block adds the sort
     * order's name under the key order.
     */
    fun clickSort(parameter: ServiceSpeedDetailSortFieldUI, order: UISortOrder) = analytics.sendEvent(
        widgetEvents.clicked(
            fragment = screen,
            widget = ReportingButton.SortClick(parameter.name),
        ) {
            set("order", order.name)
        },
    )
}
