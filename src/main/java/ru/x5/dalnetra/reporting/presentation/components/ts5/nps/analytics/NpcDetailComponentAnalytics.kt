/*
 * Sends analytics events for the NPS detail screen, all tagged with one screen section. Lifecycle
 * events come from the delegated ComponentLifecycleAnalytics, which is built with that section.
 * The methods here add content-ready, sort, refresh and back events, each sent at once through the
 * injected Analytics.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.domain.utils.SortDirection
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

/**
 * Shared by the lifecycle delegate and every event method, so all events from this class name the
 * same screen.
 */
private val SECTION = ReportingScreen.TS5NpcDetail

class NpcDetailComponentAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SECTION
) {

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    /**
     * The sorted parameter is carried inside the widget value itself. The direction is added as an
     * "order" property using the enum constant's name string.
     */
    fun clickSort(parameterName: String, order: SortDirection) {
        analytics.sendEvent(
            widgetEvents.clicked(fragment = SECTION, widget = ReportingButton.SortClick(parameterName)) {
                set("order", order.name)
            }
        )
    }

    fun refresh() {
        analytics.sendEvent(
            widgetEvents.clicked(fragment = SECTION, widget = ReportingButton.Refresh)
        )
    }

    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(fragment = SECTION, widget = ReportingButton.BackClick)
        )
    }
}
