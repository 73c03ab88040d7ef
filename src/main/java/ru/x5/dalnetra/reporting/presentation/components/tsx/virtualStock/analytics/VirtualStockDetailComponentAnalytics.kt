/*
 * Reports analytics for the virtual stock detail screen and tags every event with one shared
 * screen section. User actions (sort, back, refresh, paging) go out as widget click events.
 * Content readiness and reaching the end of the list go out as fragment events. Lifecycle
 * callbacks are not built here; each is forwarded one-to-one to a lifecycle helper bound to the
 * same analytics sink and section.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockOrderFieldUi

/**
 * One screen tag shared by the lifecycle helper and every direct event, so all reports from this
 * class fall under the same section.
 */
private val SECTION = ReportingScreen.VirtualStockDetailTSX

class VirtualStockDetailComponentAnalytics internal constructor(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents {

    /**
     * Must be built with the same SECTION as the direct events, so that lifecycle and action
     * events stay grouped together.
     */
    private val lifecycleAnalytics = ComponentLifecycleAnalytics(analytics, SECTION)

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    /**
     * The sort field's enum name becomes the button identifier and the direction's enum name goes
     * in as the extra "order" attribute, so one event records both what was sorted and in which
     * direction.
     */
    fun clickSort(parameter: VirtualStockOrderFieldUi, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ReportingButton.SortClick(parameter.name)
            ) {
                set("order", order.name)
            }
        )
    }

    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ReportingButton.BackClick
            )
        )
    }

    fun refresh() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ReportingButton.Refresh
            )
        )
    }

    /**
     * Paging is reported as a click on the Paging button, unlike trackEndList, which sends a
     * fragment event.
     */
    fun pagingScroll() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ReportingButton.Paging
            )
        )
    }

    fun trackEndList() {
        analytics.sendEvent(fragmentEvents.reachedEndList(SECTION))
    }

    override fun close() {
        lifecycleAnalytics.close()
    }

    override fun contentFocused() {
        lifecycleAnalytics.contentFocused()
    }

    override fun contentInvisible() {
        lifecycleAnalytics.contentInvisible()
    }

    override fun contentUnfocused() {
        lifecycleAnalytics.contentUnfocused()
    }

    override fun contentVisible() {
        lifecycleAnalytics.contentVisible()
    }

    override fun open() {
        lifecycleAnalytics.open()
    }
}
