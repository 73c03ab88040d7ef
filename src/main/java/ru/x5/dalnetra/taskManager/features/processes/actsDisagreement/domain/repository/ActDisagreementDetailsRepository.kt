/*
 * Deprecated contract for one act's details by id: callers collect the details and the editable
 * form as separate flows, while fetch, update and save are suspend calls.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreementDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreementDetailsEdit

@Deprecated("")
interface ActDisagreementDetailsRepository {
    fun subscribeOnDetails(id: Long): Flow<ActDisagreementDetails>
    fun subscribeOnDetailsEdit(id: Long): Flow<ActDisagreementDetailsEdit>
    /**
     * Returns Unit, so the fetched details are not handed back to the caller by this call.
     */
    suspend fun fetchDetails(id: Long)
    suspend fun updateDetails(details: ActDisagreementDetailsEdit)
    /**
     * Takes the same edit model as updateDetails; the interface does not spell out how the two
     * differ.
     */
    suspend fun saveDetails(details: ActDisagreementDetailsEdit)
}
