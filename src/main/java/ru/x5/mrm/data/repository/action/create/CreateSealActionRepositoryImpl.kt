/*
 * Creates seal actions (issue, install, remove and DC install) by building requests from sheet
 * numbers, seal numbers and photos, and sending them through the sealing API. Install and remove
 * call their V2 endpoints when the SEAL_CONTROLS_V2 permission is granted. Issue, install and
 * remove run on the IO dispatcher and pass the API response to processResponse, which saves the
 * action through the DAO and maps each seal's status into the returned result. DC install only
 * sends its request.
 */
package ru.x5.mrm.data.repository.action.create

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.data.api.SealingApi
import ru.x5.mrm.data.api.request.AdditionalData
import ru.x5.mrm.data.api.request.Photo
import ru.x5.mrm.data.api.request.SealActionIssueRequest
import ru.x5.mrm.data.api.request.SealActionRemoveInstallRequest
import ru.x5.mrm.data.api.response.SealActionCreationResponse
import ru.x5.mrm.data.repository.action.create.mapper.SealActionCreationResponseToSealActionEntityMapper
import ru.x5.mrm.data.repository.action.create.model.DataSealActionCreationResult
import ru.x5.mrm.data.repository.action.create.model.DataSealCreationStatus
import ru.x5.mrm.data.repository.action.model.DataSealActionPhoto
import ru.x5.mrm.database.dao.SealActionDao
import ru.x5.mrm.userPermission.permissions.sealControl.SealControlPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

class CreateSealActionRepositoryImpl(
    private val api: SealingApi,
    private val sealActionDao: SealActionDao,
    private val featureSettingsProvider: UserPermissionProvider,
) : CreateSealActionRepository {
    /**
     * Issue requests carry no photos and no empty-body flag, but their response is saved and
     * mapped the same way as install and remove responses.
     */
    override suspend fun createIssueAction(
        accompanyingSheetNumber: String?,
        sealNumbers: List<String>,
    ): DataSealActionCreationResult =
        withContext(Dispatchers.IO) {
            val response = api.createIssueAction(
                SealActionIssueRequest(
                    accompanyingSheet = accompanyingSheetNumber,
                    sealNumbers = sealNumbers,
                ),
            )

            processResponse(response)
        }

    override suspend fun createInstallAction(
        accompanyingSheetNumber: String?,
        sealNumbers: List<String>,
        isEmptyBody: Boolean,
        photos: List<DataSealActionPhoto>,
    ): DataSealActionCreationResult =
        withContext(Dispatchers.IO) {
            // Each photo becomes a data URI, and its data is inserted as-is without being encoded
            // here. For mimeType "image/jpeg" and data "abc" the result is
            // "data:image/jpeg;base64,abc". A null mimeType gives
            // "data:application/octet-stream;base64,abc".
            val photosData = photos.map { photo ->
                Photo(
                    name = photo.name,
                    data = "data:${photo.mimeType ?: "application/octet-stream"};base64,${photo.data}",
                )
            }

            val response = SealActionRemoveInstallRequest(
                accompanyingSheet = accompanyingSheetNumber,
                sealNumbers = sealNumbers,
                additionalData = AdditionalData(
                    isEmptyBody = isEmptyBody,
                    photos = photosData,
                ),
            ).let {
                // The permission is read on every call, so a change to SEAL_CONTROLS_V2 affects
                // the next install without recreating the repository. Both branches receive the
                // same request object.
                if (featureSettingsProvider.isUserPermissionGranted(SealControlPermissionType.SEAL_CONTROLS_V2)) {
                    api.createInstallV2Action(it)
                } else {
                    api.createInstallAction(it)
                }
            }

            processResponse(response)
        }

    /**
     * Unlike the other actions, this one runs on the caller's dispatcher and returns nothing. Its
     * response is neither stored locally nor mapped, and any exception from the API call reaches
     * the caller directly.
     */
    override suspend fun createDcInstallAction(
        accompanyingSheetNumber: String?,
        sealNumbers: List<String>,
        isEmptyBody: Boolean,
        photos: List<DataSealActionPhoto>
    ) {
        val photosData = photos.map { photo ->
            Photo(
                name = photo.name,
                data = "data:${photo.mimeType ?: "application/octet-stream"};base64,${photo.data}",
            )
        }

        val request = SealActionRemoveInstallRequest(
            accompanyingSheet = accompanyingSheetNumber,
            sealNumbers = sealNumbers,
            additionalData = AdditionalData(
                isEmptyBody = isEmptyBody,
                photos = photosData,
            ),
        )

        api.createDcInstallAction(request)
    }

    override suspend fun createRemoveAction(
        accompanyingSheetNumber: String?,
        sealNumbers: List<String>,
        isEmptyBody: Boolean,
        photos: List<DataSealActionPhoto>,
    ): DataSealActionCreationResult =
        withContext(Dispatchers.IO) {
            val photosData = photos.map { photo ->
                Photo(
                    name = photo.name,
                    data = "data:${photo.mimeType ?: "application/octet-stream"};base64,${photo.data}",
                )
            }

            val response = SealActionRemoveInstallRequest(
                accompanyingSheet = accompanyingSheetNumber,
                sealNumbers = sealNumbers,
                additionalData = AdditionalData(
                    isEmptyBody = isEmptyBody,
                    photos = photosData,
                ),
            ).let {
                // This uses the same permission-based V2 selection as install, but with the remove
                // endpoints.
                if (featureSettingsProvider.isUserPermissionGranted(SealControlPermissionType.SEAL_CONTROLS_V2)) {
                    api.createRemoveV2Action(it)
                } else {
                    api.createRemoveAction(it)
                }
            }

            processResponse(response)
        }

    /**
     * The mapped action is stored before the result is built, so if the insert throws, the caller
     * gets the exception and no result. The result copies the response's accompanying sheet
     * number, plus each seal's status, message and detailed status in response order.
     */
    private suspend fun processResponse(response: SealActionCreationResponse): DataSealActionCreationResult {
        val seal = SealActionCreationResponseToSealActionEntityMapper.invoke(response)

        sealActionDao.insertSealAction(seal)

        return DataSealActionCreationResult(
            accompanyingSheetNumber = response.accompanyingSheetNumber,
            sealStatuses = response.seals.map { status ->
                DataSealCreationStatus(
                    status = status.status,
                    message = status.message,
                    detailedStatus = status.detailedStatus,
                )
            },
        )
    }
}
