/*
 * Sends a BarcodeGeneratorInfo, the type GenerateBarcodeUseCase returns, to the chosen printer via
 * StatusRepository.printCargoBarcode; reporting whether printing succeeded is the separate
 * BarcodePrintResultUseCase call.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.usecase

import ru.x5.dalnetra.features.fivePost.status.domain.model.BarcodeGeneratorInfo
import ru.x5.dalnetra.features.fivePost.status.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository

class PrintCargoBarcodeUseCase(
    private val repository: StatusRepository
) {
    suspend operator fun invoke(printer: FivePostPrinter, info: BarcodeGeneratorInfo) =
        repository.printCargoBarcode(printer, info)
}
