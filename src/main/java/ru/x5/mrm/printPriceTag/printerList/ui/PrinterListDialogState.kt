/*
 * Ties a full-screen dialog's visibility to the printer-list data it shows, keeping that data in
 * Compose snapshot state so readers recompose when it changes. showDialog stores the data before
 * calling show, so the dialog opens with the new content. The Saver persists only the data and, on
 * restore, attaches the FullScreenDialogState supplied by the caller.
 */
package ru.x5.mrm.printPriceTag.printerList.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.setValue

import ru.x5.mrm.composeUiComponents.dialog.FullScreenDialogState
import ru.x5.mrm.printPriceTag.printerList.ui.model.PrinterListDialogData

@OptIn(ExperimentalMaterial3Api::class)
class PrinterListDialogState(
    val fullScreenDialogState: FullScreenDialogState,
) {
    /**
     * Starts as a default PrinterListDialogData; hideDialog does not reset it, so it keeps the
     * last shown data.
     */
    var printerListDialogData by mutableStateOf(PrinterListDialogData())

    fun showDialog(printerListDialogData: PrinterListDialogData) {
        this.printerListDialogData = printerListDialogData
        fullScreenDialogState.show()
    }

    fun hideDialog() {
        fullScreenDialogState.hide()
    }

    companion object {
        private const val KEY_DATA = "printer_list_dialog"

        @OptIn(ExperimentalMaterial3Api::class)
        fun Saver(
            fullScreenDialogState: FullScreenDialogState,
        ) = mapSaver(
            save = { state ->
                mapOf(
                    KEY_DATA to state.printerListDialogData,
                )
            },
            restore = { map ->
                PrinterListDialogState(
                    fullScreenDialogState = fullScreenDialogState,
                ).apply {
                    // The cast expects exactly the value that save wrote under KEY_DATA.
                    printerListDialogData = map[KEY_DATA] as PrinterListDialogData
                }
            },
        )
    }
}
