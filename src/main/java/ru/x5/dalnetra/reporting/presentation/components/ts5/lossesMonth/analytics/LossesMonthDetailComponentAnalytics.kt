/*
 * Sends analytics events for the losses-month detail screen, each tagged with the same section.
 * Lifecycle events come from the delegated ComponentLifecycleAnalytics, which is built with that
 * section. Content-ready, sort and back events are built here through FragmentEvents or
 * WidgetEvents and sent through the injected Analytics.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model.LossesMonthOrderFieldUi

/**
 * Shared by the delegated lifecycle analytics and by every event this class sends, so they report
 * under one section.
 */
private val SECTION = ReportingScreen.LossesDetailTS5

class LossesMonthDetailComponentAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    /**
     * The sort field's enum name becomes the button identifier, and the order's enum name is
     * attached under the "order" key, so both are sent as plain strings.
     */
    fun clickSort(parameterName: LossesMonthOrderFieldUi, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(SECTION, ReportingButton.SortClick(parameterName.name)) {
                set("order", order.name)
            },
        )
    }

    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(SECTION, ReportingButton.BackClick),
        )
    }
}
