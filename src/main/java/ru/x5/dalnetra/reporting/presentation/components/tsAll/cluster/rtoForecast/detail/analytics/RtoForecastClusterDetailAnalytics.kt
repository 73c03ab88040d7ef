/*
 * Sends analytics events for the RTO forecast cluster detail screen. Lifecycle events are
 * delegated to ComponentLifecycleAnalytics, while the content-ready and click methods build events
 * with FragmentEvents or WidgetEvents and send them through the same Analytics instance. isTsx
 * picks the TSX or TS5 screen identifier, and that choice is used both as the delegate's source
 * and as every event's fragment.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

class RtoForecastClusterDetailAnalytics(
    private val analytics: Analytics,
    private val isTsx: Boolean = false
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = if (isTsx) ReportingScreen.RtoForecastClusterDetailTSX else ReportingScreen.RtoForecastClusterDetailTS5,
) {
    /**
     * The event builders are created once per analytics object and reused for every send.
     */
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()
    /**
     * This repeats the delegate's source choice. Changing one branch without the other would
     * attribute lifecycle events and click events to different screens.
     */
    private val section =
        if (isTsx) ReportingScreen.RtoForecastClusterDetailTSX else ReportingScreen.RtoForecastClusterDetailTS5

    fun contentReady() =
        analytics.sendEvent(fragmentEvents.contentReady(section))

    /**
     * The sort parameter becomes part of the widget id, and the sort direction is attached as an
     * "order" attribute holding the enum constant's name.
     */
    fun clickSort(parameterName: String, order: UISortOrder) =
            analytics.sendEvent(
                widgetEvents.clicked(
                    fragment = section,
                    widget = ReportingButton.SortClick(parameterName)
                ) {
                    set("order", order.name)
                }
            )

    fun back() =
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = section,
                widget = ReportingButton.BackClick
            )
        )

    /**
     * This has the same event shape as back, but the block body makes it return Unit instead of
     * sendEvent's result.
     */
    fun refresh() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = section,
                widget = ReportingButton.Refresh
            )
        )
    }

    /**
     * A store click is reported as a generic widget click whose id is STORE_ followed by the SAP
     * code; for example, sap 1234 gives STORE_1234.
     */
    fun clickStore(sap: String) =
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = section,
                widget = ReportingButton.WidgetClick("STORE_$sap")
            )
        )

    /**
     * Only the paging widget id is sent; no page index or count is attached.
     */
    fun loadMore() =
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = section,
                widget = ReportingButton.Paging
            )
        )
}
