/*
 * Sends analytics events for the TS5 Apelsin card detail screen, and every event is tagged with
 * the screen given at construction. Lifecycle events are delegated to a
 * ComponentLifecycleAnalytics built from the same analytics and screen. Content-ready and
 * button-click events are built here.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

internal class ApelsinCardTS5DetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, screen) {

    /**
     * Event builders are created once per instance and reused on every call.
     */
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(screen))
    }

    fun back() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.BackClick))
    }

    fun refresh() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.Refresh))
    }

    /**
     * ApplyPeriod is instantiated on each call, while BackClick and Refresh are referenced without
     * construction.
     */
    fun applyPeriod() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.ApplyPeriod()))
    }
}
