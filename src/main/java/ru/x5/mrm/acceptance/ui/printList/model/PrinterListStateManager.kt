package ru.x5.mrm.acceptance.ui.printList.model

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.gk.model.printer.PrinterType

/**
 * [PrinterListStateManager] holds the [PrinterListUIState] of the screen
 */
class PrinterListStateManager : BaseStateManager<PrinterListUIState>() {

    /**
     * Defaults apply only before the first update, which overwrites all three fields.
     */
    override var state: PrinterListUIState = PrinterListUIState()

    /**
     * [update] splits printers into SYSTEM and the rest and stores them with the list type
     */
    fun update(printerListDialogData: PrinterListScreenData): PrinterListUIState
        = printerListDialogData.printerList.partition { it.type == PrinterType.SYSTEM }
            .let { (printersSystem, printersMobile) ->
                state = state.copy(
                    printerListType = printerListDialogData.printerListType,
                    systemPrinterList = printersSystem,
                    mobilePrinterList = printersMobile
                )
                // Partition keeps input order within each list, and an empty printer list leaves
                // both lists empty.
                state
            }
}
