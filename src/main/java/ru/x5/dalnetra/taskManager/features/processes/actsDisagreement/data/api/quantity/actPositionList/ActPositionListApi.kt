/*
 * Declares how to fetch the positions of one reclamation as a list of response DTOs, suspending
 * while the request runs.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.actPositionList

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.actPositionList.dto.ActPositionResponse

@Deprecated("Migrated from Una: ActPositionListApi")
internal interface ActPositionListApi {
    suspend fun getPositionList(reclamationId: Long): List<ActPositionResponse>
}
