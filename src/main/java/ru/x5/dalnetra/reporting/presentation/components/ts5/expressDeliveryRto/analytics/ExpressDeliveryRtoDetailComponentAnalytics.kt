/*
 * Sends analytics events for the express delivery RTO detail screen, and every event here is
 * tagged with the SECTION screen value. Lifecycle events come from the ComponentLifecycleAnalytics
 * delegate, which is built with the same analytics instance and SECTION. Each remaining method
 * sends one event when called. FragmentEvents builds the content-ready and end-of-list events, and
 * WidgetEvents builds the button-click events.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoOrderFieldUi

/**
 * Declared internal, so other code in the module can share this screen value.
 */
internal val SECTION = ReportingScreen.ExpressDeliveryRtoDetailTS5

class ExpressDeliveryRtoDetailComponentAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents
by ComponentLifecycleAnalytics(
    analytics,
    SECTION
) {

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    // The sorted field's enum name identifies the SortClick button, and the sort direction's name
    // is attached under the "order" key.
    fun clickSort(parameter: ExpressDeliveryRtoOrderFieldUi, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ReportingButton.SortClick(parameter.name),
            ) {
                set("order", order.name)
            }
        )
    }

    fun back() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.BackClick))
    }

    fun refresh() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.Refresh))
    }

    // Paging is reported as a button click, while trackEndList reports reaching the end of the
    // list as a fragment event.
    fun pagingScroll() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.Paging))
    }

    fun trackEndList() {
        analytics.sendEvent(fragmentEvents.reachedEndList(SECTION))
    }
}
