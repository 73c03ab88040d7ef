/*
 * Refreshes a position's stock and planogram from GkApi into the local database, and exposes the
 * stored position with its planogram list as a Flow from the DAO.
 */
package ru.x5.mrm.inventory.local.data.locationList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.mrm.database.dao.InventoryPositionDao
import ru.x5.mrm.database.dao.InventoryPositionPlanogramDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.wrapper.InventoryPositionWithPlanogramListWrapper
import ru.x5.mrm.gk.GkApi

class LocationListRepository(
    private val gkApi: GkApi,
    private val dbTransaction: DbTransaction,
    internal val dao: InventoryPositionPlanogramDao,
    private val inventoryPositionDao: InventoryPositionDao,
) {
    /**
     * Runs on Dispatchers.IO. The position must already exist locally because its plu keys both
     * network calls, and both fetches finish before anything is written.
     */
    suspend fun loadPlanogram(positionId: Long) = withContext(Dispatchers.IO) {
        val position = inventoryPositionDao.getPositionById(positionId)
        val item = gkApi.getItem(position.plu)
        val planogramEntities = InventoryPositionPlanogramMapper(
            positionId = positionId,
            responses = gkApi.getPlanogramSuspend(position.plu),
        )
        // Stock and planogram are written in one transaction, so a failed write cannot leave one
        // of them updated and the other stale.
        dbTransaction.withTransaction {
            dao.updatePositionStock(positionId, item.stock)
            dao.refreshPlanogramList(positionId, planogramEntities)
        }
    }

    fun subscribeOnInventoryPositionWithPlanogramList(positionId: Long): Flow<InventoryPositionWithPlanogramListWrapper> {
        // Null emissions from the DAO are dropped, so collectors receive only non-null wrappers.
        return dao.subscribeOnInventoryPositionWithPlanogramList(positionId).filterNotNull()
    }
}
