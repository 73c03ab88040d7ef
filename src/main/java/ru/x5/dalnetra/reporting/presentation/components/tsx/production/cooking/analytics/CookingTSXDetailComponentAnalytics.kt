/*
 * Sends analytics events for the cooking detail screen, each tagged with the screen given to the
 * constructor. Lifecycle events come from the delegated ComponentLifecycleAnalytics, built from
 * the same analytics and screen. Every other method builds one event, either a fragment event or a
 * widget click, and passes it straight to analytics.sendEvent. The class keeps no state between
 * calls, so its methods can be called in any order.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXOrderFieldUI

class CookingTSXDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics,
    screen
) {

    /**
     * These event builders are created once per instance and reused for every send.
     */
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()


    fun contentReady() {
        analytics.sendEvent(
            fragmentEvents.contentReady(fragment = screen)
        )
    }

    // сортировка
    fun clickSort(parameter: CookingTSXOrderFieldUI, order: UISortOrder) {
        // The field's enum name goes into the sort button itself, and the sort order name is added
        // as a separate "order" attribute.
        analytics.sendEvent(
            widgetEvents.clicked(fragment = screen, widget = ReportingButton.SortClick(parameter = parameter.name)) {
                set("order", order.name)
            }
        )
    }

    //кнопка назад
    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(fragment = screen, widget = ReportingButton.BackClick)
        )
    }

    // кнопка обновить
    fun refresh() {
        analytics.sendEvent(
            widgetEvents.clicked(fragment = screen, widget = ReportingButton.Refresh)
        )
    }

    // scroll table
    fun pagingScroll() {
        // Paging is reported as a click on the Paging widget, not as a fragment event.
        analytics.sendEvent(
            widgetEvents.clicked(fragment = screen, widget = ReportingButton.Paging)
        )
    }

    // view end table
    fun trackEndList() {
        // Reaching the end of the list is reported as a fragment event, not as a widget click.
        analytics.sendEvent(
            fragmentEvents.reachedEndList(fragment = screen)
        )
    }


    // применение периода
    fun applyPeriod(
        selectedPeriod: CalendarItemUi? = null
    ) {
        // The "period" attribute gets the startDt of the selected period, or null when no period
        // is passed.
        analytics.sendEvent(
            widgetEvents.clicked(fragment = screen, widget = ReportingButton.ApplyPeriod()) {
                set("period", selectedPeriod?.startDt)
            }
        )
    }
}
