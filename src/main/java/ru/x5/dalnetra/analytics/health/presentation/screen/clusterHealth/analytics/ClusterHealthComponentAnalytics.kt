/*
 * Sends analytics events for the cluster health detail screen through one Analytics instance.
 * Every event carries the same section, HealthScreen.ClusterHealthDetail. Lifecycle events come
 * from the ComponentLifecycleAnalytics delegate, screen events such as content ready and end of
 * list from FragmentEvents, and button clicks from WidgetEvents. Each public method builds one
 * event and sends it at once.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.analytics

import ru.x5.dalnetra.analytics.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.analytics.health.presentation.components.analytics.model.HealthButton
import ru.x5.dalnetra.analytics.health.presentation.components.analytics.model.HealthScreen
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthOrderFieldUI
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Shared by the lifecycle delegate and every method below, so all events from this class report
 * the same screen.
 */
private val SECTION = HealthScreen.ClusterHealthDetail

/**
 * The same analytics instance is passed to the delegate, so lifecycle and click events go to one
 * sink.
 */
internal class ClusterHealthComponentAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val fragmentEvents = FragmentEvents()

    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    fun back() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, HealthButton.BackClick))
    }

    fun pagingScroll() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, HealthButton.Paging))
    }

    fun trackEndList() {
        analytics.sendEvent(fragmentEvents.reachedEndList(SECTION))
    }

    fun clickSort(
        parameter: ClusterHealthOrderFieldUI,
        order: UISortOrder,
        id: Int? = null
    ) {
        // The sort field's enum name becomes the button name, and the sort order's enum name is
        // added as the "order" parameter.
        analytics.sendEvent(widgetEvents.clicked(
            fragment = SECTION,
            widget = HealthButton.SortClick(button = parameter.name)
        ) {
            set("order", order.name)
            // blockId is attached only when an id is passed; with the default null the event
            // carries just the order.
            id?.let { set("blockId", it) }
        })
    }

    fun clickWebViewButton() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, HealthButton.WebViewClick))
    }

    fun applyBlock(selectedBlock: Int) {
        // The block id is sent as its decimal string under the ApplyPeriod widget, e.g. block 3
        // becomes button "3".
        analytics.sendEvent(widgetEvents.clicked(SECTION, HealthButton.ApplyPeriod(button = selectedBlock.toString())))
    }
}
