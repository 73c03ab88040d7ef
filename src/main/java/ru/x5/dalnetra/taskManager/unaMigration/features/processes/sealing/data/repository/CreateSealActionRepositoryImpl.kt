/*
 * Sends seal issue, install and remove actions to the sealing API, stores each returned response
 * locally and maps it to a domain result. Install and remove pick one of two endpoints by a
 * permission check and attach photos as base64 data URIs inside AdditionalData. Issue, install and
 * remove switch to the IO dispatcher and pass the response through processResponse, which writes
 * to the DAO before building the result. The DC install call sends its request and returns
 * nothing, with no local save.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.database.dao.SealActionDao
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.SealingApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.request.AdditionalData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.request.Photo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.request.SealActionIssueRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.request.SealActionRemoveInstallRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response.SealActionCreationResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository.mapper.SealActionCreationResponseToSealActionEntityMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataSealActionCreationResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataSealActionPhoto
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataSealCreationStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.repository.CreateSealActionRepository

/**
 * Keeps no state beyond the injected API, DAO and permissions repository, so each call stands
 * alone.
 */
@Deprecated("")
class CreateSealActionRepositoryImpl(
    private val api: SealingApi,
    private val sealActionDao: SealActionDao,
    private val userPermissionsRepository: UserPermissionsRepository
) : CreateSealActionRepository {

    override suspend fun createIssueAction(
        accompanyingSheetNumber: String?,
        sealNumbers: List<String>
    ): DataSealActionCreationResult = withContext(Dispatchers.IO) {
        // Issue requests carry only the sheet number and seal numbers, with no photos or
        // AdditionalData.
        processResponse(api.createIssueAction(SealActionIssueRequest(accompanyingSheetNumber, sealNumbers)))
    }

    override suspend fun createInstallAction(
        accompanyingSheetNumber: String?,
        sealNumbers: List<String>,
        isEmptyBody: Boolean,
        photos: List<DataSealActionPhoto>
    ): DataSealActionCreationResult = withContext(Dispatchers.IO) {
        // Builds one data URI per photo, e.g. mimeType "image/jpeg" and data "QUJD" give
        // "data:image/jpeg;base64,QUJD". A null mimeType falls back to application/octet-stream.
        // The data field is inserted unchanged, so it must already be base64 text.
        fun photoToRequestPhoto(): (DataSealActionPhoto) -> Photo = {
            Photo(
                name = it.name,
                data = "data:${it.mimeType ?: "application/octet-stream"};base64,${it.data}"
            )
        }

        // An empty photo list gives an empty list inside AdditionalData, and isEmptyBody is passed
        // through as given.
        val additionalData = AdditionalData(isEmptyBody, photos.map(photoToRequestPhoto()))

        // The V2 endpoint is used when the user has the SEAL_CONTROLS_V2 permission
        val apiCall = when (userPermissionsRepository.isAllowed("SEAL_CONTROLS_V2")) {
      false -> suspend { api.createInstallAction(SealActionRemoveInstallRequest(accompanyingSheetNumber, sealNumbers, additionalData)) }
      true -> suspend { api.createInstallV2Action(SealActionRemoveInstallRequest(accompanyingSheetNumber, sealNumbers, additionalData)) }
    }

        // The permission is read once, before the request. Only the chosen suspend lambda runs
        // here, so exactly one of the two endpoints is called.
        processResponse(apiCall())
    }

    override suspend fun createDcInstallAction(
        accompanyingSheetNumber: String?,
        sealNumbers: List<String>,
        isEmptyBody: Boolean,
        photos: List<DataSealActionPhoto>
    ) {
        // Same data URI conversion as in createInstallAction, with the same octet-stream fallback.
        fun photoToRequestPhoto(): (DataSealActionPhoto) -> Photo = {
            Photo(
                name = it.name,
                data = "data:${it.mimeType ?: "application/octet-stream"};base64,${it.data}"
            )
        }

        val additionalData = AdditionalData(isEmptyBody, photos.map(photoToRequestPhoto()))
        // The response is not passed to processResponse, so nothing is written to the DAO. This
        // call also stays on the caller's context instead of switching to IO.
        api.createDcInstallAction(
            SealActionRemoveInstallRequest(accompanyingSheetNumber, sealNumbers, additionalData)
        )
    }

    override suspend fun createRemoveAction(
        accompanyingSheetNumber: String?,
        sealNumbers: List<String>,
        isEmptyBody: Boolean,
        photos: List<DataSealActionPhoto>
    ): DataSealActionCreationResult = withContext(Dispatchers.IO) {
        fun photoToRequestPhoto(): (DataSealActionPhoto) -> Photo = {
            Photo(
                name = it.name,
                data = "data:${it.mimeType ?: "application/octet-stream"};base64,${it.data}"
            )
        }

        val additionalData = AdditionalData(isEmptyBody, photos.map(photoToRequestPhoto()))

        // The V2 endpoint is used when the user has the SEAL_CONTROLS_V2 permission
        val apiCall = when (userPermissionsRepository.isAllowed("SEAL_CONTROLS_V2")) {
            false -> suspend { api.createRemoveAction(SealActionRemoveInstallRequest(accompanyingSheetNumber, sealNumbers, additionalData)) }
            true -> suspend { api.createRemoveV2Action(SealActionRemoveInstallRequest(accompanyingSheetNumber, sealNumbers, additionalData)) }
        }

        // Chooses createRemoveAction or createRemoveV2Action by the same SEAL_CONTROLS_V2 check as
        // install, then persists and maps the result.
        processResponse(apiCall())
    }

    /**
     * Stores the mapped entity first; if the insert throws, no result is returned. Each seal in
     * the response becomes one DataSealCreationStatus in the same order, and the sheet number is
     * copied from the response.
     */
    private suspend fun processResponse(response: SealActionCreationResponse): DataSealActionCreationResult {
        sealActionDao.insertSealAction(
            SealActionCreationResponseToSealActionEntityMapper(response)
        )
        return DataSealActionCreationResult(
            accompanyingSheetNumber = response.accompanyingSheetNumber,
            sealStatuses = response.seals.map {
                DataSealCreationStatus(
                    status = it.status,
                    message = it.message,
                    detailedStatus = it.detailedStatus
                )
            }
        )
    }
}
