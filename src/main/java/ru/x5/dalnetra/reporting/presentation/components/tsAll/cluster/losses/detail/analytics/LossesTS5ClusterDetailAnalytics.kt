/*
 * Sends analytics for the TS5 cluster losses detail screen, and tags every event with the same
 * SECTION screen value. Fragment events mark when the content is ready, and widget events record
 * button clicks. Lifecycle events come from delegating ComponentLifecycleAnalyticEvents to a
 * ComponentLifecycleAnalytics built with the same Analytics and SECTION, so lifecycle and click
 * events go to one sink under one screen tag.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

/**
 * File-private, so the lifecycle delegate in the class header and every method body report under
 * one screen.
 */
private val SECTION = ReportingScreen.LossesClusterDetailTS5
internal class LossesTS5ClusterDetailAnalytics(private val analytics: Analytics) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    fun clickSort(parameterName: String, order: UISortOrder) {
        // The trailing lambda adds an "order" attribute holding the enum constant's name, so
        // renaming a UISortOrder constant changes the reported value; the sorted column goes
        // inside SortClick.
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.SortClick(parameterName)) {
            set("order", order.name)
        })
    }

    fun back() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.BackClick))
    }

    fun refresh() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.Refresh))
    }

    fun clickStore(sap: String) {
        // The SAP code is prefixed to form the widget id; for example, sap "1234" is reported as
        // "STORE_1234".
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.WidgetClick("STORE_$sap")))
    }

    fun loadMore() {
        // Paging is reported as a widget click, not as a separate event type.
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.Paging))
    }
}
