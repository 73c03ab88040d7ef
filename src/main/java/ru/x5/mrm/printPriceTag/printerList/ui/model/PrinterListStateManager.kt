/*
 * Holds the printer list screen state and rebuilds it from dialog data.
 */
package ru.x5.mrm.printPriceTag.printerList.ui.model

import ru.x5.mrm.base.BaseStateManager

class PrinterListStateManager : BaseStateManager<PrinterListUIState>() {

    override var state = PrinterListUIState()

    /**
     * Replaces all three state fields with the dialog data's values through copy, keeps the new
     * state and returns it.
     */
    fun update(printerListDialogData: PrinterListDialogData): PrinterListUIState {
        state = state.copy(
            type = printerListDialogData.type,
            printers = printerListDialogData.printers,
            currentPrinterName = printerListDialogData.currentPrinterName
        )
        return state
    }
}
