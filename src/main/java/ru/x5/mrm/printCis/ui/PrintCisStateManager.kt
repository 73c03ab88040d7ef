/*
 * Holds the print screen's PrintCisUiState and offers update methods. Each method assigns a copied
 * state with one part changed and returns the new state. Dialog and button texts are exposed as
 * properties delegated to resourceDelegate.lazyString with their string resource ids.
 */
package ru.x5.mrm.printCis.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.priceCis.domain.model.TaskRemarking
import ru.x5.mrm.printCis.ui.mapper.UiPrinterMapper
import ru.x5.mrm.printCis.ui.model.PrintCisUiState
import ru.x5.mrm.printCis.ui.model.UiTaskRemarking
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class PrintCisStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<PrintCisUiState>() {

    val confirm by resourceDelegate.lazyString(R.string.confirm)
    val printingCompleted by resourceDelegate.lazyString(R.string.printing_completed)
    val makeSurePrintedCorrectly by resourceDelegate.lazyString(R.string.make_sure_printed_correctly)
    val printAgain by resourceDelegate.lazyString(R.string.print_again)
    val cancelPrint by resourceDelegate.lazyString(R.string.cancel_print)
    val wantFinishPrintingCIS by resourceDelegate.lazyString(R.string.want_finish_printing_CIS)
    val canPrintStampsInGK by resourceDelegate.lazyString(R.string.can_print_stamps_in_GK_BO)
    val complete by resourceDelegate.lazyString(R.string.complete)
    val cancel by resourceDelegate.lazyString(R.string.cancel)

    /**
     * Starts from a default PrintCisUiState. The methods below assign a new copy instead of
     * changing the current object, so a state returned earlier is not modified by later updates.
     */
    override var state: PrintCisUiState = PrintCisUiState()

    /**
     * Replaces the whole task but keeps quantityToPrint and currentPrinterName.
     */
    fun update(taskRemarking: TaskRemarking): PrintCisUiState {
        // Each domain printer is mapped with UiPrinterMapper and the other fields are copied one
        // to one, so a field added to TaskRemarking is not shown until it is copied here.
        state = state.copy(
            taskRemarking = UiTaskRemarking(
                id = taskRemarking.id,
                plu = taskRemarking.plu,
                name = taskRemarking.name,
                availableForPrint = taskRemarking.availableForPrint,
                printed = taskRemarking.printed,
                cisCount = taskRemarking.cisCount,
                printers = taskRemarking.printers.map { UiPrinterMapper(it) },
                photoUrl = taskRemarking.photoUrl,
                fullSizePhotoUrl = taskRemarking.fullSizePhotoUrl
            )
        )
        return state
    }

    /**
     * No range check: the value is stored as given, so any limit must be enforced by the caller.
     */
    fun updateCurrentQuantity(currentQuantity: Int): PrintCisUiState {
        state = state.copy(
            quantityToPrint = currentQuantity
        )
        return state
    }

    fun updatePrinterName(printerName: String): PrintCisUiState {
        state = state.copy(currentPrinterName = printerName)
        return state
    }

    /**
     * With no task loaded yet, this only returns the current state. A count arriving before
     * update() is therefore dropped rather than creating a partial task.
     */
    fun updateAvailableForPrint(availableForPrint: Int): PrintCisUiState {
        // Read into a local so the null check smart-casts for the copy below.
        val taskRemarking = state.taskRemarking
        if (taskRemarking != null) {
            state = state.copy(
                taskRemarking = taskRemarking.copy(
                    availableForPrint = availableForPrint
                )
            )
        }
        return state
    }
}
