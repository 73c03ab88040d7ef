/*
 * Builds the domain ManualTask from a stored task with its attachments, items, comments and the
 * current user's profile. It reads the entity's columns into nested models and delegates shared
 * pieces to other mappers. It rebuilds the optional details block from flat columns, decoding
 * affordances from JSON. Once the task is assembled, processRequirements fills in the requirement
 * completion flags from that task's own state, items and comments. For that reason the
 * requirements are created first and only completed after construction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.mapper

import kotlinx.serialization.json.Json
import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.ManualTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.ProfileEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.CommentWithAttachments
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ManualTaskItemWithCategory
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ManualTaskWithAttachments
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.Attachment
import ru.x5.dalnetra.aura.common.features.departments.data.mapper.DepartmentMapper
import ru.x5.dalnetra.aura.common.features.products.data.mapper.PromoDataToPromotionMapper
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.taskComments.data.mapper.CommentsMapper
import ru.x5.dalnetra.aura.common.features.tasks.data.mapper.TaskPriorityMapper
import ru.x5.dalnetra.aura.common.features.tasks.data.mapper.TaskStateMapper
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.common.data.storage.mapper.TaskEntityToEmployeeMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.data.storage.mapper.TaskTypeWrapperMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto.ManualTaskAffordanceResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTaskAffordance
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTaskDetails
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTaskItemState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.Requirements
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.TaskItem
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.UserInfo

internal object ManualTaskMapper {

    operator fun invoke(
        taskWithAttachments: ManualTaskWithAttachments,
        taskCommentEntities: List<CommentWithAttachments>,
        profileEntity: ProfileEntity,
    ): ManualTask {

        val taskEntity = taskWithAttachments.manualTaskEntity

        val manualTaskDetails = with(taskEntity) {
            // Details exist only if at least one of the five detail columns is non-null. For
            // example, a task with only orderId set gets details with empty affordances, and a
            // task with all five null gets null details.
            if (
                receiptDocumentNumber != null ||
                palletNumber != null ||
                orderId != null ||
                closeTaskItemsPercent != null ||
                affordancesJson != null
            ) {
                ManualTaskDetails(
                    receiptDocumentNumber = receiptDocumentNumber,
                    palletNumber = palletNumber,
                    orderId = orderId,
                    closeTaskItemsPercent = closeTaskItemsPercent,
                    affordances = (
                        taskEntity.affordancesJson?.let {
                            // The column holds a JSON list as written by
                            // ManualTaskResponseToManualTaskEntityMapper. Malformed JSON makes
                            // decodeFromString throw, and the exception escapes invoke.
                            Json.decodeFromString<List<ManualTaskAffordanceResponse>>(it)
                        } ?: emptyList()
                    ).map {
                        ManualTaskAffordance(
                            name = it.name,
                            isEnabled = it.enable == true,
                            type = it.type,
                        )
                    }
                )
            } else null
        }

        return ManualTask(
            id = taskEntity.id,
            type = TaskTypeWrapperMapper(
                taskTypeCode = taskEntity.typeCode,
                taskTypeName = taskEntity.typeName,
                taskTypeDescription = taskEntity.typeDescription,
            ),
            createdAt = taskEntity.createdAt,
            deadLine = taskEntity.deadline,
            priority = TaskPriorityMapper(taskEntity.priority),
            fullDescription = taskEntity.fullDescription,
            shortDescription = taskEntity.shortDescription,
            state = TaskStateMapper(taskEntity.state),
            instruction = taskEntity.instruction,
            department = taskWithAttachments.departmentEntity?.let { DepartmentMapper(it) },
            name = taskEntity.name,
            executor = taskWithAttachments.employee?.let { TaskEntityToEmployeeMapper(it) },
            creator = taskWithAttachments.creator?.let { TaskEntityToEmployeeMapper(it) },
            userInfo = mapUserInfo(profileEntity),
            attachments = mapAttachments(
                taskWithAttachments.attachments
            ),
            photos = mapPhotos(
                taskWithAttachments.attachments
            ),
            requirements = mapRequirements(
                taskEntity,
                taskWithAttachments.items
            ),
            comments = CommentsMapper(taskCommentEntities),
            items = taskWithAttachments.items.map {
                // Each item row carries its category, whose name is copied onto the item.
                val taskItem = it.manualTaskItemEntity

                TaskItem(
                    id = taskItem.id,
                    name = taskItem.name,
                    plu = taskItem.plu,
                    categoryName = it.category.name,
                    sellingPrice = taskItem.sellingPrice,
                    regularPrice = taskItem.regularPrice,
                    promotion = PromoDataToPromotionMapper(taskItem.promotionData),
                    childCardPrice = taskItem.childCardPrice,
                    stock = taskItem.stock,
                    photos = ProductPhoto(
                        plu = taskItem.plu,
                        url = taskItem.photoFullSize,
                        photoFullSize = taskItem.photoFullSize,
                        photoThumbnail = taskItem.photoThumbnail,
                    ),
                    unit = ProductUnit.of(taskItem.unit),
                    manualTaskState = ManualTaskItemState.of(taskItem.manualTaskState),
                    groupCode = taskItem.groupCode
                )
            },
            isAutoCloseable = taskEntity.isAutoCloseable,
            responseType = taskEntity.responseType,
            details = manualTaskDetails,
        ).apply {
            // Runs after construction because the completion checks read the mapped items,
            // comments, state and executor, which exist only on the finished task.
            processRequirements(this)
        }
    }

    /**
     * Copies the signed-in user's profile, so every task mapped with the same profile carries the
     * same user info.
     */
    private fun mapUserInfo(profileEntity: ProfileEntity) =
        UserInfo(
            userId = profileEntity.id,
            username = profileEntity.username,
            firstName = profileEntity.firstName,
            lastName = profileEntity.lastName,
            middleName = profileEntity.middleName,
            userPhotoUrl = profileEntity.photo,
        )


    /**
     * Item scanning is required exactly when the task has at least one item. The other three flags
     * are copied from the entity.
     */
    private fun mapRequirements(
        taskEntity: ManualTaskEntity,
        items: List<ManualTaskItemWithCategory>,
    ) = Requirements(
        isAttachmentRequired = taskEntity.isAttachmentRequired,
        isCommentaryRequired = taskEntity.isCommentaryRequired,
        isItemScanningRequired = items.isNotEmpty(),
        isReviewRequired = taskEntity.isReviewRequired
    )

    /**
     * Sets a completion flag only for requirements that are switched on. Flags for requirements
     * that are off are left untouched.
     */
    private fun processRequirements(task: ManualTask) {
        if (task.requirements.isItemScanningRequired)
            // Scanning counts as done when no item still has a null state. For example, items with
            // states A, null and B give false. This branch runs only for a non-empty list, so it
            // never sees an empty one.
            task.requirements.isDoneItemScanningRequired =
                task.items.any { it.manualTaskState == null }.not()

        if (task.requirements.isCommentaryRequired)
            // While the task is open (NEW, PROGRESS, REOPENED or PAUSE), only a comment whose
            // author username equals the executor's counts. If there is no executor, the compared
            // value is null. In any other state, any comment satisfies the requirement.
            task.requirements.isDoneCommentary = when (task.state) {
                in listOf(
                    TaskState.NEW,
                    TaskState.PROGRESS,
                    TaskState.REOPENED,
                    TaskState.PAUSE
                ) -> task.comments.any { comment ->
                    comment.employeeUserName == task.executor?.username
                }

                else -> {
                    task.comments.isNotEmpty()
                }
            }

        if (task.requirements.isAttachmentRequired) {
            // Counts files and photos on comments from any author. The task's own attachments are
            // not counted. For example, one comment with no files and two photos gives 2, which
            // marks the requirement done.
            val attachmentsInUserComments = task.comments.sumOf { it.attachments.size + it.photos.size }
            task.requirements.isDoneAttachment = (attachmentsInUserComments >= 1)
        }

        if (task.requirements.isReviewRequired) {
            // Review is done only in COMPLETED. Every other state, including any other terminal
            // one, gives false.
            task.requirements.isDoneReview = task.state == TaskState.COMPLETED
        }
    }


    /**
     * Entities whose MIME type starts with "image" become plain photo URLs. mapAttachments takes
     * exactly the complement, so each entity lands in one list only.
     */
    private fun mapPhotos(entities: List<AttachmentEntity>) =
        entities.filter {
            it.mimeType.startsWith("image")
        }.map {
            it.url
        }

    private fun mapAttachments(entities: List<AttachmentEntity>) =
        entities.filterNot {
            it.mimeType.startsWith("image")
        }.map {
            // The URL fills both url and path.
            Attachment(
                id = it.id,
                name = it.name,
                url = it.url,
                type = it.mimeType,
                path = it.url,
            )
        }
}
