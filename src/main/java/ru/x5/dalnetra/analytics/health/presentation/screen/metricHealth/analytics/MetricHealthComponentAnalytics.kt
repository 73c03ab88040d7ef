/*
 * Sends analytics events for the metric health detail screen, all tagged with one section.
 * Lifecycle events are delegated to a ComponentLifecycleAnalytics built from the same Analytics
 * and section. The class's own methods send a content-ready fragment event, or widget click events
 * for back and week selection.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.analytics

import ru.x5.dalnetra.analytics.health.presentation.components.analytics.model.HealthButton
import ru.x5.dalnetra.analytics.health.presentation.components.analytics.model.HealthScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Shared by the delegate and every method, so all events carry the same screen section.
 */
private val SECTION = HealthScreen.MetricHealthDetail

class MetricHealthComponentAnalytics(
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

    fun selectWeek() {
        // The bottom-sheet select click is labeled with the fixed string WEEKS.
        analytics.sendEvent(widgetEvents.clicked(SECTION, HealthButton.BottomSheetSelect("WEEKS")))
    }
}
