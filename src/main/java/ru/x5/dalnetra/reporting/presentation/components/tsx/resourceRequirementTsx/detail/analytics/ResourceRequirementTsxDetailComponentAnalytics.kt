/*
 * Sends analytics for the resource requirement detail screen. Lifecycle events come from the
 * delegated ComponentLifecycleAnalytics, which is built from the same analytics and screen. Each
 * public method builds one fragment or widget event and passes it directly to analytics.sendEvent.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

/**
 * Every event sent here, including the delegate's, is tagged with the screen passed to the
 * constructor.
 */
class ResourceRequirementTsxDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, screen) {

    /**
     * Both event builders are created once per instance and reused on every call.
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

    fun pagingScroll() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.Paging))
    }

    fun applyFilters() {
        // Only the filters button carries an extra fixed tag; the other clicks pass plain button
        // values.
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.Filters("RESOURCE_REQUIREMENT")))
    }


    /**
     * Reaching the end of the list is sent as a fragment event, while pagingScroll is sent as a
     * click.
     */
    fun trackEndList() {
        analytics.sendEvent(fragmentEvents.reachedEndList(screen))
    }
}
