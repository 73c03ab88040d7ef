/*
 * Reports analytics for the TS5 promo detail screen by turning screen actions into events and
 * sending them through the injected Analytics. Button clicks and content readiness build events
 * with WidgetEvents or FragmentEvents, tag them with SECTION and send them directly. The six
 * lifecycle callbacks of ComponentLifecycleAnalyticEvents are forwarded unchanged to a
 * ComponentLifecycleAnalytics bound to the same Analytics and SECTION.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoOrderFieldUi

class PromoDetailComponentAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents {
    /**
     * Holds the lifecycle tracking; open, close and the visibility and focus overrides below only
     * delegate to it.
     */
    private val lifecycleAnalytics = ComponentLifecycleAnalytics(analytics, SECTION)
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    /**
     * Sends a sort click whose button is named after parameter.name, and adds the chosen order's
     * name as the extra "order" property.
     */
    fun clickSort(parameter: PromoOrderFieldUi, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(SECTION, ReportingButton.SortClick(parameter.name)) {
                set("order", order.name)
            }
        )
    }

    fun back() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.BackClick))
    }

    fun refresh() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.Refresh))
    }

    override fun open() {
        lifecycleAnalytics.open()
    }

    override fun close() {
        lifecycleAnalytics.close()
    }

    override fun contentVisible() {
        lifecycleAnalytics.contentVisible()
    }

    override fun contentInvisible() {
        lifecycleAnalytics.contentInvisible()
    }

    override fun contentFocused() {
        lifecycleAnalytics.contentFocused()
    }

    override fun contentUnfocused() {
        lifecycleAnalytics.contentUnfocused()
    }
}
