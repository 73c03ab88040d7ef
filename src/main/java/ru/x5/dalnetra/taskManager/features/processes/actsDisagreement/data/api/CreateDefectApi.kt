/*
 * Declares suspending remote calls for defects within an act: fetching one, listing defect types
 * as strings, saving a new defect and updating several at once. palletId is nullable in getDefect
 * and update, so a defect can be addressed without a pallet.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.ActDisagreementPositionResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.DefectSaveRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.DefectUpdateRequest

@Deprecated("")
interface CreateDefectApi {
    suspend fun getDefect(
        actId: Long,
        palletId: Long?,
        defectServerId: String
    ): ActDisagreementPositionResponse

    suspend fun getDefectTypes(actId: Long): List<String>

    suspend fun save(actId: Long, request: DefectSaveRequest): ActDisagreementPositionResponse

    suspend fun update(
        actId: Long,
        palletId: Long?,
        requests: List<DefectUpdateRequest>
    )
}
