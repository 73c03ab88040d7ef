/*
 * Contract for the incoming list: load by a status array, stream the list, and create an act from
 * an invoice id.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationIncoming

interface UnaMigrationIncomingListRepository {
    suspend fun load(statuses: Array<String>)
    suspend fun createAct(
        invoiceId: Long,
        type: String,
        status: String,
        positionsType: String?
    ): Long

    fun subscribeOnIncomingList(): Flow<List<UnaMigrationIncoming>>
}
