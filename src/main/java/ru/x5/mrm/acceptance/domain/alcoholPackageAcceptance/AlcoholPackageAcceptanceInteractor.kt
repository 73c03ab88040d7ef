/*
 * Wraps the alcohol package acceptance repository for the positions and boxes of an arrival. A
 * subscription turns each emitted order-details entity into an AlcoholPackage with an
 * AlcoholPackageMapper bound to one box id. Barcode lookups turn the stored type name into a
 * GKBarcodeType, and the other calls pass their arguments straight to the repository.
 */
package ru.x5.mrm.acceptance.domain.alcoholPackageAcceptance

import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.acceptance.data.alcoholPackageAcceptance.AlcoholPackageAcceptanceRepository
import ru.x5.mrm.gk.auth.domain.GKBarcodeType

class AlcoholPackageAcceptanceInteractor (
    private val repository: AlcoholPackageAcceptanceRepository
) {
    /**
     * One mapper is built per subscription, so every emission is mapped for the same box.
     */
    suspend fun subscribeAlcoholBoxItem(itemId: String, boxId: Long): Flow<AlcoholPackage> = repository
        .subscribeOnOrderDetailsEntity(itemId)
        .map(AlcoholPackageMapper(boxId))

    /**
     * Yields null when the repository returns no record or no type; valueOf throws
     * IllegalArgumentException for a name that matches no GKBarcodeType constant.
     */
    suspend fun getBarcodeType(barcode: String): GKBarcodeType? = repository
        .getTypeOfBarcode(barcode)
        ?.type?.let { GKBarcodeType.valueOf(it) }

    suspend fun updateExpirationDate(expirationDate: LocalDateTime?, arrivalId: Long, plu: String) {
        // The position's plu is passed as the repository's article argument.
        repository.updateExpirationDate(expirationDate, arrivalId, article = plu)
    }

    suspend fun loadScanningTask(arrivalId: Long, itemId: String, boxId: Long) {
        repository.loadScanningTask(arrivalId, itemId, boxId)
    }

    suspend fun addStamp(arrivalId: Long, positionId: String, boxId: Long?, stamp: String) {
        repository.addStamp(arrivalId, positionId, boxId, stamp)
    }

    suspend fun isValidateStamp(arrivalId: Long, positionId: String, barcode: String, boxId: Long?): Boolean {
        return repository.validateStamp(arrivalId, positionId, barcode, boxId)
    }

    suspend fun createViolation(arrivalId: Long, itemId: String, boxId: Long) {
        repository.createViolation(arrivalId, itemId, boxId)
    }
}
