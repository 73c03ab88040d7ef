/*
 * Sends analytics events for the goods stock detail screen, and every event is tagged with the
 * screen given at construction. Lifecycle events are delegated to a shared lifecycle analytics
 * object built from the same sender and screen. The methods here build fragment or widget click
 * events and pass them to that sender.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model.GoodsStockOrderFieldUi

internal class GoodsStockDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, screen) {
    /**
     * These are event builders, and each method here sends exactly one event per user action.
     */
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()
    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(screen))
    }

    /**
     * The sort button is identified by the field's name, and the chosen direction is attached as
     * an extra "order" parameter.
     */
    fun clickSort(parameter: GoodsStockOrderFieldUi, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                ReportingButton.SortClick(parameter.name),
                {
                    set("order", order.name)
                }
            )
        )
    }

    fun back() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.BackClick))
    }

    fun refresh() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.Refresh))
    }

    fun pagingScroll() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.Paging))
    }


    /**
     * Reaching the end of the list is reported as a fragment event, unlike the paging scroll,
     * which is sent as a widget click.
     */
    fun trackEndList() {
        analytics.sendEvent(fragmentEvents.reachedEndList(screen))
    }

}
