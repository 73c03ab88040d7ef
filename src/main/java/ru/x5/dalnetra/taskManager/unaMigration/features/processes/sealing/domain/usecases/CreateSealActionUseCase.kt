/*
 * Creates a seal action through the repository call that matches its type, then reduces the reply
 * to a single result. The reply is mapped to a list of per-item results. The first result whose
 * status is outside an accepted set is returned; if there is none, a synthetic OK result is
 * returned. The accepted set is built once, on first use, and depends on a permission check.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases

import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.mapper.DataSealActionCreationResultToSealActionCreationResultMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.mapper.SealActionPhotoToDataSealActionPhotoMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionCreationResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionDetails
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionPhoto
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.repository.CreateSealActionRepository

@Deprecated("")
class CreateSealActionUseCase(
    private val createSealActionRepository: CreateSealActionRepository,
    private val hasPermissionUseCase: HasPermissionUseCase
) {
    suspend operator fun invoke(action: SealActionDetails, photos: List<SealActionPhoto>): SealActionCreationResult {
        val response = when (action.type) {
            // Install and remove pass photos converted to data photos. Issue sends only the sheet
            // number and seals, so any photos given are not sent.
            SealActionType.INSTALL -> createSealActionRepository.createInstallAction(
                    action.accompanyingSheetNumber,
                    action.sealNumbers,
                    action.isEmptyBody,
                    photos.map(SealActionPhotoToDataSealActionPhotoMapper::invoke)
            )
            SealActionType.REMOVE -> createSealActionRepository.createRemoveAction(
                    action.accompanyingSheetNumber,
                    action.sealNumbers,
                    action.isEmptyBody,
                    photos.map(SealActionPhotoToDataSealActionPhotoMapper::invoke)
            )
            SealActionType.ISSUE -> createSealActionRepository.createIssueAction(
                action.accompanyingSheetNumber,
                action.sealNumbers
            )
        }
        // Example: mapped statuses [OK, PRODUCT_NOT_FOUND] are all accepted, giving OK with the
        // reply's sheet number and two nulls. [OK, INSTALL_ANOTHER_STORE] returns the second entry
        // unless the user holds SEAL_CONTROLS_V2.
        return response
            .let(DataSealActionCreationResultToSealActionCreationResultMapper::invoke)
            .firstOrNull { it.status !in positiveStatuses }
            ?: SealActionCreationResult(
                response.accompanyingSheetNumber,
                SealActionStatus.OK,
                null,
                null
            )
    }

    // Permission lookup is suspending, so the lazy initializer blocks on it once.
    private val positiveStatuses: List<SealActionStatus> by lazy {
        // Because of lazy, the permission is read once per use case instance, and a later change
        // of permission does not alter the set.
        runBlocking {
            mutableListOf(
                SealActionStatus.OK,
                SealActionStatus.SEAL_CYCLE_NOT_FINISHED,
                SealActionStatus.PRODUCT_NOT_FOUND
            ).apply {
                // The permission is given as a string literal that matches
                // SealControlPermissionType.SEAL_CONTROLS_V2, so renaming that entry does not
                // change this check.
                if (hasPermissionUseCase("SEAL_CONTROLS_V2")) {
                    add(SealActionStatus.INSTALL_ANOTHER_STORE)
                }
            }
        }
    }
}
