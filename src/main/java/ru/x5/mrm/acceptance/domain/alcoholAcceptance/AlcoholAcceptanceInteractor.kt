/*
 * Exposes the alcohol-acceptance operations as suspend calls that hand off to the repository,
 * turning stored results into domain types. Position reads pass through AlcoholMapper, either once
 * or for every emission of a repository flow. Barcode and stamp lookups become GKBarcodeType and
 * BoxInfo. Stamp validation, addition and deletion pass the arrival and position ids through
 * unchanged. The class holds no state besides the repository.
 */
package ru.x5.mrm.acceptance.domain.alcoholAcceptance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.x5.mrm.acceptance.data.alcoholAcceptance.AlcoholAcceptanceRepository
import ru.x5.mrm.acceptance.domain.orderDetails.BoxInfo
import ru.x5.mrm.acceptance.domain.orderDetails.BoxInfoMapper
import ru.x5.mrm.gk.auth.domain.GKBarcodeType

class AlcoholAcceptanceInteractor(private val repository: AlcoholAcceptanceRepository) {
    /**
     * Each entity the repository flow emits is mapped to Alcohol; nothing is collected until a
     * caller collects the returned flow.
     */
    suspend fun subscribeAlcoholItem(itemId: String): Flow<Alcohol> =
        repository.subscribeOnOrderDetailsEntity(itemId).map(AlcoholMapper::invoke)

    /**
     * A missing entity yields null without calling the mapper.
     */
    suspend fun getAlcoholItem(itemId: String): Alcohol? =
        repository.getOrderDetailsEntity(itemId)?.let(AlcoholMapper)

    /**
     * A null result or null type gives null; valueOf throws IllegalArgumentException when the
     * stored string matches no constant name exactly.
     */
    suspend fun getBarcodeType(barcode: String): GKBarcodeType? =
        repository.getTypeOfBarcode(barcode)?.type?.let { GKBarcodeType.valueOf(it) }

    /**
     * The stamp lookup result is used directly, and its box goes straight to BoxInfoMapper.
     */
    suspend fun getBoxId(arrivalId: Long, stamp: String): BoxInfo =
        BoxInfoMapper(
            repository.getStamp(
                arrivalId = arrivalId,
                stamp = stamp
            ).box
        )

    suspend fun loadPositions(arrivalId: Long) {
        repository.loadPositions(arrivalId)
    }

    suspend fun loadScanningTask(arrivalId: Long, itemId: String, boxId: Long) {
        repository.loadScanningTask(arrivalId, itemId, boxId)
    }

    suspend fun isValidateStamp(
        arrivalId: Long,
        positionId: String,
        barcode: String,
        boxId: Long?
    ): Boolean =
        repository.validateStamp(
            arrivalId = arrivalId,
            positionId = positionId,
            barcode = barcode,
            boxId = boxId
        )

    suspend fun addStampByPackage(arrivalId: Long, positionId: String, boxId: Long?, stamp: String) {
        repository.addStampByPackage(
            arrivalId = arrivalId,
            positionId = positionId,
            boxId = boxId,
            stamp = stamp
        )
    }

    suspend fun deleteStamp(arrivalId: Long, positionId: String, stamp: String) {
        repository.deleteStamp(
            arrivalId = arrivalId,
            positionId = positionId,
            stamp = stamp
        )
    }

    suspend fun deleteAllStamps(arrivalId: Long, positionId: String) {
        repository.deleteAllStamps(arrivalId, positionId)
    }
}
