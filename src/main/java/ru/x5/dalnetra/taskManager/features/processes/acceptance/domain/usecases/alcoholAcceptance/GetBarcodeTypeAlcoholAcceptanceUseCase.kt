/*
 * Asks the alcohol acceptance repository which GKBarcodeType a scanned barcode string has.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance

import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholAcceptanceRepository

@Deprecated("")
class GetBarcodeTypeAlcoholAcceptanceUseCase(
    private val repository: AlcoholAcceptanceRepository
) {

    /**
     * Returns null whenever the repository does, so callers must handle that case.
     */
    suspend operator fun invoke(barcode: String): GKBarcodeType? =
        repository.getTypeOfBarcode(barcode)
}
