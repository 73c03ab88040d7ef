/*
 * Exposes alcohol-box acceptance operations to callers by delegating each one to
 * AlcoholBoxAcceptanceRepository. Only two methods change the data on the way through. The item
 * subscription turns repository wrappers into AlcoholBox values, and the barcode lookup turns a
 * stored type name into a GKBarcodeType. All other methods pass their arguments straight through
 * unchanged.
 */
package ru.x5.mrm.acceptance.domain.alcoholBoxAcceptance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.acceptance.data.alcoholBoxAcceptance.AlcoholBoxAcceptanceRepository
import ru.x5.mrm.gk.auth.domain.GKBarcodeType

class AlcoholBoxAcceptanceInteractor(private val repository: AlcoholBoxAcceptanceRepository) {
    suspend fun subscribeAlcoholBoxItem(itemId: String): Flow<AlcoholBox> {
        // Each emitted wrapper is converted by the mapper, so subscribers receive an updated
        // AlcoholBox on every emission.
        return repository.subscribeOnOrderDetailsEntity(itemId).map(AlcoholBoxMapper)
    }

    suspend fun getBarcodeType(barcode: String): GKBarcodeType? {
        // A null result or null type gives null; a type name with no matching enum constant makes
        // valueOf throw IllegalArgumentException.
        return repository.getTypeOfBarcode(barcode)?.type?.let {
            GKBarcodeType.valueOf(it)
        }
    }

    suspend fun loadScanningTask(arrivalId: Long, itemId: String, boxId: Long) {
        repository.loadScanningTask(arrivalId, itemId, boxId)
    }

    suspend fun addStampList(
        arrivalId: Long,
        positionId: String,
        boxId: Long?,
        stamps: List<String>
    ) {
        repository.addStamps(arrivalId, positionId, boxId, stamps)
    }

    suspend fun clear(positionId: String) {
        repository.clear(positionId)
    }

    suspend fun isValidateStamp(
        arrivalId: Long,
        positionId: String,
        barcode: String,
        boxId: Long?
    ): Boolean {
       return repository.validateStamp(arrivalId, positionId, barcode, boxId)
    }

    suspend fun localAddStamp(positionId: String, stamp: String) {
        repository.localAddStamp(positionId, stamp)
    }

    suspend fun loadPositions(arrivalId: Long) {
        repository.loadPositions(arrivalId)
    }
}
