/*
 * Turns user actions on the poultry detail screen into analytics events sent through the injected
 * Analytics, all tagged with the same SECTION screen. Click actions go through
 * WidgetEvents.clicked with a ReportingButton, while content-ready and end-of-list go through
 * FragmentEvents. The lifecycle callbacks of ComponentLifecycleAnalyticEvents build no events
 * here; each one is forwarded to a ComponentLifecycleAnalytics created with the same Analytics and
 * SECTION.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultryOrderFieldUI

class PoultryDetailComponentAnalytics(private val analytics: Analytics) :
    ComponentLifecycleAnalyticEvents {

    /**
     * Receives every lifecycle override below; because it shares the analytics instance and
     * SECTION, lifecycle events land under the same screen as the click events.
     */
    private val lifecycleAnalytics = ComponentLifecycleAnalytics(analytics, SECTION)

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    fun back() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.BackClick))
    }

    fun refresh() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.Refresh))
    }
    fun pagingScroll() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.Paging))
    }
    fun trackEndList() {
        analytics.sendEvent(fragmentEvents.reachedEndList(SECTION))
    }

    fun clickSort(parameter: PoultryOrderFieldUI, order: UISortOrder) {
        // The sort field is reported by its name inside the button, and the direction as an extra
        // "order" parameter, so clicks on one field with different orders differ only in that
        // parameter.
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.SortClick(parameter.name)) { set("order", order.name) })
    }
    fun applyPeriod(selectedPeriod: CalendarItemUi? = null) {
        // When selectedPeriod is null, "period" is sent as null; otherwise only the period's
        // startDt is reported.
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.ApplyPeriod()) { this.set("period", selectedPeriod?.startDt) })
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
