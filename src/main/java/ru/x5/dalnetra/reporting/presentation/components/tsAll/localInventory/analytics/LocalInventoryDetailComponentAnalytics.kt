/*
 * Sends analytics events for the local inventory detail screen, with each public method turning
 * one user action or screen moment into a single event sent through the injected analytics.
 * Lifecycle events are delegated to ComponentLifecycleAnalytics, which is built from the same
 * analytics and screen. Button taps go through WidgetEvents.clicked, while content-ready and
 * end-of-list go through FragmentEvents, so every event carries the screen given at construction.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventoryOrderFieldUi

/**
 * Only these two labels are ever reported as the completed filter value by clickCompletedFilter.
 */
private const val COMPLETED_FILTER = "COMPLETED"
private const val UNCOMPLETED_FILTER = "UNCOMPLETED"

class LocalInventoryDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, screen) {

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(screen))
    }

    /**
     * The button carries the field's name, and the sort direction goes separately as the "order"
     * attribute using the order's name.
     */
    fun clickSort(parameter: LocalInventoryOrderFieldUi, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                widget = ReportingButton.SortClick(parameter.name),
                attributes = {
                    set("order", order.name)
                })
        )
    }

    fun clickCompletedFilter(isCompleted: Boolean) {
        // For example, true is reported as Filters("COMPLETED") and false as
        // Filters("UNCOMPLETED").
        val parameter = if (isCompleted) {
            COMPLETED_FILTER
        } else {
            UNCOMPLETED_FILTER
        }
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                widget = ReportingButton.Filters(parameter)
            )
        )
    }

    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                widget = ReportingButton.BackClick
            )
        )
    }

    fun refresh() {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                widget = ReportingButton.Refresh
            )
        )
    }

    /**
     * Paging is reported as a widget click, unlike trackEndList, which sends a fragment event for
     * the same list.
     */
    fun pagingScroll() {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                widget = ReportingButton.Paging
            )
        )
    }

    fun trackEndList() {
        analytics.sendEvent(fragmentEvents.reachedEndList(screen))
    }

    fun applyPeriod() {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                widget = ReportingButton.ApplyPeriod()
            )
        )
    }
}
