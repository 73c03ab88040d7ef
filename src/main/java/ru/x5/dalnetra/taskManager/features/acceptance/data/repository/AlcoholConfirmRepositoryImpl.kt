/*
 * Backs the alcohol box confirmation screen with local data and server calls.
 * subscribeOnDetailsConfirm reads the item's position and package from the package DAO and maps
 * each emission to an AlcoholConfirm for the given box. createViolation posts a violation, then
 * re-reads the item's box list from the server and writes a fresh package row for the box. finish
 * only sends the box's expiration to the server and leaves local storage untouched.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.database.dao.AlcoholPackageDao
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.AcceptanceApi
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AlcoholBoxFinishRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.AlcoholConfirmMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.AlcoholPackageEntityMapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptanceConfirm.AlcoholConfirm
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholConfirmRepository

internal class AlcoholConfirmRepositoryImpl(
    private val api: AcceptanceApi,
    private val packageDao: AlcoholPackageDao
) : AlcoholConfirmRepository {
    override fun subscribeOnDetailsConfirm(itemId: String, boxId: Long): Flow<AlcoholConfirm> {
        // filterNotNull drops emissions where no position is stored for itemId, so collectors wait
        // for data instead of receiving null.
        return packageDao.subscribeOnPositionWithAlcoholPackage(itemId).filterNotNull()
            .map { position ->
                AlcoholConfirmMapper(position, boxId)
            }
    }

    override suspend fun createViolation(arrivalId: Long, itemId: String, boxId: Long) {
        withContext(Dispatchers.IO) {
            val createViolationResponse = api.createViolation(arrivalId, itemId, boxId)
            // The box list is fetched after the violation is created so the stored entity reflects
            // the server's state afterwards; boxResponse is null when no box in the list has
            // boxId.
            val boxesResponse = api.getBoxList(arrivalId, itemId)
            val boxResponse = boxesResponse.firstOrNull { it.id == boxId }
            val entity = AlcoholPackageEntityMapper(
                boxId,
                itemId,
                createViolationResponse,
                boxResponse
            )
            // The box's existing package rows are deleted before the insert, so its stored package
            // is replaced rather than added to; because both DAO calls come after the network
            // calls, a failed request leaves storage unchanged.
            packageDao.nukeAlcoholPackageByBoxId(boxId)
            packageDao.insert(entity)
        }
    }

    override suspend fun finish(
        arrivalId: Long,
        itemId: String,
        boxId: Long,
        expirationDateTime: String?
    ) {
        withContext(Dispatchers.IO) {
            val body = AlcoholBoxFinishRequest(
                expirationDateTime = expirationDateTime
            )
            // A null expirationDateTime is passed through in the request body as is.
            api.finish(arrivalId, itemId, boxId, body)
        }
    }

}
