/*
 * Builds the attachment print screen's state from a printer list. It stores the result in state
 * and returns it.
 */
package ru.x5.mrm.print.attachment.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentUIState
import ru.x5.mrm.print.printer.ui.model.Printer

class PrintAttachmentStateManager : BaseStateManager<PrintAttachmentUIState>() {
    override var state: PrintAttachmentUIState = PrintAttachmentUIState()

    /**
     * A null list gives no names and no selection. If several printers are selected, the first one
     * wins.
     */
    fun update(printers: List<Printer>?): PrintAttachmentUIState = state.copy(
        printers = printers?.map { it.name } ?: emptyList(),
        selectedPrinter = printers?.find { it.isSelected }?.name,
    ).let { state = it; state }
}
