/*
 * Sends analytics for the EBITDAR forecast detail screen. Lifecycle events are delegated to
 * ComponentLifecycleAnalytics, while contentReady and back send their own events through the same
 * Analytics instance. Every event is tagged with one shared section.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

/**
 * The one screen value is passed both to the lifecycle delegate and to every explicit event, so
 * all events from this class report the same screen.
 */
private val SECTION = ReportingScreen.EbitdarForecastDetailTS5

class EbitdarForecastDetailComponentAnalytics(
    private val analytics: Analytics
) :
    ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val fragmentEvents = FragmentEvents()

    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    fun back() {
        // A back press is logged as a widget click on the back button, not as a screen event.
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.BackClick))
    }
}
