/*
 * Sends analytics events for a detail screen. Lifecycle events come from delegating to
 * ComponentLifecycleAnalytics, built with the same analytics and screen. The extra methods build
 * content-ready and button-click events for the screen given at construction and pass them to the
 * shared Analytics instance.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

class ApelsinCardTSXDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics,
    screen,
) {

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

    fun applyPeriod() {
        // ApplyPeriod is invoked with no arguments on every call, unlike BackClick and Refresh,
        // which are referenced directly.
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.ApplyPeriod()))
    }
}
