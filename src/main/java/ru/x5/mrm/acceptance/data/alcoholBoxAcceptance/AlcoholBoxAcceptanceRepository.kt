/*
 * Coordinates alcohol box acceptance between the GK network API and the local database DAOs.
 * Network data (the scanning task with its box, and incoming positions) is mapped to entities and
 * written in a transaction that first deletes old rows for the same key, so the tables hold a
 * replaced snapshot. Stamp validation checks the local set table first and calls the server only
 * for stamps not stored yet. That table is filled by localAddStamp and emptied by clear.
 */
package ru.x5.mrm.acceptance.data.alcoholBoxAcceptance

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.mrm.acceptance.data.alcoholPackageAcceptance.AlcoholPackageEntityMapper
import ru.x5.mrm.acceptance.data.orderDetails.PositionsResponseToEntityMapper
import ru.x5.mrm.core.exception.network.gk.GkHttpNoBodyException
import ru.x5.mrm.database.dao.AlcoholPackageDao
import ru.x5.mrm.database.dao.AlcoholSetStampDao
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.AlcoholSetStampEntity
import ru.x5.mrm.database.entities.wrapper.PositionWithAlcoholSetAndBoxWrapper
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.alcoholStamp.AddAlcoholSetStampRequest
import ru.x5.mrm.gk.model.alcoholStamp.AlcoholSetStampValidateRequest
import ru.x5.mrm.gk.model.barcode.GKBarcodeTypeResponse

class AlcoholBoxAcceptanceRepository(
    private val dao: ArrivalDao,
    private val gkAuthApi: GkAuthApi,
    private val setDao: AlcoholSetStampDao,
    private val packageDao: AlcoholPackageDao,
    private val dbTransaction: DbTransaction
) {
    suspend fun subscribeOnOrderDetailsEntity(itemId: String): Flow<PositionWithAlcoholSetAndBoxWrapper> =
        withContext(Dispatchers.IO) {
            // filterNotNull drops null emissions, for example while no row exists for itemId, so
            // collectors only receive existing wrappers.
            setDao.subscribeOnPositionWithAlcoholSetAndBox(itemId).filterNotNull()
        }

    suspend fun getTypeOfBarcode(barcode: String): GKBarcodeTypeResponse? = withContext(Dispatchers.IO) {
        try {
            gkAuthApi.barcodePlacement(barcode)
        } catch (e: GkHttpNoBodyException) {
            null
        }
    }

    suspend fun loadScanningTask(arrivalId: Long, itemId: String, boxId: Long) {
        withContext(Dispatchers.IO) {
            val scanningTaskResponse = gkAuthApi.getScanningTask(arrivalId, itemId, boxId)
            val boxList = gkAuthApi.getBoxList(arrivalId, itemId)
            // If boxId is not in the returned list, null is passed to the mapper as the box
            // response.
            val boxResponse = boxList.firstOrNull { it.id == boxId }
            val result = AlcoholPackageEntityMapper.invoke(boxId, itemId, scanningTaskResponse, boxResponse)
            // Delete and insert share one transaction so readers never see the box with its
            // packages removed but not yet replaced.
            dbTransaction.runInTransaction {
                packageDao.nukeAlcoholPackageByBoxId(boxId)
                packageDao.insert(result)
            }
        }
    }

    suspend fun addStamps(arrivalId: Long, positionId: String, boxId: Long?, stamps: List<String>) {
        gkAuthApi.addAlcoholStampBySet(arrivalId, positionId, AddAlcoholSetStampRequest(stamps, boxId))
    }

    suspend fun clear(positionId: String) {
        setDao.nukeAlcoholStampSetByItemId(positionId)
    }

    suspend fun loadPositions(arrivalId: Long) {
        withContext(Dispatchers.IO) {
            PositionsResponseToEntityMapper.invoke(arrivalId, gkAuthApi.getIncomingPositions(arrivalId)).also {
                // The positions for this arrival are replaced in the same atomic
                // delete-then-insert way.
                dbTransaction.runInTransaction {
                    dao.nukePositionsById(arrivalId)
                    dao.insertPositions(it)
                }
            }
        }
    }

    suspend fun localAddStamp(positionId: String, stamp: String) {
        setDao.insert(
            AlcoholSetStampEntity(
                positionId = positionId,
                stamp = stamp,
            ),
        )
    }

    suspend fun validateStamp(arrivalId: Long, positionId: String, barcode: String, boxId: Long?): Boolean {
        // A stamp already stored for this position returns false without a network call. If the
        // API call throws, the exception propagates and true is never returned.
        if (setDao.getAlcoholStamp(positionId, barcode) == null) {
            gkAuthApi.validateStamp(arrivalId, positionId, AlcoholSetStampValidateRequest(barcode, boxId))
            return true
        }
        return false
    }
}
