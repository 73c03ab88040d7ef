/*
 * Connects the acceptance API to the local DAOs for accepting alcohol boxes. The loaders fetch
 * server data and replace the matching local rows. The stamp methods either record stamps locally
 * or send them to the server, and a flow exposes the stored position, its stamp set and its box as
 * an AlcoholBox. Every suspend method runs on the IO dispatcher. Stamps are stored locally by
 * position id, so validateStamp can only reject a duplicate stamp that localAddStamp stored
 * earlier.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.aura.common.database.dao.AlcoholPackageDao
import ru.x5.dalnetra.aura.common.database.dao.AlcoholSetStampDao
import ru.x5.dalnetra.aura.common.database.dao.ArrivalDao
import ru.x5.dalnetra.aura.common.database.entities.AlcoholSetStampEntity
import ru.x5.dalnetra.aura.common.features.products.data.mapper.GkBarcodeTypeMapper
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.AcceptanceApi
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AddAlcoholSetStampRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AlcoholSetStampValidateRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.AlcoholBoxMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.AlcoholPackageEntityMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.PositionsResponseToEntityMapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholBoxAcceptance.AlcoholBox
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholBoxAcceptanceRepository

internal class AlcoholBoxAcceptanceRepositoryImpl(
    private val api: AcceptanceApi,
    private val arrivalDao: ArrivalDao,
    private val setDao: AlcoholSetStampDao,
    private val packageDao: AlcoholPackageDao,
) : AlcoholBoxAcceptanceRepository {
    override fun subscribeOnOrderDetails(itemId: String): Flow<AlcoholBox> {
        // filterNotNull drops emissions while the DAO has no row for itemId, so subscribers
        // receive nothing until positions have been loaded, instead of receiving null.
        return setDao.subscribeOnPositionWithAlcoholSetAndBox(itemId).filterNotNull().map {
            AlcoholBoxMapper(it)
        }
    }

    override suspend fun getTypeOfBarcode(barcode: String): GKBarcodeType? {
        return withContext(Dispatchers.IO) {
            // Any exception from the lookup is turned into null. A response without a type also
            // gives null, so callers cannot tell a failure from an unknown barcode.
            runCatching {
                api.barcodePlacement(barcode)
            }.getOrNull()?.type?.let {
                GkBarcodeTypeMapper(it)
            }
        }
    }

    override suspend fun loadScanningTask(arrivalId: Long, itemId: String, boxId: Long) {
        withContext(Dispatchers.IO) {
            val task = api.getScanningTask(arrivalId, itemId, boxId)
            val allBoxes = api.getBoxList(arrivalId, itemId)
            // boxData is null when the box list has no entry with this boxId, and the mapper
            // receives that null.
            val boxData = allBoxes.firstOrNull { it.id == boxId }
            val entity = AlcoholPackageEntityMapper(boxId, itemId, task, boxData)
            // Deleting before inserting means that loading the same box again replaces its stored
            // package instead of adding a second row.
            packageDao.nukeAlcoholPackageByBoxId(boxId)
            packageDao.insert(entity)
        }
    }

    override suspend fun addStamps(
        arrivalId: Long,
        positionId: String,
        boxId: Long?,
        stamps: List<String>,
    ) {
        withContext(Dispatchers.IO) {
            // boxId may be null and is sent to the server as it is.
            val request = AddAlcoholSetStampRequest(
                stamps = stamps,
                boxId = boxId
            )
            api.addAlcoholStampBySet(arrivalId, positionId, request)
        }
    }

    /**
     * This only deletes the locally stored set stamps for the position and makes no server call.
     */
    override suspend fun clear(positionId: String) {
        withContext(Dispatchers.IO) {
            setDao.nukeAlcoholStampSetByItemId(positionId)
        }
    }

    override suspend fun loadPositions(arrivalId: Long) {
        withContext(Dispatchers.IO) {
            val positions = api.getIncomingPositions(arrivalId)
            val entity = PositionsResponseToEntityMapper(arrivalId, positions)
            // This uses the same delete-then-insert replacement as loadScanningTask, here applied
            // to all positions of the arrival.
            arrivalDao.nukePositionsById(arrivalId)
            arrivalDao.insertPositions(entity)
        }
    }

    override suspend fun localAddStamp(positionId: String, stamp: String) {
        withContext(Dispatchers.IO) {
            // The stamp is stored under the position id, which is the key validateStamp looks up
            // to detect repeats.
            setDao.insert(
                AlcoholSetStampEntity(
                    itemId = positionId,
                    stamp = stamp
                )
            )
        }
    }

    // Returns false if the stamp is already stored locally; otherwise validates it on the server.
    override suspend fun validateStamp(
        arrivalId: Long,
        positionId: String,
        barcode: String,
        boxId: Long?,
    ): Boolean {
        return withContext(Dispatchers.IO) {
            val exists = setDao.getAlcoholStamp(positionId, barcode)
            if (exists == null) {
                val request = AlcoholSetStampValidateRequest(
                    stamp = barcode,
                    boxId = boxId
                )
                // An API error propagates as an exception, so true is returned only when
                // validation completes. A stamp that passes validation is still not stored locally
                // here.
                api.validateStamp(arrivalId, positionId, request)
                true
            } else false
        }
    }
}
