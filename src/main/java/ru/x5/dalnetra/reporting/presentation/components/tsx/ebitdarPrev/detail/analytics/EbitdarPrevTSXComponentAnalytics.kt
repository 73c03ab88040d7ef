/*
 * Sends analytics events for one ReportingScreen. Lifecycle events come from delegating to a
 * ComponentLifecycleAnalytics built from the same analytics and screen. Each method here sends
 * exactly one event through analytics.sendEvent. Content readiness goes through FragmentEvents,
 * while back, refresh and period clicks go through WidgetEvents tagged with a ReportingButton.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

internal class EbitdarPrevTSXComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, screen) {

    /**
     * Both event builders are created once per instance and reused for every send.
     */
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        // Контент готов к отображению
        analytics.sendEvent(fragmentEvents.contentReady(screen))
    }


    fun back() {
        // Кнопка "Назад"
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.BackClick))
    }

    fun refresh() {
        // Кнопка обновления
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.Refresh))
    }

    // Период отчета
    fun applyPeriod() {
        // Unlike BackClick and Refresh, ApplyPeriod is constructed anew on each call.
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.ApplyPeriod()))
    }
}
