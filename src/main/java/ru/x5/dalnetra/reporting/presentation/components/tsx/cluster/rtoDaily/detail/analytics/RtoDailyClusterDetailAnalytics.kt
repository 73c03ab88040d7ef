/*
 * Reports user actions and screen lifecycle on this cluster daily detail screen to the shared
 * Analytics instance, tagging every event with SECTION. Lifecycle events come from
 * ComponentLifecycleAnalytics through interface delegation. Each public method here builds a
 * fragment or widget-click event and sends it at once, so the class keeps no state beyond its two
 * event factories.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

class RtoDailyClusterDetailAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    /**
     * The sort click puts the column name in the button and sends the direction as the enum
     * constant's name under the order key.
     */
    fun clickSort(parameterName: String, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ReportingButton.SortClick(parameterName),
            ) {
                set("order", order.name)
            }
        )
    }

    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ReportingButton.BackClick,
            )
        )
    }

    fun refresh() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ReportingButton.Refresh,
            ),
        )
    }

    /**
     * The store code is prefixed into the widget name, so sap 1234 is logged as STORE_1234.
     */
    fun clickStore(sap: String) {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ReportingButton.WidgetClick("STORE_" + sap),
            ),
        )
    }

    /**
     * Loading another page is reported as a Paging widget click rather than as a separate event
     * type.
     */
    fun loadMore() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ReportingButton.Paging,
            ),
        )
    }

}
