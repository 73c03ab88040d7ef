/*
 * Serves acceptance order data by combining the acceptance API, the local arrival and alcohol
 * package tables, and the product lookup API. Order details are read only from the database as a
 * flow; loadPositions, saveNetWeight and updateExpirationDate write to that same database rather
 * than returning fresh details. Every suspend method switches to Dispatchers.IO before touching
 * the network or database. getItem and getTypeOfBarcode turn any failure into null, while the
 * other network calls let exceptions reach the caller.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.database.dao.AlcoholPackageDao
import ru.x5.dalnetra.aura.common.database.dao.ArrivalDao
import ru.x5.dalnetra.aura.common.features.inventory.full.data.api.GkFullInventoryApi
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.aura.common.features.products.data.mapper.GkBarcodeTypeMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.AcceptanceApi
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingsItemSearchRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.AlcoholPackageEntityMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.BoxInfoMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.EntityToArrivalWithPositionsMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.EntityToPositionMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.ItemSearchResultMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.PositionsResponseToEntityMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper.GetItemResponseToProductMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.BoxInfo
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.ItemSearchResult
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.OrderDetails
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.Position
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.OrderDetailsRepository

internal class OrderDetailsRepositoryImpl(
    private val api: AcceptanceApi,
    private val arrivalDao: ArrivalDao,
    private val packageDao: AlcoholPackageDao,
    private val gkFullInventoryApi: GkFullInventoryApi,
) : OrderDetailsRepository {

    /**
     * filterNotNull drops emissions while the arrival row is absent, so subscribers get nothing,
     * rather than an error, until the arrival exists locally.
     */
    override fun subscribeOnOrderDetails(arrivalId: Long): Flow<OrderDetails> {
        return arrivalDao
            .subscribeOnArrivalWithPositions(arrivalId)
            .filterNotNull()
            .map { EntityToArrivalWithPositionsMapper(it) }
    }

    /**
     * The fetch runs before the delete, so if the request fails the previously cached positions
     * stay untouched. Deleting first means positions no longer returned by the server do not
     * linger beside the new ones.
     */
    override suspend fun loadPositions(arrivalId: Long): List<Position> = withContext(Dispatchers.IO) {
        val positionsResponse = api.getIncomingPositions(arrivalId)
        val positionEntities = PositionsResponseToEntityMapper(arrivalId, positionsResponse)
        arrivalDao.nukePositionsById(arrivalId)
        arrivalDao.insertPositions(positionEntities)
        // The result is mapped from the entities just built, not read back from the database.
        return@withContext positionEntities.map(EntityToPositionMapper::invoke)
    }

    override suspend fun getItem(barcode: String): Product? = withContext(Dispatchers.IO) {
        // Any failure in the request or the mapping gives null, so a caller cannot tell an unknown
        // barcode from a failed call.
        runCatching { GetItemResponseToProductMapper(gkFullInventoryApi.getItem(barcode)) }.getOrNull()
    }

    /**
     * The row is matched by both arrivalId and plu, so the same PLU in another arrival is not
     * changed.
     */
    override suspend fun saveNetWeight(arrivalId: Long, plu: String, netWeight: Float): Unit = withContext(Dispatchers.IO) {
        arrivalDao.updateNetWeight(arrivalId, plu, netWeight)
    }
    override suspend fun updateExpirationDate(expirationDate: LocalDateTime?, arrivalId: Long, article: String): Unit = withContext(Dispatchers.IO)  {
        arrivalDao.updateExpirationDate(expirationDate, arrivalId, article)
    }

    override suspend fun getBox(arrivalId: Long, boxNumber: String): BoxInfo = withContext(Dispatchers.IO) {
        val boxResponse = api.getBox(arrivalId, boxNumber)
        return@withContext BoxInfoMapper(boxResponse)
    }

    /**
     * Both requests finish before anything is deleted, so a network failure leaves the stored
     * packages for this box as they were. If the box list has no entry with boxId, the mapper
     * receives a null box response.
     */
    override suspend fun loadScanningTask(arrivalId: Long, itemId: String, boxId: Long): Unit = withContext(Dispatchers.IO) {
        val taskResponse = api.getScanningTask(arrivalId, itemId, boxId)
        val boxListResponse = api.getBoxList(arrivalId, itemId)
        val boxResponse = boxListResponse.firstOrNull{ it.id == boxId }
        val albcoholPackageEntityMapper = AlcoholPackageEntityMapper(boxId, itemId, taskResponse, boxResponse )
        // The packages for the box are cleared and then replaced, so reloading the same box does
        // not duplicate them.
        packageDao.nukeAlcoholPackageByBoxId(boxId)
        packageDao.insert(albcoholPackageEntityMapper)
    }

   override suspend fun getTypeOfBarcode(barcode: String): GKBarcodeType? = withContext(Dispatchers.IO) {
       // The result is null when the request fails and also when the response carries no type.
       val response = kotlin.runCatching { api.barcodePlacement(barcode) }.getOrNull()
        return@withContext response?.type?.let { GkBarcodeTypeMapper(it) }

    }

    override suspend fun itemSearch(incomingId: Long, article: String, ean: String, rescan: Boolean): ItemSearchResult = withContext(Dispatchers.IO) {
        // The rescan flag is passed through unchanged in the request body.
        val request = IncomingsItemSearchRequest(article, ean, rescan)
        val response = api.incomingsItemSearch(incomingId, request)
        return@withContext ItemSearchResultMapper(response)
    }

    /**
     * Only the server is told; no local table is changed here.
     */
    override suspend fun incomingRelease(incomingId: Long): Unit = withContext(Dispatchers.IO) {
        api.incomingRelease(incomingId)
    }
}
