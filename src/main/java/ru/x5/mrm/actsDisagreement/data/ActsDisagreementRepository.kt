/*
 * Keeps a local list of disagreement acts in step with the server. load fetches the acts for the
 * given statuses and date, maps them to entities and writes them through the DAO.
 * subscribeOnListByTypes passes on the DAO's Flow, so observers see whatever load stores.
 */
package ru.x5.mrm.actsDisagreement.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.actsDisagreement.data.mapper.ActsDisagreementEntityMapper
import ru.x5.mrm.database.dao.ActsDisagreementDao
import ru.x5.mrm.database.entities.ActDisagreementEntity

class ActsDisagreementRepository(
    private val actsDisagreementApi: ActsDisagreementApi,
    private val dao: ActsDisagreementDao
) {

    fun subscribeOnListByTypes(statuses: List<String>): Flow<List<ActDisagreementEntity>> =
        dao.subscribeOnActListByTypes(statuses)

    suspend fun load(
        statuses: Array<String>,
        creationFromDate: String
    ) {
        // The request, the mapping and the DAO write all run on the IO dispatcher, in that order,
        // so load is main-safe to call.
        withContext(Dispatchers.IO) {
            val response = actsDisagreementApi.getActDisagreementList(statuses, creationFromDate)
            val entities = ActsDisagreementEntityMapper(response)
            dao.updateActList(entities)
        }
    }

    /**
     * This method makes no DAO call, so it does not change the stored rows.
     */
    suspend fun actDelete(actId: Long) {
        actsDisagreementApi.deleteActDisagreement(actId)
    }
}
