/*
 * Connects the remote API with the local package table for confirming alcohol boxes. Observing
 * reads rows for a position from the DAO. Creating a violation calls the API twice and then
 * rewrites the stored row for that box. Finishing only calls the API and leaves local storage
 * unchanged.
 */
package ru.x5.mrm.acceptance.data.alcoholAcceptanceConfirm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

import ru.x5.mrm.acceptance.data.alcoholPackageAcceptance.AlcoholPackageEntityMapper
import ru.x5.mrm.database.dao.AlcoholPackageDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.wrapper.PositionWithAlcoholPackageWrapper
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.alcoholStamp.AlcoholBoxFinishRequest

class AlcoholConfirmRepository(
    private val gkAuthApi: GkAuthApi,
    private val dao: AlcoholPackageDao,
    private val dbTransaction: DbTransaction,
) {

    suspend fun subscribeOnDetailsConfirmEntity(itemId: String): Flow<PositionWithAlcoholPackageWrapper> =
        withContext(Dispatchers.IO) {
            // filterNotNull skips null emissions, so collectors receive only positions whose
            // wrapper is present.
            dao.subscribeOnPositionWithAlcoholPackage(itemId).filterNotNull()
        }

    suspend fun createViolation(arrivalId: Long, itemId: String, boxId: Long): Unit = withContext(Dispatchers.IO) {
        val createViolationResponse = gkAuthApi.createViolation(arrivalId, itemId, boxId)
        val boxes = gkAuthApi.getBoxList(arrivalId, itemId)
        // The box list is fetched after the violation call; if no box has this id, the mapper gets
        // null for the box response.
        val boxResponse = boxes.firstOrNull { it.id == boxId }
        val entity = AlcoholPackageEntityMapper(boxId, itemId, createViolationResponse, boxResponse)
        // Replace the stored package for this box atomically
        dbTransaction.runInTransaction {
            dao.nukeAlcoholPackageByBoxId(boxId)
            dao.insert(entity)
        }
    }

    suspend fun finish(arrivalId: Long, itemId: String, boxId: Long, expirationDateTime: String) {
        // Unlike the other methods, this does not switch to Dispatchers.IO.
        gkAuthApi.finish(arrivalId, itemId, boxId, AlcoholBoxFinishRequest(expirationDateTime))
    }
}
