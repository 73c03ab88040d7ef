/*
 * Turns printer-list UI events into state updates, analytics and navigation results, and tags its
 * analytics with the printer-settings category through delegation. Init passes its data through
 * the scoped PrinterListStateManager and posts the resulting state. Close and a printer pick each
 * log an event chosen by LayoutGroupType, and a pick also emits a Result route event carrying the
 * printer and the type.
 */
package ru.x5.mrm.printPriceTag.printerList.ui

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.printPriceTag.AnalyticsEvent
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.component.LayoutGroupType
import ru.x5.mrm.printPriceTag.printerList.ui.model.PrinterListRouteEvent
import ru.x5.mrm.printPriceTag.printerList.ui.model.PrinterListStateManager
import ru.x5.mrm.printPriceTag.printerList.ui.model.PrinterListUIEvent
import ru.x5.mrm.printPriceTag.printerList.ui.model.PrinterListUIState

internal class PrinterListViewModel :
    BaseScreenViewModel<PrinterListUIEvent, PrinterListUIState, PrinterListRouteEvent, PrinterListStateManager>(
        "LayoutList"
    ),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.PRINTER_SETTINGS) {

    /**
     * Resolved from the view model's scope instead of being constructed here.
     */
    override fun initStateManager(): PrinterListStateManager {
        return scope.get<PrinterListStateManager>()
    }

    override fun handleUIEvent(event: PrinterListUIEvent) {
        when (event) {
            is PrinterListUIEvent.Init -> postUiState(stateManager.update(event.data))
            is PrinterListUIEvent.Close -> sendClosePrinterListEvent(event.type)
            is PrinterListUIEvent.OnPrinterNameClicked -> {
                // The selection is logged first, then the Result route event is emitted.
                sendSelectPrinterEvent(event.type)
                postRouteEvent(
                    PrinterListRouteEvent.Result(
                        event.priceTagPrinter,
                        event.type,
                    )
                )
            }
        }
    }

    private fun sendSelectPrinterEvent(type: LayoutGroupType) {
        // Exhaustive over LayoutGroupType: ALL_LAYOUT maps to the system-printer event,
        // SMALL_LAYOUT to the thermo event and MOBILE_SMALL_LAYOUT to the mobile event, so adding
        // an enum constant forces a new branch here.
        when (type) {
            LayoutGroupType.ALL_LAYOUT -> postAnalyticsEvent(AnalyticsEvent.CHANGE_SYSTEM_PRINTER_SETTING.eventName)
            LayoutGroupType.SMALL_LAYOUT -> postAnalyticsEvent(AnalyticsEvent.CHANGE_THERMO_PRINTER_SETTING.eventName)
            LayoutGroupType.MOBILE_SMALL_LAYOUT -> postAnalyticsEvent(AnalyticsEvent.CHANGE_MOBILE_PRINTER_SETTING.eventName)
        }
    }

    private fun sendClosePrinterListEvent(type: LayoutGroupType) {
        // Mirrors the selection mapping with the UNCHANGE events and is logged on Close.
        when (type) {
            LayoutGroupType.ALL_LAYOUT -> postAnalyticsEvent(AnalyticsEvent.UNCHANGE_SYSTEM_PRINTER_SETTING.eventName)
            LayoutGroupType.SMALL_LAYOUT -> postAnalyticsEvent(AnalyticsEvent.UNCHANGE_THERMO_PRINTER_SETTING.eventName)
            LayoutGroupType.MOBILE_SMALL_LAYOUT -> postAnalyticsEvent(AnalyticsEvent.UNCHANGE_MOBILE_PRINTER_SETTING.eventName)
        }
    }
}
