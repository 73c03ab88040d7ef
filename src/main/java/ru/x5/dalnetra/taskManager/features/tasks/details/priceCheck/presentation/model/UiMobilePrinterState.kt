/*
 * Closed set of mobile printer states. Only Ready carries data, the chosen paper, which sets it
 * apart from PaperNotSelected.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model

sealed interface UiMobilePrinterState {

    data object Disabled : UiMobilePrinterState

    data object Loading : UiMobilePrinterState

    data object PaperNotSelected : UiMobilePrinterState

    data class Ready(
        val paper: UiPriceTagPaper,
    ) : UiMobilePrinterState
}
