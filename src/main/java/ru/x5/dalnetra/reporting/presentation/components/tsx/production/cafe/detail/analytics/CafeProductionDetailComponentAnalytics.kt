/*
 * Reports actions and list events on the cafe production detail screen to analytics. Every method
 * declared here builds one event tagged with the screen given to the constructor and sends it at
 * once through the shared Analytics instance. Lifecycle events are delegated to a
 * ComponentLifecycleAnalytics built from that same analytics and screen.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionOrderFieldUI

class CafeProductionDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, screen) {

    /**
     * Builds screen-level events such as content ready and end of list.
     */
    private val fragmentEvents = FragmentEvents()
    /**
     * Builds widget click events. Each one carries a ReportingButton that identifies the control.
     */
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(screen))
    }

    /**
     * The button is tagged with the sorted field's name. An extra "order" attribute holds the sort
     * order's name, so one click event records both the column and the direction.
     */
    fun clickSort(parameter: CafeProductionOrderFieldUI, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                ReportingButton.SortClick(parameter.name)
            ) {
                set("order", order.name)
            }
        )
    }

    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                ReportingButton.BackClick
            )
        )
    }

    fun refresh() {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                ReportingButton.Refresh
            )
        )
    }

    /**
     * Paging is reported as a widget click with the Paging button, not as a screen-level event.
     */
    fun pagingScroll() {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                ReportingButton.Paging
            )
        )
    }

    /**
     * End of list is a screen-level event, unlike the paging click above.
     */
    fun trackEndList() {
        analytics.sendEvent(fragmentEvents.reachedEndList(screen))
    }

    /**
     * When no period is passed, the "period" attribute is set to null. Otherwise it is the
     * selected item's startDt.
     */
    fun applyPeriod(selectedPeriod: CalendarItemUi? = null) {
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                ReportingButton.ApplyPeriod(),
                {
                    set("period", selectedPeriod?.startDt)
                }
            )
        )
    }
}
