/*
 * Reports analytics for the expired-products detail screen. Each public method builds one event
 * from the fragment or widget event factories, tagged with the screen passed at construction, and
 * hands it to Analytics.sendEvent. Lifecycle events come from delegating
 * ComponentLifecycleAnalyticEvents to a ComponentLifecycleAnalytics that uses the same analytics
 * and screen.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsOrderFieldUi

internal class ExpiredProductsDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, screen) {

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(screen))
    }

    /**
     * The sort field's name goes into the button identifier, while the sort direction's name is
     * attached as an extra "order" parameter.
     */
    fun clickSort(parameter: ExpiredProductsOrderFieldUi, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(screen, ReportingButton.SortClick(parameter.name)) {
                set("order", order.name)
            }
        )
    }

    fun back() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.BackClick))
    }

    fun refresh() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.Refresh))
    }

    /**
     * Unlike trackEndList, which sends a fragment event, this is reported as a widget click with
     * the Paging button.
     */
    fun pagingScroll() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.Paging))
    }

    fun trackEndList() {
        analytics.sendEvent(fragmentEvents.reachedEndList(screen))
    }

}
