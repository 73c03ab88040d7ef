/*
 * Turns bottom-sheet interactions on one reporting screen into analytics events, all sent through
 * the single Analytics instance and tagged with the screen the object was built with. Opening a
 * sheet is recorded as a widget click on a BottomSheet button named by the config's component
 * name. Dismissal goes through the bottom-sheet event builder with that same name. Apply actions
 * for period, group and week each carry a parameter built from the chosen SelectionItem.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.BottomSheetEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingBottomSheet
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionItem
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.mapper.toPeriodSelection

/**
 * Analytics for reporting bottom sheets: component lifecycle events are delegated to
 * [ComponentLifecycleAnalytics]; sheet opening, dismissal and apply clicks are sent
 * through [WidgetEvents] and [BottomSheetEvents].
 */
class BottomSheetAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, screen) {

    /**
     * Builders for the event objects; the same instances are reused for every event this object
     * sends.
     */
    private val widgetEvents = WidgetEvents()
    private val bottomSheet = BottomSheetEvents()

    fun openSheet(config: SheetConfig) {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.BottomSheet(sheetName = config.getComponentName())))
    }

    fun dismiss(config: SheetConfig) {
        analytics.sendEvent(bottomSheet.dismissed(
            source = ReportingBottomSheet(
                screenName = screen.name,
                componentName = config.getComponentName(),
            )
        ))
    }

    fun applyPeriod(item: SelectionItem) {
        // The title is parsed to a PeriodSelection and turned into a fixed code, so a title that
        // parses to LAST_WEEK is sent as WEEK_1.
        val metricName = item.title.toPeriodSelection().toMetric()
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.ApplyPeriod(parameter = metricName)))
    }

    fun applyGroup(item: SelectionItem) {
        // Sends analyticsTitle when it is set and falls back to the visible title only when it is
        // null.
        analytics.sendEvent(
            widgetEvents.clicked(screen, ReportingButton.ApplyGroup(parameter = item.analyticsTitle ?: item.title))
        )
    }

    fun applyWeek(item: SelectionItem) {
        // Same period code as applyPeriod, but reported as a BottomSheetSelect of type WEEKS,
        // matching the name used for WeekSelectionList sheets.
        val metricName = item.title.toPeriodSelection().toMetric()
        analytics.sendEvent(
            widgetEvents.clicked(
                screen,
                ReportingButton.BottomSheetSelect(
                    type = "WEEKS",
                    parameter = metricName
                )
            )
        )
    }
}
