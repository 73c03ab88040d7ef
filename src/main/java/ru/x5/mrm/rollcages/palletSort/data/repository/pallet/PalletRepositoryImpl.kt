/*
 * Keeps a local database of pallets and their roll cages in step with the pallet sort API and
 * exposes it as flows of domain models. Reads come only from the DAOs, each emission mapped from
 * entities to data models. Fetch and status-update calls run on Dispatchers.IO: they call the API,
 * map the response to entities and write them locally. updateStatus carries locally stored roll
 * cage numbers into the server's cages before storing them. fetchPallet does its writes inside one
 * transaction.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.pallet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

import ru.x5.mrm.database.dao.RollCageDao
import ru.x5.mrm.database.dao.RollCagePalletDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.wrapper.PalletWithRollCagesWrapper
import ru.x5.mrm.rollcages.palletSort.data.api.PalletSortApi
import ru.x5.mrm.rollcages.palletSort.data.api.request.UpdateStatusRequest
import ru.x5.mrm.rollcages.palletSort.data.repository.pallet.mapper.PalletEntityToPalletMapper
import ru.x5.mrm.rollcages.palletSort.data.repository.pallet.mapper.PalletResponseToRollCagePalletEntityMapper
import ru.x5.mrm.rollcages.palletSort.data.repository.pallet.mapper.PalletWithRollCagesResponseToWrapperMapper
import ru.x5.mrm.rollcages.palletSort.data.repository.pallet.model.DataPallet
import ru.x5.mrm.rollcages.palletSort.data.repository.pallet.model.DataPalletWithRollCages
import ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.mapper.PalletWithRollCagesWrapperToPalletWithRollCagesMapper

internal class PalletRepositoryImpl(
    private val api: PalletSortApi,
    private val dao: RollCagePalletDao,
    private val rollCageDao: RollCageDao,
    private val dbTransaction: DbTransaction
) : PalletRepository {

    /**
     * Each emission of the whole pallet table is remapped, so any change to pallet rows delivers
     * the full mapped list again.
     */
    override fun getPalletsFlow(): Flow<List<DataPallet>> = dao.getAllFlow().map { list ->
        list.map { PalletEntityToPalletMapper(it) }
    }

    override fun getPalletWithRollCagesFlow(palletId: String): Flow<DataPalletWithRollCages> {
        // mapNotNull skips emissions where no pallet row matches the id, so collectors get no
        // value instead of a null.
        return dao.getByIdFlow(palletId).mapNotNull {
            it?.let { wrapper -> PalletWithRollCagesWrapperToPalletWithRollCagesMapper(wrapper) }
        }
    }

    /**
     * The API response list is mapped to entities and handed to dao.update in a single call.
     */
    override suspend fun fetchPallets(statuses: List<String>) {
        withContext(Dispatchers.IO) {
            val palletsResponse = api.fetchPallets(statuses)
            dao.update(palletsResponse.map { PalletResponseToRollCagePalletEntityMapper(it) })
        }
    }

    override suspend fun updateStatus(palletNumber: String, status: String): DataPalletWithRollCages {
        return withContext(Dispatchers.IO) {
            val response = api.updatePalletStatus(palletNumber, UpdateStatusRequest(status))
            val palletWithRollCages = PalletWithRollCagesResponseToWrapperMapper(response)
            dao.insertOrUpdate(palletWithRollCages.entity)
            // The stored cages are read before refresh replaces them, so their numbers can still
            // be copied.
            val existedRollCages = rollCageDao.getAllByPalletId(palletWithRollCages.entity.id)
            // Returned roll cages keep the numbers already stored locally
            val updatedRollCages = palletWithRollCages.rollCages.map { entity ->
                val existedEntity = existedRollCages.firstOrNull { it.id == entity.id }
                // The server's number is always replaced. For example, if the server returns cages
                // A and B and only A is stored, with number 7, then A gets 7 and B gets null.
                entity.copy(number = existedEntity?.number)
            }
            // The pallet id passed here comes from the raw response, while the lookup above used
            // the mapped entity's id.
            rollCageDao.refresh(response.id, updatedRollCages)
            // The result is built from the merged list, the same rows just passed to refresh.
            PalletWithRollCagesWrapperToPalletWithRollCagesMapper(
                PalletWithRollCagesWrapper(
                    palletWithRollCages.entity,
                    updatedRollCages
                )
            )
        }
    }

    override suspend fun fetchPallet(palletNumber: String): DataPallet {
        return withContext(Dispatchers.IO) {
            val response = api.fetchPallet(palletNumber)
            val palletWithRollCages = PalletWithRollCagesResponseToWrapperMapper(response)
            // The pallet row and its roll cage rows are committed together.
            dbTransaction.withTransaction {
                dao.insertOrUpdate(palletWithRollCages.entity)
                rollCageDao.refresh(response.id, palletWithRollCages.rollCages)
            }
            // The result is mapped from the response entity, not read back from the database, and
            // leaves out the roll cages.
            PalletEntityToPalletMapper(palletWithRollCages.entity)
        }
    }

    override suspend fun deletePallet(palletId: String) {
        // Only the pallet DAO is called, so this method does not touch roll cage rows.
        dao.nukeById(palletId)
    }
}
