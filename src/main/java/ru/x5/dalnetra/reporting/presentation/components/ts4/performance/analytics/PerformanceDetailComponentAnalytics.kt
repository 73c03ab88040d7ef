/*
 * Turns user actions on the performance detail screen into analytics events, all tagged with the
 * same screen section. Lifecycle events come from the delegated ComponentLifecycleAnalytics built
 * with that section. Screen readiness goes through FragmentEvents and each button click through
 * WidgetEvents, and every event is handed to the injected Analytics sender.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceOrderFieldUi

/**
 * Used by the lifecycle delegate and by every event below, so all reports from this class fall
 * under one screen.
 */
private val SECTION = ReportingScreen.PerformanceDetailTSHD

internal class PerformanceDetailComponentAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    /**
     * Names the sort button after the enum constant name of the field and adds the sort
     * direction's name as an "order" attribute on the click event.
     */
    fun clickSort(parameter: PerformanceOrderFieldUi, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.SortClick(parameter.name),
            ) { set("order", order.name) }
        )
    }

    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.BackClick,
            )
        )
    }

    fun refresh() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.Refresh,
            )
        )
    }

    /**
     * ApplyPeriod is built with no arguments, so no period details are attached to this click.
     */
    fun applyPeriod() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.ApplyPeriod()
            )
        )
    }
}
