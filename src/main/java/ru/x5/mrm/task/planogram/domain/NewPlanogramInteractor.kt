/*
 * Sits between the planogram repository and its callers. Tasks arrive as a flow of domain tasks
 * built with the user's lite-planogram permission flag, and state, position, photo and local-item
 * changes are passed on to the repository. Loading a task also checks each position's selling
 * price against its state and sends one batched update that moves positions into or out of the
 * zero-price states. A scanned barcode is turned into a product whose price-tag action follows the
 * verification status reported by the repository.
 */
package ru.x5.mrm.task.planogram.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.model.TaskItemPlanogramState
import ru.x5.mrm.gk.helper.PriceTagActionType
import ru.x5.mrm.gk.model.priceCheck.VerificationStatus
import ru.x5.mrm.task.planogram.data.NewPlanogramRepository
import ru.x5.mrm.task.planogram.data.api.request.ChangePositionRequest
import ru.x5.mrm.task.planogram.domain.model.GkProduct
import ru.x5.mrm.task.planogram.domain.model.Task
import ru.x5.mrm.userPermission.permissions.task.planogram.PlanogramTaskPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

class NewPlanogramInteractor(
    private val repository: NewPlanogramRepository,
    private val userPermissionProvider: UserPermissionProvider
) {

    /**
     * Null emissions are dropped. The permission is read again on each emission, so a change in
     * permission takes effect with the next task update.
     */
    fun subscribeOnTask(taskId: String): Flow<Task> = repository.subscribeOnTask(taskId)
        .filterNotNull()
        .map {
            TaskMapper(
                it,
                userPermissionProvider.isUserPermissionGranted(
                    PlanogramTaskPermissionType.PLANOGRAM_TASK_LITE
                )
            )
        }

    suspend fun loadTask(taskId: String) {
        // Additional info is matched to each position by itemId, and the first match wins. A
        // position with no matching entry, or whose selling price is null, gets no update request.
        val (taskWrapper, additionalInfoEntities) = repository.loadTask(taskId)

        val positionsForUpdateState = mutableListOf<ChangePositionRequest>()

        taskWrapper.positionEntities.forEach { position ->
            val additionalInfoEntity = additionalInfoEntities.find { itemInfo ->
                itemInfo.itemId == position.itemId
            }
            val sellingPrice = additionalInfoEntity?.sellingPrice

            if (sellingPrice != null) {
                val state = position.state
                // A zero or negative price demotes the position. For example, price 0 with state
                // PRODUCT_PRICE_TAG_DONE gives a ZERO_PRICE request, and the same price with
                // PUT_LABEL gives ZERO_PRICE_AFTER_PUT_LABEL. States in neither list produce no
                // request.
                if (sellingPrice <= 0) {
                    //Низведение статуса до ZERO_PRICE / ZERO_PRICE_AFTER_PUT_LABEL
                    when (state) {
                        in listOf(
                            TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG.id,
                            TaskItemPlanogramState.PRODUCT_PRICE_TAG_DONE.id,
                            TaskItemPlanogramState.INVALID_PRICE_TAG.id
                        ) -> {
                            positionsForUpdateState.add(
                                ChangePositionRequest(
                                    id = position.id,
                                    status = TaskItemPlanogramState.ZERO_PRICE.id
                                )
                            )
                        }

                        in listOf(
                            TaskItemPlanogramState.PUT_LABEL.id,
                            TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL.id,
                            TaskItemPlanogramState.LABEL_PRICE_TAG_DONE.id,
                            TaskItemPlanogramState.INVALID_PRICE_TAG_AFTER_PUT_LABEL.id
                        ) -> {
                            positionsForUpdateState.add(
                                ChangePositionRequest(
                                    id = position.id,
                                    status = TaskItemPlanogramState.ZERO_PRICE_AFTER_PUT_LABEL.id
                                )
                            )
                        }
                    }
                } else {
                    //Повышение статуса  PRINT_PUT_SCAN_PRICE_TAG / PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL
                    when (state) {
                        // A positive price only promotes positions that are in one of the two
                        // zero-price states. For example, price 99.9 with
                        // ZERO_PRICE_AFTER_PUT_LABEL gives
                        // PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL, and all other states are left
                        // as they are.
                        TaskItemPlanogramState.ZERO_PRICE.id -> {
                            positionsForUpdateState.add(
                                ChangePositionRequest(
                                    id = position.id,
                                    status = TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG.id
                                )
                            )
                        }

                        TaskItemPlanogramState.ZERO_PRICE_AFTER_PUT_LABEL.id -> {
                            positionsForUpdateState.add(
                                ChangePositionRequest(
                                    id = position.id,
                                    status = TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL.id
                                )
                            )
                        }
                    }
                }
            }
        }

        // The repository is called only when at least one position needs a new state, and every
        // such change goes in a single call.
        if (positionsForUpdateState.isEmpty()) {
            return
        } else {
            repository.changePosition(
                taskId = taskId,
                changePositionRequests = positionsForUpdateState
            )
        }
    }

    suspend fun changeTaskState(
        taskId: String,
        newState: StateType,
        comment: String? = null,
        isForce: Boolean? = null
    ) {
        // The state is sent as the enum constant's name lower-cased through toDefaultLowerCase.
        // The comment and isForce are passed through unchanged and are null unless the caller
        // supplies them.
        repository.changeTaskState(
            taskId = taskId,
            state = newState.name.toDefaultLowerCase(),
            comment = comment,
            isForce = isForce
        )
    }

    suspend fun changePositionState(
        taskId: String,
        itemId: String,
        planogramState: TaskItemPlanogramState
    ) {

        // The arguments are positional, so itemId fills the request's id field, the same field
        // loadTask fills with the position id.
        val changeItemRequest = ChangePositionRequest(itemId, planogramState.id)
        repository.changePosition(taskId, listOf(changeItemRequest))
    }

    suspend fun getProductFromGK(scannedBarCode: String): GkProduct =
        repository.getProductFromGk(scannedBarCode).let {
            // A null product, or any verification status other than the two handled here, gives a
            // null price-tag action.
            val priceTagActionType = when (it?.verificationStatus) {
                VerificationStatus.PRICE_TAG_CORRECT -> PriceTagActionType.NOTHING
                VerificationStatus.PRICE_TAG_INCORRECT -> PriceTagActionType.CHANGE
                else -> null
            }

            // A GkProduct is returned even when the repository finds nothing, in which case every
            // field is null.
            GkProduct(
                it?.article,
                it?.fullName,
                it?.merchandiseGroupUI2Name,
                it?.unitOfMeasureCode,
                it?.stock,
                it?.sellingPrice,
                priceTagActionType
            )
        }

    suspend fun addSegmentPhoto(taskId: String, segmentNumber: Int, photos: List<String>) {
        repository.addSegmentPhotos(taskId, segmentNumber, photos)
    }

    suspend fun deleteSegmentPhoto(taskId: String, segmentNumber: Int, photoUrl: String) {
        // The single URL is wrapped in a one-element list because the repository takes a list of
        // photos to delete.
        repository.deleteSegmentPhoto(taskId, segmentNumber, listOf(photoUrl))
    }

    suspend fun addLocalItem(
        taskId: String,
        localItem: GkProduct,
        segmentNumber: Int?,
        shelfNumber: Int?,
        previousPositionId: String?
    ) {
        // The nullable segment, shelf and previous-position values are forwarded as they are, with
        // no defaults filled in here.
        repository.addLocalItem(
            taskId,
            localItem,
            segmentNumber,
            shelfNumber,
            previousPositionId
        )
    }
}
