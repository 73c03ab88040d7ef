/*
 * Builds a domain ManualTask from a stored task with its attachments and items, the task's
 * comments, and the current user's profile. The invoke entry first assembles every field through
 * the shared type, priority, state, department, employee, promotion and comment mappers. It splits
 * the task's attachments into image URLs and other files by MIME type. It then runs
 * processRequirements on the finished task, which fills the mutable done-flags of Requirements
 * from the mapped items, comments and state, so it must come after construction; flags it never
 * reaches keep their false defaults.
 */
package ru.x5.mrm.manualTask.domain

import ru.x5.mrm.comments.domain.CommentsMapper
import ru.x5.mrm.core.model.Attachment
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.ManualTaskEntity
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.database.entities.wrapper.CommentWithAttachments
import ru.x5.mrm.database.entities.wrapper.ManualTaskItemWithCategory
import ru.x5.mrm.database.entities.wrapper.ManualTaskWithAttachments
import ru.x5.mrm.database.entities.wrapper.ProfileWithSchedules
import ru.x5.mrm.department.data.model.mapper.DataDepartmentMapper
import ru.x5.mrm.department.domain.model.mapper.DepartmentMapper
import ru.x5.mrm.domain.promotion.PromotionDataToPromotionMapper
import ru.x5.mrm.employee.data.mapper.DataEmployeeMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskPriorityMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskStateMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskTypeMapper
import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.mrm.task.common.domain.model.mapper.TaskEmployeeMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskPriorityMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskStateMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskTypeMapper

/**
 * Declared as a function type, so callers invoke the object directly like a function with the
 * three inputs.
 */
object ManualTaskMapper: (
    ManualTaskWithAttachments,
    List<CommentWithAttachments>,
    ProfileWithSchedules,
) -> ManualTask {

    /**
     * The comment list feeds both the task's mapped comments and, later, the commentary and
     * attachment done-checks.
     */
    override fun invoke(
        taskWithAttachments: ManualTaskWithAttachments,
        taskCommentEntities: List<CommentWithAttachments>,
        profileEntity: ProfileWithSchedules,
    ): ManualTask =
        taskWithAttachments.manualTaskEntity.let {
            // The creator is optional and becomes null when absent, while executor and department
            // are always mapped.
            ManualTask(
                id = it.id,
                name = it.name,
                type = TaskTypeMapper(
                    DataTaskTypeMapper(it.typeCode, it.typeName, it.typeDescription)
                ),
                createdAt = it.createdAt,
                deadLine = it.deadline,
                priority = TaskPriorityMapper(DataTaskPriorityMapper(it.priority)),
                fullDescription = it.fullDescription,
                shortDescription = it.shortDescription,
                state = TaskStateMapper(DataTaskStateMapper(it.state)),
                instruction = it.instruction,
                department = DepartmentMapper(DataDepartmentMapper(taskWithAttachments.departmentEntity), null),
                executor = TaskEmployeeMapper(DataEmployeeMapper(taskWithAttachments.employee)),
                creator = taskWithAttachments.creator?.let { employee ->
                    TaskEmployeeMapper(DataEmployeeMapper(employee))
                },
                userInfo = mapUserInfo(profileEntity.profile),
                attachments = mapAttachments(taskWithAttachments.attachments),
                photos = mapPhotos(taskWithAttachments.attachments),
                requirements = mapRequirements(it, taskWithAttachments.items),
                items = taskWithAttachments.items.map { item ->
                    with(item.manualTaskItemEntity) {
                        // The category name comes from the joined category wrapper rather than
                        // from the item entity itself.
                        TaskItem(
                            id = id,
                            name = name,
                            plu = plu,
                            categoryName = item.category.name,
                            sellingPrice = sellingPrice,
                            regularPrice = regularPrice,
                            promotion = PromotionDataToPromotionMapper(promotionData),
                            childCardPrice = childCardPrice,
                            stock = stock,
                            photos = Photos(photoThumbnail, photoFullSize),
                            unit = ProductUnit.of(unit),
                            manualTaskState = ManualTaskItemState.of(manualTaskState),
                            groupCode = groupCode
                        )
                    }
                },
                comments = CommentsMapper(taskCommentEntities),
                isAutoCloseable = it.isAutoCloseable

            ).also { task -> processRequirements(task) }
        }

    /**
     * Copies profile fields one to one; the stored photo field becomes userPhotoUrl.
     */
    private fun mapUserInfo(profileEntity: ProfileEntity): UserInfo =
        UserInfo(
            userId = profileEntity.id,
            username = profileEntity.username,
            firstName = profileEntity.firstName,
            lastName = profileEntity.lastName,
            middleName = profileEntity.middleName,
            userPhotoUrl = profileEntity.photo
        )

    /**
     * Item scanning is required exactly when the task has at least one item; the other three flags
     * come straight from the task entity.
     */
    private fun mapRequirements(
        taskEntity: ManualTaskEntity,
        items: List<ManualTaskItemWithCategory>
    ): Requirements =
        Requirements(
            isAttachmentRequired = taskEntity.isAttachmentRequired,
            isCommentaryRequired = taskEntity.isCommentaryRequired,
            isReviewRequired = taskEntity.isReviewRequired,
            isItemScanningRequired = items.isNotEmpty(),
        )

    /**
     * Mutates the Requirements instance held by the task in place; only flags whose requirement is
     * set are assigned, the rest stay false.
     */
    private fun processRequirements(task: ManualTask) {
        task.requirements.also { requirements ->
            if (requirements.isItemScanningRequired)
                // Scanning counts as done once no item has a null state, e.g. items with states
                // [set, null] give false, and an all-set list gives true.
                requirements.isDoneItemScanningRequired = task.items.none { it.manualTaskState == null }
            if (requirements.isCommentaryRequired) {
                requirements.isDoneCommentary =
                    // while the task is still open, only the executor's own comments count
                    if (task.state in arrayOf(TaskState.NEW, TaskState.PROGRESS, TaskState.REOPENED, TaskState.PAUSE)) {
                        // Matching is by username against the executor, so while open, comments
                        // written only by other people leave this false.
                        task.comments.any { it.employeeUserName == task.executor.username }
                    } else {
                        // In any other state, such as COMPLETED, a comment by anyone satisfies the
                        // requirement.
                        task.comments.isNotEmpty()
                    }
            }
            if (requirements.isAttachmentRequired)
                // Counts files and photos across all comments, not the task's own attachments; a
                // single photo on any comment is enough.
                requirements.isDoneAttachment = task.comments.sumOf {
                    it.attachments.size + it.photos.size
                } >= 1
            if (requirements.isReviewRequired) {
                // Review counts as done only in COMPLETED; every other state, including the open
                // ones, yields false.
                requirements.isDoneReview = (task.state == TaskState.COMPLETED)
            }
        }
    }

    /**
     * Keeps only MIME types starting with "image", e.g. image/png, and returns just their URLs;
     * this filter and the one below are exact complements, so each attachment lands in one list.
     */
    private fun mapPhotos(entities: List<AttachmentEntity>): List<String> =
        entities
            .filter { it.mimeType.startsWith("image") }
            .map { it.url }

    /**
     * Non-image attachments reuse the stored URL for both path and url.
     */
    private fun mapAttachments(entities: List<AttachmentEntity>): List<Attachment> =
        entities
            .filter { !it.mimeType.startsWith("image") }
            .map { Attachment(
                id = it.id,
                name = it.name,
                path = it.url,
                url = it.url,
                type = it.mimeType
            ) }

}
