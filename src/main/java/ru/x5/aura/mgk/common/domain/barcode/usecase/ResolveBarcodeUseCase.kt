/*
 * Use case that passes a barcode string to the repository and returns its typed result unchanged.
 */
package ru.x5.aura.mgk.common.domain.barcode.usecase

import ru.x5.aura.mgk.common.domain.barcode.TypedBarcode
import ru.x5.aura.mgk.common.domain.barcode.repository.BarcodeRepository

class ResolveBarcodeUseCase(
    private val barcodeRepository: BarcodeRepository,
) {
    suspend operator fun invoke(
        barcode: String,
    ): TypedBarcode {
        // Errors or cancellation raised by the repository propagate to the caller as is.
        return barcodeRepository.resolveBarcode(barcode)
    }
}
