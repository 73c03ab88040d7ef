/*
 * Links barcode to cargoId through StatusRepository.linkBarcode and returns its LinkBarcodeResult;
 * UnlinkBarcodeUseCase needs only the cargoId.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.usecase

import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository

class LinkBarcodeUseCase(
    private val repository: StatusRepository
) {
    suspend operator fun invoke(cargoId: String, barcode: String) =
        repository.linkBarcode(cargoId, barcode)
}
