/*
 * Sends analytics events for the online sales detail screen. Each method builds its event for the
 * screen given to the constructor and passes it to the shared Analytics sender. Lifecycle events
 * come from ComponentLifecycleAnalytics, which is built from the same analytics and screen.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi

/**
 * Delegation puts the lifecycle events beside the screen-specific methods below, and both report
 * through the same sender and screen.
 */
internal class OnlineSalesDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, screen) {

    /**
     * The event builders are created once per instance and reused by every send.
     */
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    /** Контент экрана готов. */
    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(screen))
    }

    /** Назад. */
    fun back() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.BackClick))
    }

    /** Обновить. */
    fun refresh() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.Refresh))
    }

    /** Подтверждение выбора периода. */
    fun applyPeriod(selectedPeriod: CalendarItemUi? = null) {
        // With no period selected, startDt is null, so the period parameter is set with a null
        // value.
        analytics.sendEvent(
            widgetEvents.clicked(screen, ReportingButton.ApplyPeriod()) {
                set("period", selectedPeriod?.startDt)
            },
        )
    }
}
