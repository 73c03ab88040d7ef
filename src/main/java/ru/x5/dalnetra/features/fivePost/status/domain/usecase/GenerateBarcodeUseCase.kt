/*
 * Asks StatusRepository for a generated barcode for cargoId, returning BarcodeGeneratorInfo, the
 * type PrintCargoBarcodeUseCase accepts.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.usecase

import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository

class GenerateBarcodeUseCase(
    private val repository: StatusRepository
) {
    suspend operator fun invoke(cargoId: String) = repository.generateBarcode(cargoId)
}
