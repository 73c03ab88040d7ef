/*
 * Sends analytics events for the TS5 defect rate detail screen. Lifecycle events are delegated to
 * ComponentLifecycleAnalytics, which uses this section as its source. The methods here build
 * fragment events or widget-click events tagged with SECTION and send each one at once through the
 * shared Analytics instance.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateOrderFieldUi

/**
 * One screen identifier, so the delegated lifecycle events and every event below report the same
 * section.
 */
private val SECTION = ReportingScreen.DefectRateDetailTS5

internal class DefectRateDetailComponentAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
        analytics = analytics,
        source = SECTION
    ) {

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(fragment = SECTION))
    }

    /**
     * The enum name of the sort field becomes the button parameter, and the sort direction is
     * added as an "order" attribute, so a single event records both.
     */
    fun clickSort(parameter: DefectRateOrderFieldUi, order: UISortOrder) {
        analytics.sendEvent(event = widgetEvents.clicked(
            fragment = SECTION,
            widget = ReportingButton.SortClick(parameter = parameter.name),
        ) {
            set("order", value = order.name)
        })
    }

    fun back() {
        analytics.sendEvent(event = widgetEvents.clicked(
            fragment = SECTION,
            widget = ReportingButton.BackClick,
        ))
    }

    fun refresh() {
        analytics.sendEvent(event = widgetEvents.clicked(
            fragment = SECTION,
            widget = ReportingButton.Refresh,
        ))
    }

    /**
     * Scrolling is reported as a click on the Paging widget, not as a fragment event like
     * trackEndList.
     */
    fun pagingScroll() {
        analytics.sendEvent(event = widgetEvents.clicked(
            fragment = SECTION,
            widget = ReportingButton.Paging,
        ))
    }

    fun trackEndList() {
        analytics.sendEvent(fragmentEvents.reachedEndList(fragment = SECTION))
    }
}
