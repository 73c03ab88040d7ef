/*
 * Keeps the locally stored alcohol package for one box in step with the acceptance server, and
 * passes stamp actions through to that server. Loading a scanning task or creating a violation
 * follows the same path: fetch the package response, find the box with the matching id in the
 * item's box list, map both into one entity, and replace the stored package for that box.
 * Subscribers watching the item's package row then receive the new mapped value. Every network and
 * database call here runs on the IO dispatcher.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.database.dao.AlcoholPackageDao
import ru.x5.dalnetra.aura.common.database.dao.AlcoholSetStampDao
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.aura.common.features.products.data.mapper.GkBarcodeTypeMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.AcceptanceApi
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AddAlcoholStampRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AlcoholSetStampValidateRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.AlcoholPackageEntityMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.AlcoholPackageMapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholPackageAcceptance.AlcoholPackage
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholPackageAcceptanceRepository

internal class AlcoholPackageAcceptanceRepositoryImpl(
    private val api: AcceptanceApi,
    private val packageDao: AlcoholPackageDao,
    private val setDao: AlcoholSetStampDao,
) : AlcoholPackageAcceptanceRepository {

    override fun subscribeAlcoholPackage(
        itemId: String,
        boxId: Long
    ): Flow<AlcoholPackage> {
        // The query uses only itemId; filterNotNull keeps the flow silent until a row exists, and
        // boxId is only handed to the mapper.
        return packageDao.subscribeOnPositionWithAlcoholPackage(itemId)
            .filterNotNull()
            .map { AlcoholPackageMapper(it, boxId) }
    }

    override suspend fun loadScanningTask(
        arrivalId: Long,
        itemId: String,
        boxId: Long
    ): Unit = withContext(Dispatchers.IO) {
        val packageResponse = api.getScanningTask(arrivalId, itemId, boxId)
        // If no box in the list has this id, find yields null and the mapper receives a null box
        // response.
        val boxResponse = api
            .getBoxList(arrivalId, itemId)
            .find { it.id == boxId }

        val alcoholPackage = AlcoholPackageEntityMapper(
            boxId,
            itemId,
            packageResponse,
            boxResponse
        )

        // Deleting before inserting clears any older entity for this box; running them the other
        // way round would remove the row just inserted.
        packageDao.nukeAlcoholPackageByBoxId(boxId)
        packageDao.insert(alcoholPackage)
    }

    override suspend fun getTypeOfBarcode(barcode: String): GKBarcodeType? {
        return withContext(Dispatchers.IO) {
            // An exception from the API is swallowed here, so a failed request and a response
            // without a type both return null.
            val response = runCatching { api.barcodePlacement(barcode) }.getOrNull()
            response?.type?.let { GkBarcodeTypeMapper(it) }
        }
    }

    override suspend fun addStamp(
        arrivalId: Long,
        positionId: String,
        boxId: Long?,
        stamp: String
    ) {
        withContext(Dispatchers.IO) {
            // A null boxId is passed into the request unchanged.
            api.addAlcoholStamp(
                arrivalId,
                positionId,
                AddAlcoholStampRequest(stamp, boxId)
            )
        }
    }

    override suspend fun createViolation(
        arrivalId: Long,
        itemId: String,
        boxId: Long
    ): Unit = withContext(Dispatchers.IO) {
        // Unlike loadScanningTask, the package response comes from the server's violation call;
        // every later step is the same.
        val packageResponse = api.createViolation(arrivalId, itemId, boxId)
        val boxResponse = api
            .getBoxList(arrivalId, itemId)
            .find { it.id == boxId }

        val alcoholPackage = AlcoholPackageEntityMapper(
            boxId,
            itemId,
            packageResponse,
            boxResponse
        )

        packageDao.nukeAlcoholPackageByBoxId(boxId)
        packageDao.insert(alcoholPackage)
    }

    override suspend fun validateStamp(
        arrivalId: Long,
        positionId: String,
        barcode: String,
        boxId: Long?
    ): Boolean = withContext(Dispatchers.IO) {
        val alcoStamp = setDao.getAlcoholStamp(positionId, barcode)

        // A stamp already stored locally is rejected; otherwise it is validated on the server
        if (alcoStamp == null) {
            api.validateStamp(
                arrivalId,
                positionId,
                AlcoholSetStampValidateRequest(barcode, boxId)
            )
            // True is reached only if the server call returns normally; an exception from it
            // propagates rather than producing false.
            return@withContext true
        }
        false
    }
}
