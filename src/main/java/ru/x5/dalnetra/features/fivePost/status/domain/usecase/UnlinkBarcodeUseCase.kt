/*
 * Removes the barcode link for cargoId via StatusRepository.unlinkBarcode; unlike linking, it
 * takes no barcode argument.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.usecase

import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository

class UnlinkBarcodeUseCase(
    private val repository: StatusRepository
) {
    suspend operator fun invoke(cargoId: String) =
        repository.unlinkBarcode(cargoId)
}
