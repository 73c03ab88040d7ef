/*
 * Declares the suspending calls of the sealing process: uploading photos, creating remove,
 * install, issue and DcInstall seal actions, and querying actions and one action's details. The
 * remove and install calls, their V2 forms and createDcInstallAction all take the same request
 * type, so one built request fits any of them. Every call suspends and must run inside a
 * coroutine.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.request.SealActionIssueRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.request.SealActionRemoveInstallRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.request.SealPhotosExtraDataRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.request.SendPhotosRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response.SealActionCreationResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response.SealActionDetailsResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response.SealActionResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response.SendPhotosResponse

/**
 * Deprecated with an empty message, so any use gets a warning that suggests no replacement.
 */
@Deprecated("")
interface SealingApi {

    suspend fun sendPhotos(request: SendPhotosRequest<SealPhotosExtraDataRequest>): SendPhotosResponse
    suspend fun createRemoveAction(request: SealActionRemoveInstallRequest): SealActionCreationResponse
    suspend fun createInstallAction(request: SealActionRemoveInstallRequest): SealActionCreationResponse
    suspend fun createIssueAction(request: SealActionIssueRequest): SealActionCreationResponse

    suspend fun createRemoveV2Action(request: SealActionRemoveInstallRequest): SealActionCreationResponse
    suspend fun createInstallV2Action(request: SealActionRemoveInstallRequest): SealActionCreationResponse
    /**
     * Returns Unit, unlike the other create calls, so callers get no creation response back.
     */
    suspend fun createDcInstallAction(request: SealActionRemoveInstallRequest)

    /**
     * Only actionTypes is required; the seal number, sheet number and both created-at bounds are
     * nullable strings.
     */
    suspend fun fetchSealActions(
            actionTypes: List<String>,
            sealNumber: String?,
            accompanyingSheetNumber: String?,
            createdAtLess: String?,
            createdAtGreater: String?
    ): List<SealActionResponse>

    suspend fun fetchSealActionDetails(actionId: String): SealActionDetailsResponse

}
