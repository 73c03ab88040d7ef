/*
 * Print screen state: loaded task or null, chosen printer name, quantity starting at one.
 */
package ru.x5.mrm.printCis.ui.model

data class PrintCisUiState(
    val taskRemarking: UiTaskRemarking? = null,
    val currentPrinterName: String = "",
    val quantityToPrint: Int = 1,
)
