/*
 * Looks up the type of a scanned barcode string through the alcohol box acceptance repository and
 * returns it unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance

import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholBoxAcceptanceRepository

@Deprecated("")
class GetAlcoholBoxBarcodeTypeUseCase(private val repository: AlcoholBoxAcceptanceRepository) {

    /**
     * The type is nullable and a null result is passed straight through, so callers must handle
     * it.
     */
    suspend operator fun invoke(barcode: String): GKBarcodeType? {
        return repository.getTypeOfBarcode(barcode)
    }
}
