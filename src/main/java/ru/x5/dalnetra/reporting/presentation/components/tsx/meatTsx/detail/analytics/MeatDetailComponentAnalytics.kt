/*
 * Turns lifecycle changes and user actions on the meat detail screen into analytics events sent
 * through the injected Analytics. Lifecycle callbacks go to a ComponentLifecycleAnalytics built
 * with the same analytics and SECTION. Each action method builds a fragment or widget event tagged
 * with SECTION and sends it at once. The class keeps no state between calls, so its methods can be
 * called in any order.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatOrderFieldUI

class MeatDetailComponentAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents {

    private val lifecycleAnalytics: ComponentLifecycleAnalytics = ComponentLifecycleAnalytics(
        analytics = analytics,
        source = SECTION,
    )

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    /**
     * Each lifecycle override only forwards to lifecycleAnalytics, so lifecycle events share the
     * SECTION source with the action events below.
     */
    override fun close() = lifecycleAnalytics.close()
    override fun contentFocused() = lifecycleAnalytics.contentFocused()
    override fun contentInvisible() = lifecycleAnalytics.contentInvisible()
    override fun contentUnfocused() = lifecycleAnalytics.contentUnfocused()
    override fun contentVisible() = lifecycleAnalytics.contentVisible()
    override fun open() = lifecycleAnalytics.open()

    /**
     * Readiness is sent as a fragment event, not as a widget click.
     */
    fun contentReady() = analytics.sendEvent(fragmentEvents.contentReady(SECTION))

    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.BackClick
            )
        )
    }

    fun refresh() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.Refresh
            )
        )
    }

    /**
     * Paging is reported as a click on the Paging widget. trackEndList sends a separate fragment
     * event for reaching the end of the list.
     */
    fun pagingScroll() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.Paging
            )
        )
    }

    fun trackEndList() {
        analytics.sendEvent(
            fragmentEvents.reachedEndList(
                fragment = SECTION
            )
        )
    }

    /**
     * Sends the field's name as the SortClick parameter and the order's name under the "order"
     * attribute. For example, field A with order B gives SortClick(parameter = "A") with order
     * "B".
     */
    fun clickSort(
        parameter: MeatOrderFieldUI,
        order: UISortOrder,
    ) {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.SortClick(parameter = parameter.name),
                attributes = { set("order", order.name) }
            )
        )
    }

    /**
     * Puts the selected period's startDt under the "period" attribute. With the default null
     * argument, the value passed for that attribute is null.
     */
    fun applyPeriod(
        selectedPeriod: CalendarItemUi? = null,
    ) {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReportingButton.ApplyPeriod(),
                attributes = { set("period", selectedPeriod?.startDt) }
            )
        )
    }
}
