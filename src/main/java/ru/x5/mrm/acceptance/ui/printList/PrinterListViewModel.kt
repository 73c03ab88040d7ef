/*
 * Turns printer list screen events into UI state or navigation. An Init event passes its screen
 * data to the state manager, obtained from the koin scope, and the returned state is posted to the
 * UI. Back and printer clicks only post route events, and a click passes its printer and type on
 * unchanged as the result.
 */
package ru.x5.mrm.acceptance.ui.printList

import ru.x5.mrm.acceptance.ui.printList.model.PrinterListRouteEvent
import ru.x5.mrm.acceptance.ui.printList.model.PrinterListStateManager
import ru.x5.mrm.acceptance.ui.printList.model.PrinterListUIEvent
import ru.x5.mrm.acceptance.ui.printList.model.PrinterListUIState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel

/**
 * [PrinterListViewModel] view model of the printer list screen
 */
class PrinterListViewModel : BaseScreenViewModel<
    PrinterListUIEvent,
    PrinterListUIState,
    PrinterListRouteEvent,
    PrinterListStateManager>(
    "PRINTER_LIST"
) {
    /**
     * [initStateManager] gets the state manager from the koin scope
     */
    override fun initStateManager(): PrinterListStateManager = scope.get()

    /**
     * [handleUIEvent] handle all events [event] from [PrinterListUIEvent]
     */
    override fun handleUIEvent(event: PrinterListUIEvent) {
        // Only Init changes screen state. Because PrinterListUIEvent is sealed, this when must
        // cover each subclass, so adding an event requires a branch here.
        when (event) {
            is PrinterListUIEvent.Init -> postUiState(stateManager.update(event.data))

            is PrinterListUIEvent.Back -> postRouteEvent(PrinterListRouteEvent.Back)

            is PrinterListUIEvent.OnPrinterNameClicked -> postRouteEvent(
                PrinterListRouteEvent.Result(
                    printer = event.printer,
                    type = event.type
                )
            )
        }
    }
}
