/*
 * Sends analytics events for one reporting screen, always tagged with SECTION. Each method
 * declared here builds one event and passes it to Analytics.sendEvent. Lifecycle events are
 * delegated to ComponentLifecycleAnalytics, which gets the same Analytics and SECTION. Readiness
 * goes through FragmentEvents, and every click goes through WidgetEvents.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

class ApelsinTS5ClusterDetailAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(
            fragmentEvents.contentReady(fragment = SECTION)
        )
    }

    /**
     * The sort direction is sent as the enum constant's name under the attribute key "order". The
     * widget carries the parameter name.
     */
    fun clickSort(parameterName: String, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.SortClick(parameterName),
                attributes = {
                    set("order", order.name)
                },
            )
        )
    }

    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.BackClick,
            )
        )
    }

    fun refresh() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.Refresh,
            )
        )
    }

    /**
     * The widget id is "STORE_" plus sap, so sap "1234" reports "STORE_1234". An empty sap gives
     * just "STORE_".
     */
    fun clickStore(sap: String) {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.WidgetClick("STORE_$sap"),
            )
        )
    }

    /**
     * Loading more rows is recorded as a click on the Paging widget.
     */
    fun loadMore() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.Paging,
            )
        )
    }
}
