/*
 * Sends analytics events for one screen: a content-ready event and an end-of-list fragment event,
 * plus click events for back, refresh, paging and the tab filter. Each method builds a single
 * event and passes it straight to analytics.sendEvent, so nothing is kept between calls. Lifecycle
 * events are delegated to a ComponentLifecycleAnalytics that is built from the same analytics and
 * screen.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

/**
 * These are the filter names sent as the label of the tab filter click, and clickTabFilter's flag
 * decides which one is used.
 */
private const val BY_CATEGORIES_FILTER = "BY_CATEGORIES"
private const val BY_LIST_FILTER = "BY_LIST"

class OosDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) :
    ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, screen) {

    /**
     * Both event builders are created once per instance and reused by every method below.
     */
    private val fragmentEvents = FragmentEvents()

    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(screen))
    }

    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                ReportingButton.BackClick,
            ),
        )
    }

    fun refresh() {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                ReportingButton.Refresh,
            ),
        )
    }

    /**
     * Paging scroll is reported as a click on the Paging button, whereas trackEndList sends a
     * fragment event.
     */
    fun pagingScroll() {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                ReportingButton.Paging,
            ),
        )
    }

    fun trackEndList() {
        analytics.sendEvent(
            fragmentEvents.reachedEndList(screen)
        )
    }

    fun clickTabFilter(isByCategories: Boolean) {
        // Passing true sends Filters with BY_CATEGORIES and passing false sends Filters with
        // BY_LIST, so no other name can be sent.
        val eventName = if (isByCategories) BY_CATEGORIES_FILTER else BY_LIST_FILTER
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                ReportingButton.Filters(eventName),
            ),
        )
    }

}
