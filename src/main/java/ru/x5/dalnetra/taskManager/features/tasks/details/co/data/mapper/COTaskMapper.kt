/*
 * Builds a FullCoTask domain object from a stored task with its attachments and items, a list of
 * task-level comments and the current user's profile. Scalar fields are copied, while type,
 * priority, state, department and employees go through shared mappers. Stored attachments are
 * split by MIME type into photo URLs and other attachments. Once the object is built,
 * processRequirements sets the requirement "done" flags on it in place, so it has to run after
 * items and comments are filled in.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.COTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.CoTaskWithAttachments
import ru.x5.dalnetra.aura.common.database.entities.ProfileEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ProfileWithSchedulesWrapper
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.Attachment
import ru.x5.dalnetra.aura.common.features.departments.data.mapper.DepartmentMapper
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhotoShort
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.taskComments.data.mapper.CommentsMapper
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.Comment
import ru.x5.dalnetra.aura.common.features.tasks.data.mapper.TaskPriorityMapper
import ru.x5.dalnetra.aura.common.features.tasks.data.mapper.TaskStateMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.COTaskItemState
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.FullCoTask
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.Requirements
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.TaskItem
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.UserInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.common.data.storage.mapper.TaskEntityToEmployeeMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.data.storage.mapper.TaskTypeWrapperMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper.PromotionDataToPromotionMapper

internal object COTaskMapper {
    /**
     * Every field of the result comes from the three arguments; creator and executor stay null
     * when the stored task has no such employee.
     */
    operator fun invoke(
        taskWithAttachments: CoTaskWithAttachments,
        taskCommentEntities: List<Comment>,
        profileEntity: ProfileWithSchedulesWrapper
    ): FullCoTask {
        val coTaskEntity = taskWithAttachments.coTaskEntity
        val fullCoTask = FullCoTask(
            id = coTaskEntity.id,
            name = coTaskEntity.name,
            type = TaskTypeWrapperMapper(
                coTaskEntity.typeCode,
                coTaskEntity.typeName,
                coTaskEntity.typeDescription
            ),
            createdAt = coTaskEntity.createdAt,
            deadLine = coTaskEntity.deadline,
            priority = TaskPriorityMapper(coTaskEntity.priority),
            fullDescription = coTaskEntity.fullDescription,
            shortDescription = coTaskEntity.shortDescription,
            state = TaskStateMapper(coTaskEntity.state),
            instruction = coTaskEntity.instruction,
            department = DepartmentMapper(taskWithAttachments.departmentEntity),
            creator = taskWithAttachments.creator?.let(TaskEntityToEmployeeMapper::invoke),
            executor = taskWithAttachments.employee?.let(TaskEntityToEmployeeMapper::invoke),
            userInfo = mapUserInfo(profileEntity.profile),
            attachments = mapAttachments(taskWithAttachments.attachments),
            photos = mapPhotos(taskWithAttachments.attachments),
            requirements = mapRequirements(coTaskEntity),
            items = taskWithAttachments.items.map {
                // Each stored item becomes one TaskItem. Only the first mapped comment is kept,
                // and the thumbnail and full-size photo are paired into one ProductPhotoShort.
                TaskItem(
                    id = it.coTaskItemEntity.id,
                    name = it.coTaskItemEntity.name,
                    plu = it.coTaskItemEntity.plu,
                    categoryName = it.category.name,
                    sellingPrice = it.coTaskItemEntity.sellingPrice,
                    regularPrice = it.coTaskItemEntity.regularPrice,
                    promotion = PromotionDataToPromotionMapper(it.coTaskItemEntity.promotionData),
                    childCardPrice = it.coTaskItemEntity.childCardPrice,
                    stock = it.coTaskItemEntity.stock,
                    photos = ProductPhotoShort(
                        thumbnail = it.coTaskItemEntity.photoThumbnail,
                        fullSize = it.coTaskItemEntity.photoFullSize
                    ),
                    unit = ProductUnit.of(it.coTaskItemEntity.unit),
                    manualTaskState = COTaskItemState.of(it.coTaskItemEntity.manualTaskState),
                    comment = CommentsMapper(it.commentsWithAttachments).firstOrNull(),
                    groupCode = it.coTaskItemEntity.groupCode
                )
            },
            comments = taskCommentEntities
        )
        // Mutates fullCoTask.requirements, so the returned object already carries the computed
        // done flags.
        processRequirements(fullCoTask)
        return fullCoTask
    }

    /**
     * The profile id is converted to Int with toInt().
     */
    private fun mapUserInfo(profileEntity: ProfileEntity): UserInfo = UserInfo(
        userId = profileEntity.id.toInt(),
        firstName = profileEntity.firstName,
        middleName = profileEntity.middleName,
        lastName = profileEntity.lastName,
        username = profileEntity.username,
        userPhotoUrl = profileEntity.photo,
    )

    /**
     * Copies only the required-flags and the minimum count; the done flags are set later by
     * processRequirements.
     */
    private fun mapRequirements(taskEntity: COTaskEntity) = Requirements(
        isAttachmentRequired = taskEntity.isAttachmentRequired,
        attachmentsMinCount = taskEntity.attachmentsMinCount,
        isCommentaryRequired = taskEntity.isCommentaryRequired,
        isPositionalCommentaryRequired = taskEntity.isPositionalCommentaryRequired,
        isItemScanningRequired = taskEntity.isItemScanningRequired
    )

    /**
     * Sets a done flag only when its requirement is on; the done flags of requirements that are
     * off are left untouched.
     */
    private fun processRequirements(task: FullCoTask) {
        if (task.requirements.isItemScanningRequired)
            // Done when no item lacks a manual state; with an empty item list, any is false, so
            // the flag becomes true.
            task.requirements.isDoneItemScanningRequired = !task.items.any { it.manualTaskState == null }
        if (task.requirements.isPositionalCommentaryRequired)
            // Same rule for per-item comments: every item must have a comment, and an empty list
            // counts as done.
            task.requirements.isDonePositionalCommentaryRequired = !task.items.any { it.comment == null }
        if (task.requirements.isCommentaryRequired)
            // Done when at least one task comment was written by a user whose username equals the
            // executor's.
            task.requirements.isDoneCommentaryRequired = task.comments.any { it.employeeUserName == task.executor?.username }
        if (task.requirements.isAttachmentRequired) {
            var attachmentsInUserComments = 0
            // Counts attachments plus photos over all comments, whoever wrote them. For example,
            // comments with 1 attachment and 2 photos and with 0 and 1 give 4, which meets a
            // minimum of 3.
            task.comments.forEach { attachmentsInUserComments += it.attachments.size + it.photos.size }
            task.requirements.isDoneAttachmentRequired = attachmentsInUserComments >= task.requirements.attachmentsMinCount
        }
    }

    /**
     * A MIME type such as "image/jpeg" counts as a photo. mapAttachments uses the opposite test,
     * so each entity ends up in exactly one list.
     */
    private fun mapPhotos(entities: List<AttachmentEntity>): List<String> =
        entities.filter { it.mimeType.startsWith("image") }.map { it.url }

    /**
     * Both path and url are set from the entity's url.
     */
    private fun mapAttachments(entities: List<AttachmentEntity>): List<Attachment> =
        entities.filter { !it.mimeType.startsWith("image") }
            .map { Attachment(
                id = it.id,
                name = it.name,
                path = it.url,
                url = it.url,
                type = it.mimeType
            ) }
}
