/*
 * Declares the MVI contract for printing reports: the UI sends Intent values, the component
 * exposes a State, and it leaves the screen through Route values. Init supplies an incoming id,
 * CheckedReport points at a report row by index, and ChoicePrinter and SelectedPrinter cover
 * choosing a printer.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.printReports

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkbox.CheckboxListItem
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.model.UiPrinter

interface PrintReportsComponent :
    ScreenMviComponent<
        PrintReportsComponent.Intent,
        PrintReportsComponent.State,
        PrintReportsComponent.Effect,
        PrintReportsComponent.Route,
    > {

    /**
     * The default values describe the screen before any data arrives: not loading, printing
     * unavailable, an empty printer name and no reports.
     */
    data class State(
        val isLoading: Boolean = false,
        val isAvailablePrint: Boolean = false,
        val currentPrinterName: String = "",
        val incomingReports: List<CheckboxListItem> = emptyList(),
    ) : UiState

    sealed interface Route : UiRoute {

        /**
         * Leaves the screen carrying a printer name.
         */
        data class Result(val printerName: String) : Route

        data object Back : Route

        /**
         * Navigates to printer selection for one printer type, passing the list of printers to
         * choose from.
         */
        data class ChoicePrinter(
            val printerType: PrinterType,
            val printerList: List<UiPrinter>,
        ) : Route
    }

    sealed interface Effect : UiEffect

    sealed interface Intent : UiIntent {

        data object Back : Intent

        data class Init(val incomingId: Long) : Intent

        /**
         * Carries a row position rather than a report object.
         */
        data class CheckedReport(val index: Int) : Intent

        data object SendToPrint : Intent

        data object ChoicePrinter : Intent

        /**
         * Returns the chosen printer together with its type.
         */
        data class SelectedPrinter(
            val printer: UiPrinter,
            val type: PrinterType,
        ) : Intent
    }
}
