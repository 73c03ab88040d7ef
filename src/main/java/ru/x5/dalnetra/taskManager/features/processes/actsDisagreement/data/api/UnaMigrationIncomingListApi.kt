/*
 * Declares the suspend calls for listing disagreement acts and for creating one from a request.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationActDisagreementResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationCreateActRequest

interface UnaMigrationIncomingListApi {
    /**
     * By default an empty array is passed, so callers may omit statuses; what an empty array means
     * is left to the implementation.
     */
    suspend fun getIncomingList(statuses: Array<String> = arrayOf()): List<UnaMigrationActDisagreementResponse>
    suspend fun createAct(request: UnaMigrationCreateActRequest): UnaMigrationActDisagreementResponse
}
