/*
 * Connects alcohol acceptance to the GK server API and the local DAOs. Read methods observe or
 * fetch a position with its arrival from ArrivalDao. Load methods pull scanning tasks or positions
 * from the server and replace the matching local rows inside one transaction. Stamp methods send
 * validate, add and delete calls to the server. Load and read work runs on Dispatchers.IO, while
 * getStamp and the stamp methods run in the caller's context.
 */
package ru.x5.mrm.acceptance.data.alcoholAcceptance

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import ru.x5.mrm.acceptance.data.alcoholPackageAcceptance.AlcoholPackageEntityMapper
import ru.x5.mrm.acceptance.data.orderDetails.PositionsResponseToEntityMapper
import ru.x5.mrm.core.exception.network.gk.GkHttpNoBodyException
import ru.x5.mrm.database.dao.AlcoholPackageDao
import ru.x5.mrm.database.dao.AlcoholSetStampDao
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.wrapper.PositionWithArrivalWrapper
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.alcoholStamp.AddAlcoholStampRequest
import ru.x5.mrm.gk.model.alcoholStamp.AlcoholSetStampValidateRequest
import ru.x5.mrm.gk.model.alcoholStamp.StampResponse
import ru.x5.mrm.gk.model.barcode.GKBarcodeTypeResponse

class AlcoholAcceptanceRepository(
    private val dao: ArrivalDao,
    private val gkAuthApi: GkAuthApi,
    private val setDao: AlcoholSetStampDao,
    private val packageDao: AlcoholPackageDao,
    private val dbTransaction: DbTransaction
) {
    suspend fun subscribeOnOrderDetailsEntity(itemId: String):
            Flow<PositionWithArrivalWrapper> = withContext(Dispatchers.IO) {
        // filterNotNull drops null emissions, so collectors only ever receive an existing
        // position; while the row is absent the flow simply emits nothing.
        dao.subscribeOnPositionWithArrival(itemId).filterNotNull()
    }

    suspend fun getOrderDetailsEntity(itemId: String): PositionWithArrivalWrapper? =
        withContext(Dispatchers.IO) {
            dao.getPositionWithArrival(itemId)
        }

    suspend fun getTypeOfBarcode(barcode: String): GKBarcodeTypeResponse? =
        withContext(Dispatchers.IO) {
            try {
                gkAuthApi.barcodePlacement(barcode)
            } catch (e: GkHttpNoBodyException) {
                null
            }
        }

    suspend fun loadScanningTask(arrivalId: Long, itemId: String, boxId: Long): Unit =
        withContext(Dispatchers.IO) {
            val scanningTaskResponse = gkAuthApi.getScanningTask(
                incomingId = arrivalId,
                positionId = itemId,
                boxId = boxId
            )
            val boxes = gkAuthApi.getBoxList(arrivalId, itemId)
            // When no box in the list has this id, boxResponse is null and is passed to the mapper
            // as null.
            val boxResponse = boxes.firstOrNull { it.id == boxId }
            val entity = AlcoholPackageEntityMapper(
                boxId = boxId,
                itemId = itemId,
                response = scanningTaskResponse,
                boxResponse = boxResponse
            )
            // The delete and insert run in one transaction, so the box's package row is replaced
            // as a unit rather than left deleted.
            dbTransaction.runInTransaction {
                packageDao.nukeAlcoholPackageByBoxId(boxId)
                packageDao.insert(entity)
            }
        }

    /**
     * This has no withContext wrapper, so it runs in the caller's coroutine context.
     */
    suspend fun getStamp(
        arrivalId: Long,
        stamp: String
    ): StampResponse = gkAuthApi.getStamp(
        incomingId = arrivalId,
        stamp = stamp
    )

    suspend fun loadPositions(arrivalId: Long): Unit = withContext(Dispatchers.IO) {
        val response =
            gkAuthApi.getIncomingPositions(arrivalId)
        val entities =
            PositionsResponseToEntityMapper(
                arrivalId = arrivalId, response = response
            )
        dbTransaction.runInTransaction {
            // All positions of the arrival are replaced, so positions the server no longer returns
            // are removed locally.
            dao.nukePositionsById(arrivalId)
            dao.insertPositions(entities)
        }
    }

    // Returns false when the stamp is already stored locally for this position
    suspend fun validateStamp(arrivalId: Long, positionId: String, barcode: String, boxId: Long?): Boolean {
        val localStamp = setDao.getAlcoholStamp(positionId, barcode)
        return if (localStamp == null) {
            val request = AlcoholSetStampValidateRequest(barcode, boxId)
            // A server rejection surfaces as an exception, so true is returned only after this
            // call completes without throwing.
            gkAuthApi.validateStamp(arrivalId, positionId, request)
            true
        } else {
            false
        }
    }

    suspend fun addStampByPackage(
        arrivalId: Long,
        positionId: String,
        boxId: Long?,
        stamp: String
    ) {
        // A null boxId is passed into the request unchanged.
        gkAuthApi.addAlcoholStamp(
            incomingId = arrivalId,
            positionId = positionId,
            requestBody = AddAlcoholStampRequest(
                stamp, boxId
            )
        )
    }

    suspend fun deleteStamp(
        arrivalId: Long,
        positionId: String,
        stamp: String
    ) {
        gkAuthApi.deleteStamp(
            incomingId = arrivalId,
            positionId = positionId,
            stamp = stamp
        )
    }

    suspend fun deleteAllStamps(
        arrivalId: Long,
        positionId: String
    ) {
        // Only the server is called here; local stamp rows in AlcoholSetStampDao are not changed
        // by this method.
        gkAuthApi.deleteAllStamps(arrivalId, positionId)
    }
}
