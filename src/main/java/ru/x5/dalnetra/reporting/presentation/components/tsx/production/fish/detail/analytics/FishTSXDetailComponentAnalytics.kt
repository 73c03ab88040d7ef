/*
 * Sends analytics events for the fish production detail screen. Each public method builds one
 * event for the fixed screen and passes it to the injected Analytics. Click events come from
 * WidgetEvents, and content-ready and end-of-list events come from FragmentEvents. The sort and
 * period clicks add one extra key through the builder lambda. The six lifecycle overrides forward
 * unchanged to a ComponentLifecycleAnalytics built from the same analytics and screen.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model.FishTSXOrderFieldUI

class FishTSXDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents {

    /**
     * The delegate gets the same analytics and screen as the direct events, so lifecycle events
     * and click events carry the same screen.
     */
    private val delegate = ComponentLifecycleAnalytics(
        analytics,
        screen,
    )

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(screen))
    }

    fun clickSort(
        parameter: FishTSXOrderFieldUI,
        order: UISortOrder,
    ) {
        // The sort field's enum name labels the button and the chosen direction's enum name goes
        // under the "order" key, so one event records both which column and which way.
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                ReportingButton.SortClick(parameter.name),
            ) {
                set(ANALYTICS_ORDER_PARAMETER, order.name)
            },
        )
    }

    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(screen, ReportingButton.BackClick),
        )
    }

    fun refresh() {
        analytics.sendEvent(
            widgetEvents.clicked(screen, ReportingButton.Refresh),
        )
    }

    fun pagingScroll() {
        analytics.sendEvent(
            widgetEvents.clicked(screen, ReportingButton.Paging),
        )
    }

    fun trackEndList() {
        analytics.sendEvent(
            fragmentEvents.reachedEndList(screen),
        )
    }

    /**
     * selectedPeriod defaults to null, and the lambda below always calls set, so a call with no
     * argument still sets the period key, passing null as its value.
     */
    fun applyPeriod(selectedPeriod: CalendarItemUi? = null) {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                ReportingButton.ApplyPeriod(),
            ) {
                set(
                    ANALYTICS_PERIOD_PARAMETER,
                    selectedPeriod?.startDt,
                )
            },
        )
    }

    companion object {
        private const val ANALYTICS_ORDER_PARAMETER = "order"
        private const val ANALYTICS_PERIOD_PARAMETER = "period"
    }

    override fun open() {
        delegate.open()
    }

    override fun close() {
        delegate.close()
    }

    override fun contentVisible() {
        delegate.contentVisible()
    }

    override fun contentInvisible() {
        delegate.contentInvisible()
    }

    override fun contentFocused() {
        delegate.contentFocused()
    }

    override fun contentUnfocused() {
        delegate.contentUnfocused()
    }
}
