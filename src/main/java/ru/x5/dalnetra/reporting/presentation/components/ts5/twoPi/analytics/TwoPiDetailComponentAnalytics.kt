/*
 * Sends analytics events for the ReportingScreen.TwoPiDetailTS5 screen. Lifecycle events come from
 * a ComponentLifecycleAnalytics delegate, while contentReady, back and refresh each send one event
 * through the same Analytics instance, all tagged with SECTION.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

/**
 * Shared by the lifecycle delegate and the three ready and click events, so every event from this
 * class reports the same screen.
 */
private val SECTION = ReportingScreen.TwoPiDetailTS5

internal class TwoPiDetailComponentAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    fun back() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.BackClick))
    }

    fun refresh() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.Refresh))
    }
}
