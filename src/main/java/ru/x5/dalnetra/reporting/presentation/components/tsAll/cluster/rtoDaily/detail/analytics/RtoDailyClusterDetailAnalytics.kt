/*
 * Sends analytics events for the daily cluster detail screen, and every event is tagged with the
 * same SECTION screen value. Lifecycle events are delegated to a ComponentLifecycleAnalytics built
 * from the same analytics instance and section. The methods here build fragment or widget click
 * events and pass each one straight to analytics.sendEvent.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

private val SECTION = ReportingScreen.RtoDailyClusterDetailTS5

class RtoDailyClusterDetailAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    fun clickSort(parameterName: String, order: UISortOrder) {
        // Besides the clicked column, the event gets an extra "order" parameter set to the enum
        // constant's name, so column and direction are reported together.
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ReportingButton.SortClick(parameterName),
                { set("order", order.name) })
        )
    }

    fun back() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.BackClick))
    }
    fun refresh() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.Refresh))
    }

    /**
     * The store code is prefixed before sending, so a sap of "123" is reported as the widget
     * "STORE_123".
     */
    fun clickStore(sap: String) {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.WidgetClick("STORE_$sap")))
    }

    fun loadMore() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.Paging))
    }
}
