/*
 * Resolves the type of a scanned barcode string through the alcohol package acceptance repository,
 * in the same way as the box variant but against a different repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance

import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholPackageAcceptanceRepository

@Deprecated("")
class GetAlcoholPackageBarcodeTypeUseCase(private val repository: AlcoholPackageAcceptanceRepository) {

    /**
     * A null type passes through to the caller unchanged.
     */
    suspend operator fun invoke(barcode: String): GKBarcodeType? {
        return repository.getTypeOfBarcode(barcode)
    }
}
