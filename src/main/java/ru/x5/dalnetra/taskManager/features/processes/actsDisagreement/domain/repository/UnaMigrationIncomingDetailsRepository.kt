/*
 * Contract for one incoming record with its pallets: a nullable flow and a load call keyed by
 * incomingId, plus release and complete actions on a disagreement act identified by reclamationId.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationIncomingDetails

interface UnaMigrationIncomingDetailsRepository {
    fun subscribeOnIncomingWithPallets(incomingId: Long): Flow<UnaMigrationIncomingDetails?>
    suspend fun load(incomingId: Long)
    suspend fun releaseDisagreementAct(reclamationId: Long)
    suspend fun completeDisagreementAct(reclamationId: Long)
}
