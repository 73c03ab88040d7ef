/*
 * Sends analytics events for the TSXNpcDetail screen. Lifecycle events come from the delegated
 * ComponentLifecycleAnalytics. Content-ready, back and refresh events are built with
 * FragmentEvents or WidgetEvents and sent through the same Analytics instance, each tagged with
 * SECTION.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton

class NpcTSXDetailComponentAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    fun back() {
        // Back and refresh differ only in the ReportingButton value passed with the click.
        analytics.sendEvent(widgetEvents.clicked(
            SECTION,
            ReportingButton.BackClick,
        ))
    }

    fun refresh() {
        analytics.sendEvent(widgetEvents.clicked(
            SECTION,
            ReportingButton.Refresh,
        ))

    }

    /**
     * These fields are declared after the methods but are initialized during construction, before
     * any method can run.
     */
    private val fragmentEvents = FragmentEvents()

    private val widgetEvents = WidgetEvents()
}
