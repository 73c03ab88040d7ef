/*
 * Sends analytics events for the goods-without-movement detail screen. Clicks go through
 * WidgetEvents.clicked with a ReportingButton, while content-ready and end-of-list go through
 * FragmentEvents. Lifecycle events are delegated to a ComponentLifecycleAnalytics built from the
 * same analytics and screen.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementOrderFieldUi

/**
 * Every event is tagged with the screen given here, so one instance reports for one screen only.
 */
class GoodsWithoutMovementDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, screen) {

    /**
     * These builders only create events; nothing is reported until the result is passed to
     * analytics.sendEvent.
     */
    private val fragmentAnalytics = FragmentEvents()
    private val widgetAnalytics = WidgetEvents()

    fun back() {
        analytics.sendEvent(
            widgetAnalytics.clicked(screen, ReportingButton.BackClick)
        )
    }

    fun refresh() {
        analytics.sendEvent(
            widgetAnalytics.clicked(screen, ReportingButton.Refresh)
        )
    }

    /**
     * Paging is reported as a button click, not as a fragment event like trackEndList.
     */
    fun pagingScroll() {
        analytics.sendEvent(
            widgetAnalytics.clicked(screen, ReportingButton.Paging)
        )
    }

    fun contentReady() {
        analytics.sendEvent(fragmentAnalytics.contentReady(screen))
    }

    fun trackEndList() {
        analytics.sendEvent(fragmentAnalytics.reachedEndList(screen))
    }

    /**
     * The field's enum name goes into SortClick, and the order's enum name is added as the extra
     * "order" parameter.
     */
    fun clickSort(parameter: GoodsWithoutMovementOrderFieldUi, order: UISortOrder) {
        analytics.sendEvent(
            widgetAnalytics.clicked(screen, ReportingButton.SortClick(parameter.name)) {
                set("order", order.name)
            }
        )
    }
}
