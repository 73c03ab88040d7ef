/*
 * Connects the alcohol acceptance domain to a remote acceptance API and to local arrival,
 * stamp-set and package tables. Order details are read from the database and mapped to Alcohol,
 * either once or as a Flow that re-emits on change. Load calls fetch from the API first and only
 * then replace cached rows. Stamp add, delete and validate calls go to the API, and validation
 * first checks the local stamp-set table. Every suspend method runs its work on Dispatchers.IO.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.x5.dalnetra.aura.common.database.dao.AlcoholPackageDao
import ru.x5.dalnetra.aura.common.database.dao.AlcoholSetStampDao
import ru.x5.dalnetra.aura.common.database.dao.ArrivalDao
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.aura.common.features.products.data.mapper.GkBarcodeTypeMapper
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.AcceptanceApi
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AddAlcoholStampRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AlcoholSetStampValidateRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.AlcoholMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.AlcoholPackageEntityMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.BoxInfoMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.PositionsResponseToEntityMapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptance.Alcohol
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.BoxInfo
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholAcceptanceRepository

internal class AlcoholAcceptanceRepositoryImpl(
    private val api: AcceptanceApi,
    private val arrivalDao: ArrivalDao,
    private val setDao: AlcoholSetStampDao,
    private val packageDao: AlcoholPackageDao,
    private val dbTransaction: DbTransaction,
) : AlcoholAcceptanceRepository {

    /**
     * Emits null while no position with that id is stored, and a freshly mapped Alcohol each time
     * the underlying query emits.
     */
    override fun subscribeOnOrderDetails(itemId: String): Flow<Alcohol?> {
        return arrivalDao
            .subscribeOnPositionWithArrival(itemId)
            .map { it?.let(AlcoholMapper::invoke) }
    }

    override suspend fun getOrderDetails(itemId: String): Alcohol? = withContext(Dispatchers.IO) {
        return@withContext arrivalDao
            .getPositionWithArrival(itemId)
            ?.let(AlcoholMapper::invoke)
    }

    /**
     * Any API failure becomes null, as does a response without a type, so callers cannot tell an
     * unknown barcode from a network error.
     */
    override suspend fun getTypeOfBarcode(barcode: String): GKBarcodeType? = withContext(Dispatchers.IO) {
        return@withContext runCatching { api.barcodePlacement(barcode) }
            .getOrNull()
            ?.type
            ?.let { GkBarcodeTypeMapper(it) }
    }

    /**
     * Both API calls finish before the database is touched, so a failure in either leaves the
     * stored package for this box unchanged.
     */
    override suspend fun loadScanningTask(arrivalId: Long, itemId: String, boxId: Long) {
        return withContext(Dispatchers.IO) {
            val scanningTask = api.getScanningTask(arrivalId, itemId, boxId)
            val boxList =
                api.getBoxList(arrivalId, itemId).firstOrNull { it.id == boxId }
            val dbModel = AlcoholPackageEntityMapper(boxId, itemId, scanningTask, boxList)
            // Clears the package stored earlier for this box, so the insert replaces it instead of
            // adding a second one beside it.
            packageDao.nukeAlcoholPackageByBoxId(boxId)
            packageDao.insert(dbModel)
        }
    }

    override suspend fun getStamp(
        arrivalId: Long,
        stamp: String
    ): BoxInfo = withContext(Dispatchers.IO) {
        val response = api.getStamp(arrivalId, stamp).box
        return@withContext BoxInfoMapper(response)
    }

    override suspend fun loadPositions(arrivalId: Long) {
        withContext(Dispatchers.IO) {
            // клир кэш позиций.
            // если какой-то эксепшн - не очищаем кэш, потому что информации никакой нет.
            val positions = api.getIncomingPositions(arrivalId)
            val dbModel = PositionsResponseToEntityMapper(arrivalId, positions)
            // The delete and the insert commit together, so the positions for this arrival are
            // never seen half-replaced.
            dbTransaction.withTransaction {
                arrivalDao.nukePositionsById(arrivalId)
                arrivalDao.insertPositions(dbModel)
            }
        }
    }


    override suspend fun validateStamp(
        arrivalId: Long,
        positionId: String,
        barcode: String,
        boxId: Long?
    ): Boolean =
        withContext(Dispatchers.IO) {
            // The local lookup uses only the position and the barcode, and arrivalId plays no part
            // in it.
            val alreadyScannedTicketBySetId = setDao.getAlcoholStamp(positionId, barcode)
            // Example: a barcode already stored for position P returns false with no network call.
            // A new barcode is sent to the server and returns true once that call completes. A
            // server error propagates as an exception rather than returning false.
            return@withContext if(alreadyScannedTicketBySetId == null){
                api.validateStamp(arrivalId, positionId, AlcoholSetStampValidateRequest(barcode, boxId))
                true
            } else {
                false
            }
        }

    override suspend fun addStampByPackage(
        arrivalId: Long,
        positionId: String,
        boxId: Long?,
        stamp: String
    ) {
        withContext(Dispatchers.IO) {
            // Only the server is updated here, and no local table is written.
            api.addAlcoholStamp(arrivalId, positionId, AddAlcoholStampRequest(stamp, boxId))
        }
    }

    override suspend fun deleteStamp(arrivalId: Long, positionId: String, stamp: String) {
        withContext(Dispatchers.IO) {
            api.deleteStamp(arrivalId, positionId, stamp)
        }
    }

    override suspend fun deleteAllStamps(arrivalId: Long, positionId: String) {
        withContext(Dispatchers.IO) {
            api.deleteAllStamps(arrivalId, positionId)
        }
    }
}
