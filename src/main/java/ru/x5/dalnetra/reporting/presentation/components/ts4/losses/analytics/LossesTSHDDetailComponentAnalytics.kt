/*
 * Sends analytics events for a losses detail screen, always tagged with the screen passed to the
 * constructor. Lifecycle events are delegated to ComponentLifecycleAnalytics, which shares the
 * same analytics sink and screen. Each public method builds one event, from either the
 * fragment-event or the widget-event factory, and sends it at once. No state changes between
 * calls, so the methods can be called in any order and any number of times.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingBottomSheet
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesOrderFieldUi

internal class LossesTSHDDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) :
    ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
        analytics,
        screen,
    ) {

    /**
     * Builds events about the screen or its sheets, such as content ready, opened and end of list.
     */
    private val fragmentEvents = FragmentEvents()
    /**
     * Builds click events on widgets inside the screen.
     */
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(screen))
    }

    /**
     * Logs a sort tap with the field's enum name as the widget parameter and the order's enum name
     * under the extra key "order".
     */
    fun clickSort(
        parameter: LossesOrderFieldUi,
        order: UISortOrder,
    ) {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = screen,
                widget = ReportingButton.SortClick(
                    parameter = parameter.name,
                ),
            ) {
                set("order", order.name)
            },
        )
    }

    /**
     * Sent as a BackClick widget click on the screen, not as a navigation event.
     */
    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = screen,
                widget = ReportingButton.BackClick,
            ),
        )
    }

    fun refresh() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = screen,
                widget = ReportingButton.Refresh,
            ),
        )
    }

    /**
     * Scrolling for the next page is reported as a click on the Paging widget, not as a separate
     * scroll event.
     */
    fun pagingScroll() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = screen,
                widget = ReportingButton.Paging,
            ),
        )
    }

    /**
     * The event names the bottom sheet rather than the screen: it combines the screen's name with
     * the fixed component name "CALENDAR".
     */
    fun openCalendar() {
        analytics.sendEvent(
            fragmentEvents.opened(
                fragment = ReportingBottomSheet(
                    screenName = screen.name,
                    componentName = "CALENDAR",
                ),
            ),
        )
    }

    /**
     * Signals that the user scrolled to the end of the list on this screen.
     */
    fun trackEndList() {
        analytics.sendEvent(
            fragmentEvents.reachedEndList(
                fragment = screen,
            ),
        )
    }
}
