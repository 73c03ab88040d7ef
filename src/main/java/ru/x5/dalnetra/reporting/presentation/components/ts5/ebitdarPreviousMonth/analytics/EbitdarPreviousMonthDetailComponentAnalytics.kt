/*
 * Sends analytics for the previous-month EBITDAR detail screen. Lifecycle events come from a
 * delegated ComponentLifecycleAnalytics bound to SECTION. The class adds content-ready and
 * back-click events tagged with the same section.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton

internal class EbitdarPreviousMonthDetailComponentAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SECTION,
) {

    /**
     * Event factories: each public method builds its event with one of them and passes it to
     * analytics.sendEvent.
     */
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    /**
     * Reports the back button as a widget click on ReportingButton.BackClick within SECTION.
     */
    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.BackClick
            )
        )
    }
}
