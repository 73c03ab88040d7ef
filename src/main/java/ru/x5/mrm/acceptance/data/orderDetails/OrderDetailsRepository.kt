/*
 * Loads acceptance data for an arrival from the GK network APIs and mirrors it into the local
 * database. Observers follow the stored arrival and its positions through a Flow. Network and DAO
 * calls mostly run on Dispatchers.IO. Refresh methods fetch first, then delete and reinsert the
 * rows for an arrival or box in one transaction, so the Flow reflects the new data. Lookup methods
 * turn specific HTTP failures into null instead of throwing.
 */
package ru.x5.mrm.acceptance.data.orderDetails

import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.mrm.acceptance.data.alcoholPackageAcceptance.AlcoholPackageEntityMapper
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.exception.network.gk.GkHttpNoBodyException
import ru.x5.mrm.database.dao.AlcoholPackageDao
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.ArrivalPositionEntity
import ru.x5.mrm.database.entities.wrapper.ArrivalWithPositionsWrapper
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.auth.data.GkKtorAuthApi
import ru.x5.mrm.gk.model.alcohol.BoxResponse
import ru.x5.mrm.gk.model.barcode.GKBarcodeTypeResponse
import ru.x5.mrm.gk.model.incomings.IncomingsItemSearchRequest
import ru.x5.mrm.gk.model.incomings.IncomingsItemSearchResponse
import ru.x5.mrm.gk.model.item.ItemExpandType
import ru.x5.mrm.gk.model.item.ItemResponse

class OrderDetailsRepository(
    private val gkAuthApi: GkAuthApi,
    private val gkApi: GkApi,
    private val gkKtorAuthApi: GkKtorAuthApi,
    private val dao: ArrivalDao,
    private val packageDao: AlcoholPackageDao,
    private val dbTransaction: DbTransaction
) {

    /**
     * The DAO flow can emit null while no arrival with this id is stored; filterNotNull drops
     * those emissions, so collectors only receive an existing arrival.
     */
    fun subscribeOnOrderDetailsEntity(arrivalId: Long): Flow<ArrivalWithPositionsWrapper> =
        dao.subscribeOnArrivalWithPositions(arrivalId).filterNotNull()

    suspend fun loadPositions(arrivalId: Long): List<ArrivalPositionEntity> =
        withContext(Dispatchers.IO) {
            // Positions are fetched and mapped before the transaction opens, so a failed request
            // throws here and leaves the stored positions as they were.
            val positionEntities =
                PositionsResponseToEntityMapper(arrivalId, gkAuthApi.getIncomingPositions(arrivalId))
            // Deleting and inserting in one transaction keeps readers from seeing the arrival with
            // no positions, or with old and new rows mixed, between the two steps.
            dbTransaction.runInTransaction {
                dao.nukePositionsById(arrivalId)
                dao.insertPositions(positionEntities)
            }
            // Returns the same mapped list that was written, so callers need not read it back.
            return@withContext positionEntities
        }

    suspend fun getItem(barcode: String): ItemResponse? = withContext(Dispatchers.IO) {
        return@withContext try {
            gkApi.getItem(barcode, listOf(ItemExpandType.ITEM_IDS.type))
        } catch (e: GkHttpException) {
            // A 404 means no item matches the barcode and yields null; every other HTTP error code
            // is rethrown to the caller.
            if (e.responseCode == 404) {
                null
            } else {
                throw e
            }
        }
    }

    suspend fun saveNetWeight(arrivalId: Long, plu: String, netWeight: Float) {
        withContext(Dispatchers.IO) {
            dao.updateNetWeight(arrivalId, plu, netWeight)
        }
    }

    suspend fun updateExpirationDate(
        expirationDate: LocalDateTime?,
        arrivalId: Long,
        article: String
    ) {
        withContext(Dispatchers.IO) {
            dao.updateExpirationDate(expirationDate, arrivalId, article)
        }
    }

    /**
     * На основе номера ящика
     */
    suspend fun getBox(arrivalId: Long, boxNumber: String): BoxResponse =
        withContext(Dispatchers.IO) {
            return@withContext gkAuthApi.getBox(
                incomingId = arrivalId,
                boxNumber = boxNumber
            )
        }

    suspend fun loadScanningTask(
        arrivalId: Long,
        itemId: String,
        boxId: Long
    ) {
        withContext(Dispatchers.IO) {
            val scanningTaskResponse = gkAuthApi.getScanningTask(
                incomingId = arrivalId,
                positionId = itemId,
                boxId = boxId
            )
            val boxes = gkAuthApi.getBoxList(
                incomingId = arrivalId,
                positionId = itemId
            )
            // If the box list has no entry with this boxId, the mapper receives a null box
            // response.
            val boxResponse = boxes.firstOrNull { it.id == boxId }
            val packageEntity = AlcoholPackageEntityMapper(
                boxId,
                itemId,
                scanningTaskResponse,
                boxResponse
            )
            // Replaces any package already stored under this boxId, so reloading the same box
            // leaves one record rather than duplicates.
            dbTransaction.runInTransaction {
                packageDao.nukeAlcoholPackageByBoxId(boxId)
                packageDao.insert(packageEntity)
            }
        }
    }

    suspend fun getTypeOfBarcode(barcode: String): GKBarcodeTypeResponse? =
        withContext(Dispatchers.IO) {
            return@withContext try {
                gkAuthApi.barcodePlacement(barcode)
            } catch (ex: GkHttpNoBodyException) {
                null
            }
        }

    suspend fun itemSearch(incomingId: Long, article: String, ean: String, rescan: Boolean): IncomingsItemSearchResponse {
        return withContext(Dispatchers.IO) {
            return@withContext gkAuthApi.incomingsItemSearch(
                incomingId = incomingId,
                request = IncomingsItemSearchRequest(article, ean, rescan)
            )
        }
    }

    suspend fun incomingRelease(incomingId: Long) {
        // Unlike the other methods, this call is not wrapped in withContext(Dispatchers.IO) and
        // runs in the caller's coroutine context.
        gkKtorAuthApi.incomingRelease(incomingId)
    }
}
