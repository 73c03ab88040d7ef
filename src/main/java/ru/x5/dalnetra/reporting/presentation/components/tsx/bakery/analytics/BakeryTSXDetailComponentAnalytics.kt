/*
 * Sends analytics events for the bakery TSX detail screen, and every event is tagged with the
 * screen passed to the constructor. Screen-level events, such as content ready and reaching the
 * end of the list, are built by FragmentEvents. Taps are built by WidgetEvents as ReportingButton
 * values, and some of them add one extra parameter in a builder lambda. The lifecycle callbacks of
 * ComponentLifecycleAnalyticEvents are passed unchanged to a ComponentLifecycleAnalytics made from
 * the same analytics and screen.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.model.MultipleSelectionItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model.BakeryTSXOrderFieldUI

class BakeryTSXDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents {

    private val lifecycleAnalytics = ComponentLifecycleAnalytics(analytics, screen)
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(screen))
    }

    /**
     * The field's name goes into the SortClick button, and the order's name goes into a separate
     * "order" parameter.
     */
    fun clickSort(parameter: BakeryTSXOrderFieldUI, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(screen, ReportingButton.SortClick(parameter.name)) {
                set("order", order.name)
            },
        )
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

    fun trackEndList() {
        analytics.sendEvent(fragmentEvents.reachedEndList(screen))
    }

    /**
     * When no period is passed, the "period" parameter is still set, with a null value.
     */
    fun applyPeriod(selectedPeriod: CalendarItemUi? = null) {
        analytics.sendEvent(
            widgetEvents.clicked(screen, ReportingButton.ApplyPeriod()) {
                set("period", selectedPeriod?.startDt)
            },
        )
    }

    /**
     * The program choice is reported as an ApplyPeriod tap whose argument is the selected titles
     * joined by underscores. For example, titles A and B give "A_B", and an empty selection gives
     * an empty string.
     */
    fun applyProgram(selectedProgram: List<MultipleSelectionItem>) {
        analytics.sendEvent(
            widgetEvents.clicked(screen, ReportingButton.ApplyPeriod(selectedProgram.joinToString(separator = "_") { it.title })),
        )
    }

    /**
     * Each lifecycle override from here on delegates to lifecycleAnalytics, so these events carry
     * the same screen as the click events.
     */
    override fun close() = lifecycleAnalytics.close()

    override fun contentFocused() = lifecycleAnalytics.contentFocused()

    override fun contentInvisible() = lifecycleAnalytics.contentInvisible()

    override fun contentUnfocused() = lifecycleAnalytics.contentUnfocused()

    override fun contentVisible() = lifecycleAnalytics.contentVisible()

    override fun open() = lifecycleAnalytics.open()

}
