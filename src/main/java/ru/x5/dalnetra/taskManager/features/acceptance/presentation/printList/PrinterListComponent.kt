/*
 * Defines the MVI contract for the printer list screen, binding its state, intents, effects and
 * routes through ScreenMviComponent. The state keeps a loading flag, the printer type in view, and
 * separate system and mobile printer lists. Init hands in the screen data, Back asks to leave, and
 * a printer click reports the chosen printer.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.model.PrinterListScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.model.UiPrinter

interface PrinterListComponent : ScreenMviComponent<PrinterListComponent.Intent, PrinterListComponent.State, PrinterListComponent.Effect, PrinterListComponent.Route> {
    /**
     * By default the screen is idle, both lists are empty and the mobile type is selected.
     */
    data class State(
        val isLoading: Boolean = false,
        val printerListType: PrinterType = PrinterType.MOBILE,
        val systemPrinterList: List<UiPrinter> = listOf(),
        val mobilePrinterList: List<UiPrinter> = listOf(),
    ) : UiState

    sealed interface Intent : UiIntent {
        data class Init(val data: PrinterListScreenData) : Intent
        data object Back : Intent
        /**
         * The click carries the printer together with its PrinterType, the same pair that
         * Route.Result passes on.
         */
        data class OnPrinterNameClicked(val printer: UiPrinter, val type: PrinterType) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route: UiRoute {
        data object Back : Route
        data class Result(val printer: UiPrinter, val type: PrinterType) : Route
    }
}
