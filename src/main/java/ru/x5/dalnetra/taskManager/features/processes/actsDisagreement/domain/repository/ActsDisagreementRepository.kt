/*
 * Deprecated contract for the list of disagreement acts: subscribe to acts filtered by status
 * strings, trigger a load with statuses and a start date, and delete acts by id.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreement

@Deprecated("")
interface ActsDisagreementRepository {
    fun subscribeOnListByTypes(
        statuses: List<String>
    ): Flow<List<ActDisagreement>>

    suspend fun load(
        statuses: List<String>,
        creationFromDate: String
    )

    suspend fun actDelete(actId: Long)
}
