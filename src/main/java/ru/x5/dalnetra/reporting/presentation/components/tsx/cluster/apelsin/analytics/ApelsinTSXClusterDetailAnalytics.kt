/*
 * Sends analytics events for the Apelsin cluster detail screen, each tagged with the shared
 * SECTION. Lifecycle events come from ComponentLifecycleAnalytics through delegation. The other
 * methods build content-ready or click events with FragmentEvents or WidgetEvents and pass them
 * straight to analytics.sendEvent.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

/**
 * Through delegation, lifecycle tracking and these methods share the same analytics instance and
 * section.
 */
class ApelsinTSXClusterDetailAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    /**
     * Adds the sort order's enum name as an extra "order" parameter on the click event.
     */
    fun clickSort(parameterName: String, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.SortClick(parameterName)
            ) {
                set("order", order.name)
            }
        )
    }

    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.BackClick
            ),
        )
    }

    fun refresh() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.Refresh
            ),
        )
    }

    /**
     * The store's sap code becomes part of the widget id, so sap 1234 gives STORE_1234.
     */
    fun clickStore(sap: String) {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.WidgetClick("STORE_$sap")
            ),
        )
    }

    /**
     * Reported as a paging click rather than as a separate event type.
     */
    fun loadMore() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.Paging
            ),
        )
    }
}
