/*
 * Sends analytics for user actions on the cluster detail screen, using SECTION as the fragment of
 * every event built here. Lifecycle events come from the delegated ComponentLifecycleAnalytics,
 * which is built with the same Analytics and with SECTION as its source. Each public method builds
 * one event from FragmentEvents or WidgetEvents and sends it at once.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

class EbitdarPrevClusterDetailAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics, source = SECTION,
) {

    /**
     * Both event builders are created once per instance and reused by every call.
     */
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(fragment = SECTION))
    }

    /**
     * The sorted column's name goes into the widget id, and the direction is added as an extra
     * "order" parameter that holds the enum constant's name.
     */
    fun clickSort(parameterName: String, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.SortClick(parameterName),
            ) {
                set("order", order.name)
            }
        )
    }

    fun back() {
        analytics.sendEvent(widgetEvents.clicked(fragment = SECTION, widget = ReportingButton.BackClick))
    }

    fun refresh() {
        analytics.sendEvent(widgetEvents.clicked(fragment = SECTION, widget = ReportingButton.Refresh))
    }

    /**
     * The store's SAP code is folded into the widget id, so store 1234 is sent as STORE_1234.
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
     * This sends a plain Paging click with no extra parameters, so one page load cannot be told
     * from another.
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
