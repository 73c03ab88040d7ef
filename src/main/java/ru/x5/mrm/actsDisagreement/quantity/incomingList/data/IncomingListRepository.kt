/*
 * Mirrors the server's incoming list in a local table: load fetches, maps and replaces the rows,
 * and subscribers observe the table through a Flow, seeing each reload.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingList.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.actsDisagreement.quantity.incomingList.data.mapper.IncomingListEntityMapper
import ru.x5.mrm.database.dao.IncomingDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.IncomingEntity

class IncomingListRepository(
    private val dbTransaction: DbTransaction,
    private val dao: IncomingDao,
    private val api: IncomingListApi,
) {
    suspend fun load(statuses: Array<String>) {
        withContext(Dispatchers.IO) {
            // The network call runs before the transaction, so a failed request throws and leaves
            // the stored rows untouched.
            val result = api.getIncomingList(statuses = statuses)

            val entities = IncomingListEntityMapper(result)
            dbTransaction.withTransaction {
                dao.nukeTable()
                dao.insert(entities)
            }
        }
    }

    fun subscribeOnIncomingList(): Flow<List<IncomingEntity>> {
        return dao.subscribeOnIncomingList()
    }

}
