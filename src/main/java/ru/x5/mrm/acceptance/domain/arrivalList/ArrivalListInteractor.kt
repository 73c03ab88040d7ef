/*
 * Gives the domain layer a thin layer over ArrivalListRepository that turns repository entities
 * into domain models such as DCArrival, DSArrival, ScannedArrivalData and GKBarcodeType.
 * loadArrivals returns nothing, while the two subscribe methods expose repository flows. The
 * remaining methods pass calls straight through to the repository.
 */
package ru.x5.mrm.acceptance.domain.arrivalList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.acceptance.data.arrivalList.ArrivalListRepository
import ru.x5.mrm.acceptance.domain.directSupplierList.DSArrival
import ru.x5.mrm.acceptance.domain.directSupplierList.EntityToDSArrivalMapper
import ru.x5.mrm.acceptance.domain.distributionCenterList.DCArrival
import ru.x5.mrm.acceptance.domain.distributionCenterList.EntityToDCArrivalMapper
import ru.x5.mrm.acceptance.domain.distributionCenterList.ScannedArrivalData
import ru.x5.mrm.acceptance.ui.isBlockedByEgais
import ru.x5.mrm.gk.auth.domain.GKBarcodeType

class ArrivalListInteractor(private val repository: ArrivalListRepository) {

    suspend fun loadArrivals(typeCode: ArrivalsTypeCode, productName: String? = null) {
        repository.loadArrivals(typeCode.code, productName)
    }

    /**
     * Each list the repository flow emits is converted as a whole by the mapper.
     */
    suspend fun subscribeOnDCArrivalsList(): Flow<List<DCArrival>> =
        repository.getDCArrivals().map { EntityToDCArrivalMapper(it) }

    suspend fun subscribeOnDSArrivalsList(): Flow<List<DSArrival>> =
        repository.getDSArrivals().map { EntityToDSArrivalMapper(it) }

    suspend fun getBarcodeType(barcode: String): GKBarcodeType? {
        val response = repository.getTypeOfBarcode(barcode)
        // A null response or null type gives null, but valueOf throws IllegalArgumentException
        // when the string matches no GKBarcodeType constant.
        return response?.type?.let { type -> GKBarcodeType.valueOf(type) }
    }

    suspend fun getScannedDCArrival(barcode: String): List<ScannedArrivalData> = repository.loadDCArrival(barcode)
        .map {
            ScannedArrivalData(
                it.id,
                isBlockedByEgais(it.alcoholContentCode, it.documents.waybill?.isBlocked),
                ArrivalStatus.valueOf(it.status)
            )
        }

    /**
     * Null orderNumber or itemIds are forwarded to the repository unchanged.
     */
    suspend fun getScannedDSArrival(orderNumber: String?, itemIds: List<String>?): List<DSArrival> =
        EntityToDSArrivalMapper(repository.loadDSArrival(orderNumber, itemIds))

    suspend fun getPalletId(arrivalId: Long, palletNumber: String) =
        repository.getPalletId(arrivalId, palletNumber)

    suspend fun loadPositions(arrivalId: Long, plu: String) =
        repository.loadPositionsAndGetItem(arrivalId, plu)

    suspend fun getArrival(incomingId: Long) {
        repository.getDSArrival(incomingId)
    }

}
