/*
 * Receives each list of printer settings, keeps its first mobile printer on the view model and
 * posts a UI state whose mobile-printer availability flag is recomputed by the view model.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.gk.model.printer.PrinterType
import ru.x5.mrm.printPriceTag.domain.model.PrinterSettings

internal class MobilePrinterCollector(
    private val viewModel: RollCageDetailsViewModel
) : FlowCollector<List<PrinterSettings>> {
    override suspend fun emit(value: List<PrinterSettings>) {
        // Null when the list is empty or has no entry of type MOBILE.
        viewModel.mobilePrinter = value.firstOrNull { it.type == PrinterType.MOBILE }
        val updatedState = viewModel.stateManager.updateMobilePrinterIsAvailable(
            viewModel.isMobilePrinterAvailable()
        )

        viewModel.postUiState(updatedState)
    }
}
