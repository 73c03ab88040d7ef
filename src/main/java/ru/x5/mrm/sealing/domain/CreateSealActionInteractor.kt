/*
 * Sends seal install, remove and issue actions to the creation repository and folds the results it
 * gets back into one result for the caller, where a set of statuses counts as success. Photos are
 * mapped to the data model before sending, except for issue actions, which carry none. Separate
 * calls run a DC install with no result check, store an action in the pending repository, and find
 * the sheet number of earlier issue actions for given seals. The success set depends on a user
 * permission that is read once, when the interactor is built.
 */
package ru.x5.mrm.sealing.domain

import ru.x5.mrm.data.repository.action.SealActionRepository
import ru.x5.mrm.data.repository.action.create.CreateSealActionRepository
import ru.x5.mrm.data.repository.action.pending.PendingSealActionRepository
import ru.x5.mrm.sealing.domain.mapper.DataSealActionCreationResultToSealActionCreationResultMapper
import ru.x5.mrm.sealing.domain.mapper.SealActionDetailsToDataPendingSealActionMapper
import ru.x5.mrm.sealing.domain.mapper.SealActionPhotoToDataSealActionPhotoMapper
import ru.x5.mrm.sealing.domain.model.SealActionCreationResult
import ru.x5.mrm.sealing.domain.model.SealActionDetails
import ru.x5.mrm.sealing.domain.model.SealActionPhoto
import ru.x5.mrm.sealing.domain.model.SealActionStatus
import ru.x5.mrm.sealing.domain.model.SealActionType
import ru.x5.mrm.userPermission.permissions.sealControl.SealControlPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

class CreateSealActionInteractor(
    private val repository: SealActionRepository,
    private val pendingSealActionRepository: PendingSealActionRepository,
    private val createSealActionRepository: CreateSealActionRepository,
    private val featureSettingsProvider: UserPermissionProvider
) {

    /**
     * Statuses that are not treated as a failure. The list is built once per instance, so
     * INSTALL_ANOTHER_STORE is accepted only if SEAL_CONTROLS_V2 was granted at construction, and
     * a later change to that permission is not seen.
     */
    private val positiveStatuses = buildList {
        add(SealActionStatus.OK)
        add(SealActionStatus.SEAL_CYCLE_NOT_FINISHED)
        add(SealActionStatus.PRODUCT_NOT_FOUND)
        if (featureSettingsProvider.isUserPermissionGranted(SealControlPermissionType.SEAL_CONTROLS_V2)) {
            add(SealActionStatus.INSTALL_ANOTHER_STORE)
        }
    }

    /**
     * When the mapped results are empty or all positive, this returns a plain OK with only the
     * sheet number, with no message or detailed status.
     */
    suspend fun createSealAction(
        action: SealActionDetails,
        photos: List<SealActionPhoto>
    ): SealActionCreationResult {
        // The sheet number from this result is used for the fallback OK below. For example, mapped
        // statuses [OK, PRODUCT_NOT_FOUND] give a plain OK. Statuses [OK, X, Y], with X outside
        // positiveStatuses, return X's result along with its message and detailed status.
        val creationResult =
            when (action.type) {
                SealActionType.INSTALL -> createSealActionRepository.createInstallAction(
                    accompanyingSheetNumber = action.accompanyingSheetNumber,
                    sealNumbers = action.sealNumbers,
                    isEmptyBody = action.isEmptyBody,
                    photos = photos.map(SealActionPhotoToDataSealActionPhotoMapper)
                )

                SealActionType.REMOVE -> createSealActionRepository.createRemoveAction(
                    accompanyingSheetNumber = action.accompanyingSheetNumber,
                    sealNumbers = action.sealNumbers,
                    isEmptyBody = action.isEmptyBody,
                    photos = photos.map(SealActionPhotoToDataSealActionPhotoMapper)
                )

                // Issue actions send neither the empty-body flag nor photos, so any photos passed
                // in are dropped here.
                SealActionType.ISSUE -> createSealActionRepository.createIssueAction(
                    accompanyingSheetNumber = action.accompanyingSheetNumber,
                    sealNumbers = action.sealNumbers
                )
            }

        // The first result with a non-positive status wins; otherwise the action is considered successful
        return DataSealActionCreationResultToSealActionCreationResultMapper(creationResult)
            .find { it.status !in positiveStatuses }
            ?: SealActionCreationResult(
                accompanyingSheetNumber = creationResult.accompanyingSheetNumber,
                status = SealActionStatus.OK,
                message = null,
                detailedStatus = null
            )
    }

    /**
     * Sends the same fields as an install, but through createDcInstallAction. Whatever the
     * repository returns is not mapped or checked, and any exception it throws propagates to the
     * caller.
     */
    suspend fun createDcSealActionInstall(
        sealAction: SealActionDetails,
        photos: List<SealActionPhoto>
    ) {
        createSealActionRepository.createDcInstallAction(
            accompanyingSheetNumber = sealAction.accompanyingSheetNumber,
            sealNumbers = sealAction.sealNumbers,
            isEmptyBody = sealAction.isEmptyBody,
            photos = photos.map(SealActionPhotoToDataSealActionPhotoMapper)
        )
    }

    /**
     * Maps the details to the pending data model and hands them to the pending repository; nothing
     * goes to the creation repository here.
     */
    suspend fun savePendingSealAction(sealAction: SealActionDetails) {
        pendingSealActionRepository.savePendingSealAction(
            SealActionDetailsToDataPendingSealActionMapper(sealAction)
        )
    }

    /**
     * Searches only ISSUE actions, matched by the type's value. Returns the sheet number of the
     * first match, or null when nothing is found.
     */
    suspend fun findAccompanyingSheetBySeals(sealNumbers: List<String>): String? =
        repository.findSealActions(
            sealNumbers = sealNumbers,
            actionTypes = listOf(SealActionType.ISSUE.value)
        ).firstOrNull()?.accompanyingSheetNumber
}
