/*
 * Bridges the acceptance API and the local arrival database: reads come from the DAO as a flow,
 * while writes go to the API and, for loads and deletions, are then mirrored locally. Network and
 * database work runs on the IO dispatcher.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.dalnetra.aura.common.database.dao.ArrivalDao
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PalletArrivalWrapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.AcceptanceApi
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.ArrivalResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.ResponseToEntityMapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PalletsOverviewRepository

@Deprecated("")
internal class PalletsOverviewRepositoryImpl(
    private val api: AcceptanceApi,
    private val arrivalDao: ArrivalDao,
) : PalletsOverviewRepository {
    /**
     * Null emissions, such as when no arrival with this id is stored yet, are dropped, so
     * collectors wait until loadArrival inserts it.
     */
    override fun subscribeOnArrival(arrivalId: Long): Flow<PalletArrivalWrapper> {
        return arrivalDao
            .subscribeOnArrivalWithPallets(arrivalId)
            .filterNotNull()
    }

    override suspend fun isArrivalExist(palletNumber: String): Boolean {
        return withContext(Dispatchers.IO) {
            // True when the API returns at least one incoming for this pallet number.
            api.getIncomings(
                palletNumber = palletNumber,
            ).isNotEmpty()
        }
    }

    /**
     * Server only: the local flow shows the pallet after the next loadArrival.
     */
    override suspend fun addPalletToArrival(arrivalId: Long, palletNumber: String): Unit = withContext(Dispatchers.IO) {
        api.addPalletToIncoming(incomingId = arrivalId, palletNumber = palletNumber)
    }

    override suspend fun loadArrival(arrivalId: Long): Unit = withContext(Dispatchers.IO) {
        val arrival: ArrivalResponse =
            api.getIncoming(incomingId = arrivalId)

        val pallets =
            api.getIncomingPallets(incomingId = arrivalId)

        val entities = Pair(arrival, pallets)
            .let(ResponseToEntityMapper::invoke)

        // Nothing is written if either API call throws.
        arrivalDao.insertArrival(entities.arrival)
        arrivalDao.insertPallets(entities.pallets)
    }

    override suspend fun deletePallet(arrivalId: Long, palletId: Long): Unit = withContext(Dispatchers.IO) {
        api.deleteIncomingPallet(
            incomingId = arrivalId,
            palletId = palletId,
        )
        // The local row is removed only after the API call succeeds.
        arrivalDao.nukePalletById(palletId)
    }
}
