/*
 * Links a remote API and a local DAO for disagreement acts. Readers observe the stored list
 * through a flow, which maps each entity list the DAO emits into domain models. load fetches the
 * list from the API and writes it through the DAO, so observers see fresh data only after a load
 * has run. Deletion goes to the API alone and leaves the local table untouched.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.aura.common.database.dao.ActsDisagreementDao
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.ActsDisagreementApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.ActDisagreementMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.ActsDisagreementEntityMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreement
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.ActsDisagreementRepository

@Deprecated("")
class ActsDisagreementRepositoryImpl(
    private val actsDisagreementApi: ActsDisagreementApi,
    private val dao: ActsDisagreementDao,
) : ActsDisagreementRepository {

    override fun subscribeOnListByTypes(statuses: List<String>): Flow<List<ActDisagreement>> =
        dao.subscribeOnActListByTypes(statuses)
            .map { ActDisagreementMapper(it) }

    override suspend fun load(statuses: List<String>, creationFromDate: String) {
        // The network call, the entity mapping and the DAO write all run on the IO dispatcher, in
        // that order, and an API failure stops the write.
        withContext(Dispatchers.IO) {
            val response = actsDisagreementApi.getActDisagreementList(statuses, creationFromDate)
            val actDisagreementEntities = ActsDisagreementEntityMapper(response)
            dao.updateActList(actDisagreementEntities)
        }
    }

    override suspend fun actDelete(actId: Long) {
        // Unlike load, this call is not wrapped in withContext, so it runs on the caller's
        // dispatcher.
        actsDisagreementApi.deleteActDisagreement(actId)
    }
}
