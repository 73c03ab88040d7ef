/*
 * Builds a FullCoTask from a stored task wrapper, the task-level comments and the current user's
 * profile. invoke maps the task fields through the shared type, priority, state, department and
 * employee mappers. It splits the task's attachments by MIME type into photo URLs and other files,
 * and copies each item row into a TaskItem. Only after the whole object exists does
 * processRequirements fill in the done flags, because they read the mapped items, comments and
 * user info.
 */
package ru.x5.mrm.coTask.domain

import ru.x5.mrm.comments.domain.CommentsMapper
import ru.x5.mrm.core.model.Attachment
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.COTaskEntity
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.database.entities.wrapper.CoTaskWithAttachments
import ru.x5.mrm.database.entities.wrapper.CommentWithAttachments
import ru.x5.mrm.database.entities.wrapper.ProfileWithSchedules
import ru.x5.mrm.department.data.model.mapper.DataDepartmentMapper
import ru.x5.mrm.department.domain.model.mapper.DepartmentMapper
import ru.x5.mrm.domain.promotion.PromotionDataToPromotionMapper
import ru.x5.mrm.employee.data.mapper.DataEmployeeMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskPriorityMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskStateMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskTypeMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskEmployeeMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskPriorityMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskStateMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskTypeMapper

/**
 * Stateless singleton implementing Function3, so callers write COTaskMapper(task, comments,
 * profile) with arguments in that order.
 */
object COTaskMapper : Function3<CoTaskWithAttachments, List<CommentWithAttachments>, ProfileWithSchedules, FullCoTask> {

    override fun invoke(
        taskWithAttachments: CoTaskWithAttachments,
        taskCommentEntities: List<CommentWithAttachments>,
        profileEntity: ProfileWithSchedules,
    ): FullCoTask {
        // Inside with, unqualified names such as id and state read the task entity, and the this
        // passed to mapRequirements is that entity, not the wrapper.
        val task = with(taskWithAttachments.coTaskEntity) {
            FullCoTask(
                id = id,
                type = TaskTypeMapper(
                    DataTaskTypeMapper(typeCode, typeName, typeDescription)
                ),
                createdAt = createdAt,
                deadLine = deadline,
                priority = TaskPriorityMapper(
                    DataTaskPriorityMapper(priority)
                ),
                fullDescription = fullDescription,
                shortDescription = shortDescription,
                state = TaskStateMapper(
                    DataTaskStateMapper(state)
                ),
                instruction = instruction,
                department = DepartmentMapper(
                    DataDepartmentMapper(taskWithAttachments.departmentEntity),
                    null
                ),
                name = name,
                executor = TaskEmployeeMapper(
                    DataEmployeeMapper(taskWithAttachments.employee)
                ),
                creator = taskWithAttachments.creator?.let {
                    // The creator is optional, so creator stays null when none is linked.
                    TaskEmployeeMapper(
                        DataEmployeeMapper(it)
                    )
                },
                userInfo = mapUserInfo(profileEntity.profile),
                attachments = mapAttachments(taskWithAttachments.attachments),
                photos = mapPhotos(taskWithAttachments.attachments),
                requirements = mapRequirements(this),
                items = taskWithAttachments.items.map { item ->
                    TaskItem(
                        id = item.coTaskItemEntity.id,
                        name = item.coTaskItemEntity.name,
                        plu = item.coTaskItemEntity.plu,
                        categoryName = item.category.name,
                        sellingPrice = item.coTaskItemEntity.sellingPrice,
                        regularPrice = item.coTaskItemEntity.regularPrice,
                        promotion = PromotionDataToPromotionMapper(item.coTaskItemEntity.promotionData),
                        childCardPrice = item.coTaskItemEntity.childCardPrice,
                        stock = item.coTaskItemEntity.stock,
                        photos = Photos(
                            thumbnail = item.coTaskItemEntity.photoThumbnail,
                            fullSize = item.coTaskItemEntity.photoFullSize
                        ),
                        unit = ProductUnit.of(item.coTaskItemEntity.unit),
                        manualTaskState = COTaskItemState.of(item.coTaskItemEntity.manualTaskState),
                        groupCode = item.coTaskItemEntity.groupCode,
                        comment = CommentsMapper(item.commentsWithAttachments).firstOrNull()
                    )
                },
                comments = CommentsMapper(taskCommentEntities)
            )
        }
        // Must run after construction because it reads task.items, task.comments and
        // task.userInfo; it writes the done flags into the returned task's Requirements object.
        task.processRequirements()

        return task
    }

    private fun mapUserInfo(profileEntity: ProfileEntity): UserInfo {
        return UserInfo(
            userId = profileEntity.id,
            username = profileEntity.username,
            lastName = profileEntity.lastName,
            firstName = profileEntity.firstName,
            middleName = profileEntity.middleName,
            userPhotoUrl = profileEntity.photo,
        )
    }

    /**
     * Copies only the requirement switches; the matching done flags are set later by
     * processRequirements.
     */
    private fun mapRequirements(taskEntity: COTaskEntity): Requirements {
        return Requirements(
            isAttachmentRequired = taskEntity.isAttachmentRequired,
            attachmentsMinCount = taskEntity.attachmentsMinCount,
            isCommentaryRequired = taskEntity.isCommentaryRequired,
            isPositionalCommentaryRequired = taskEntity.isPositionalCommentaryRequired,
            isItemScanningRequired = taskEntity.isItemScanningRequired,
        )
    }

    // Marks each required step as done based on the current items and comments
    private fun FullCoTask.processRequirements() {
        // Each check runs only when its requirement is on; done flags for requirements that are
        // off are left as Requirements holds them.
        if (requirements.isItemScanningRequired) {
            // Done when every item has a manual state. An unknown state id maps to null through
            // COTaskItemState.of and counts as unscanned. With items [CHECKED, null] this is
            // false; with no items at all it is true.
            requirements.isDoneItemScanningRequired = items.any { it.manualTaskState == null }.not()
        }
        if (requirements.isPositionalCommentaryRequired) {
            // An item's comment is the first of its mapped comments, so any item without comments
            // makes this false.
            requirements.isDonePositionalCommentaryRequired = items.any { it.comment == null }.not()
        }
        if (requirements.isCommentaryRequired) {
            // Done when at least one task-level comment has an author username equal to the
            // current user's; item comments are not counted.
            requirements.isDoneCommentaryRequired = comments.any { it.employeeUserName == userInfo.username }
        }
        if (requirements.isAttachmentRequired) {
            // Counts files on task-level comments only, not the task's own attachments. For
            // example, comments holding (1 attachment, 2 photos) and (0, 1) give 4, which meets a
            // minimum of 4.
            requirements.isDoneAttachmentRequired =
                comments.sumOf { it.attachments.size + it.photos.size } >= requirements.attachmentsMinCount
        }
    }

    /**
     * A MIME type such as image/png puts the entry here.
     */
    private fun mapPhotos(entities: List<AttachmentEntity>): List<String> =
        entities.filter { it.mimeType.startsWith("image") }.map { it.url }

    /**
     * Keeps the complement of mapPhotos, so each attachment entity lands in exactly one list; path
     * and url both take the entity's url.
     */
    private fun mapAttachments(entities: List<AttachmentEntity>): List<Attachment> =
        entities.filter { it.mimeType.startsWith("image").not() }
            .map {
                Attachment(
                    id = it.id,
                    name = it.name,
                    path = it.url,
                    url = it.url,
                    type = it.mimeType,
                )
            }
}
