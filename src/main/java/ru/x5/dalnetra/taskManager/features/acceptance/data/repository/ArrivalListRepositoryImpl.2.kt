/*
 * Fetches arrivals from the acceptance API, caches them through ArrivalDao and exposes the cached
 * lists as flows. Each suspend method switches to Dispatchers.IO, calls the API, then maps the
 * response with a mapper object. loadArrivals and a non-empty loadDSArrival wipe the stored
 * arrivals and their pallets before inserting the new ones, and getDSArrivals and getDCArrivals
 * read that same store filtered by type code. Pallets and positions are fetched per arrival,
 * stored, and then searched for one matching entry, while barcode, scanned DC and single-arrival
 * lookups return API data without storing it.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.database.dao.ArrivalDao
import ru.x5.dalnetra.aura.common.features.products.data.mapper.GkBarcodeTypeMapper
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.AcceptanceApi
import ru.x5.dalnetra.taskManager.features.acceptance.data.isBlockedByEgais
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.ArrivalResponseToDomainMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.ArrivalResponseToEntityMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.EntityToDCArrivalMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.EntityToDSArrivalMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.PalletsResponseToEntityMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.PositionsResponseToEntityMapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.ItemIdWithType
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.Arrival
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.ArrivalStatus
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.ArrivalsTypeCode
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.directSupplierList.DSArrival
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.distributionCenterList.DCArrival
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.distributionCenterList.ScannedArrivalData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.ArrivalListRepository

class ArrivalListRepositoryImpl(
    private val api: AcceptanceApi,
    private val arrivalDao: ArrivalDao,
) : ArrivalListRepository {

    /**
     * The wipe call takes no type code, so loading one type clears the stored arrivals of every
     * type, not just the requested one.
     */
    override suspend fun loadArrivals(typeCode: String, productName: String){
        withContext(Dispatchers.IO){
            val newArrivals = api.getIncomings(
                isOnlyOwnCargoCarriers = false, limit = LOAD_ARRIVAL_LIMIT,
                typeCode = typeCode, productName = productName).let {
                ArrivalResponseToEntityMapper(it)
            }
            // The request and mapping finish before the delete, so a failing API call throws here
            // and leaves the old cache in place.
            arrivalDao.nukeArrivalsWithPallets()
            arrivalDao.insertArrivals(newArrivals)
        }
    }

    override suspend fun getTypeOfBarcode(barcode: String): GKBarcodeType? = withContext(Dispatchers.IO){
        // runCatching turns any API failure into null, the same result as a response without a
        // type.
        runCatching { api.barcodePlacement(barcode) }.getOrNull()?.type?.let {
            GkBarcodeTypeMapper(it)
        }
    }

    override suspend fun loadDCArrival(barcode: String): List<ScannedArrivalData> =
        withContext(Dispatchers.IO) {
            // The scanned results are returned directly and never written to the DAO, so the DC
            // flow is unaffected.
            api.getIncomings(
                isOnlyOwnCargoCarriers = false, limit = LOAD_ARRIVAL_LIMIT,
                typeCode = ArrivalsTypeCode.DC_CODE.code, containerBarCode = barcode,
            ).mapNotNull {
                // Arrivals with an unknown status are skipped
                val status = ArrivalStatus.of(it.status) ?: return@mapNotNull null
                ScannedArrivalData(
                    id = it.id,
                    isBlocked = it.alcoholContentCode.isBlockedByEgais(it.documents.waybill?.isBlocked),
                    status = status
                )
            }
        }

    override suspend fun loadDSArrival(orderNumber: String, itemIds: List<String>): List<DSArrival> =
        withContext(Dispatchers.IO){
            return@withContext api.getIncomings(
                isOnlyOwnCargoCarriers = false, limit = LOAD_ARRIVAL_LIMIT,
                typeCode = ArrivalsTypeCode.OR_CODE.code,
                orderNumber = orderNumber, itemsIds = itemIds,
            ).let {
                ArrivalResponseToEntityMapper(it)
            }.also {
                // An empty response returns an empty list early and keeps the existing cache. Any
                // other result replaces all stored arrivals before being mapped.
                if (it.isEmpty()) return@withContext EntityToDSArrivalMapper(it)
                else {
                    arrivalDao.nukeArrivalsWithPallets()
                    arrivalDao.insertArrivals(it)
                }
            }.let {
                EntityToDSArrivalMapper(it)
            }
        }

    /**
     * Stores every pallet of the arrival and returns the id whose number matches. It returns 0L
     * when nothing matches, so callers must treat 0 as not found.
     */
    override suspend fun getPalletId(arrivalId: Long, number: String): Long = withContext(Dispatchers.IO){
        api.getIncomingPallets(arrivalId).let {palletsResponse ->
            PalletsResponseToEntityMapper(palletsResponse)
        }.also {
            arrivalDao.insertPallets(it)
        }.find { it.number == number }?.id ?: 0L
    }

    /**
     * Reads only from the local store and makes no network call. It maps each emitted list of
     * OR-type entities.
     */
    override fun getDSArrivals(): Flow<List<DSArrival>> =
        arrivalDao.subscribeOnArrivals(ArrivalsTypeCode.OR_CODE.code).map {
            EntityToDSArrivalMapper(it)
        }

    override fun getDCArrivals(): Flow<List<DCArrival>> =
        arrivalDao.subscribeOnArrivals(ArrivalsTypeCode.DC_CODE.code).map {
            EntityToDCArrivalMapper(it)
        }

    override suspend fun loadPositionsAndGetItem(arrivalId: Long, plu: String): ItemIdWithType? =
        withContext(Dispatchers.IO) {
            PositionsResponseToEntityMapper(
                arrivalId = arrivalId,
                positionsResponse = api.getIncomingPositions(arrivalId)
            ).let {
                // Only this arrival's positions are replaced. Positions of other arrivals stay
                // stored.
                arrivalDao.nukePositionsById(arrivalId)
                arrivalDao.insertPositions(it)
                // Picks the first position whose article equals plu. It returns null when there is
                // no match.
                it.firstOrNull { position ->
                    position.article == plu
                }?.let { itemEntity ->
                    ItemIdWithType(itemEntity.id, itemEntity.itemType)
                }
            }
        }

    /**
     * Fetches one arrival straight from the API and maps it to the domain model without touching
     * the cache.
     */
    override suspend fun getDSArrival(incomingId: Long): Arrival = withContext(Dispatchers.IO) {
        api.getIncoming(incomingId).let {
            ArrivalResponseToDomainMapper(it)
        }
    }

    companion object {
        /**
         * Passed as the limit to every getIncomings call here.
         */
        private val LOAD_ARRIVAL_LIMIT = 100
    }

}
