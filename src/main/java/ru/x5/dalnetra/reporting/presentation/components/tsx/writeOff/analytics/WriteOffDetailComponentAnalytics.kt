/*
 * Turns actions on the write-off detail screen into analytics events. Each event goes through one
 * Analytics instance and is tagged with the screen passed in. Lifecycle events are delegated to a
 * ComponentLifecycleAnalytics built from that same analytics and screen. The methods here send
 * content-ready, end-of-list and widget-click events. Each call sends exactly one event and keeps
 * no other state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model.WriteOffOrderFieldUi

class WriteOffDetailComponentAnalytics(
    private val analytics: Analytics,
    screen: ReportingScreen
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = screen,
) {
    /**
     * The constructor parameter is not a property, so it is kept here for the methods below.
     */
    private val screen = screen
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(screen))
    }

    /**
     * The field's name becomes part of the button, and the order's name is sent as an extra
     * "order" attribute. Renaming either changes what analytics records.
     */
    fun clickSort(parameter: WriteOffOrderFieldUi, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = screen,
                widget = ReportingButton.SortClick(parameter.name),
            ) { set("order", order.name) }
        )
    }

    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = screen,
                widget = ReportingButton.BackClick
            )
        )
    }

    fun refresh() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = screen,
                widget = ReportingButton.Refresh
            )
        )
    }

    /**
     * Sent as a click on the Paging widget, not as a fragment event like trackEndList.
     */
    fun pagingScroll() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = screen,
                widget = ReportingButton.Paging
            )
        )
    }

    fun trackEndList() {
        analytics.sendEvent(
            fragmentEvents.reachedEndList(
                fragment = screen
            )
        )
    }
}
