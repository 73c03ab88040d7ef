/*
 * Turns one task response from the server into a wrapper that holds the task's database entity
 * plus its comment entities and attachment wrappers. Comment mapping is handed to the comments
 * mapper, whose pair supplies comments as first and attachments as second. Both timestamps are
 * parsed with the same microsecond-precision pattern and shifted to the local time zone, and the
 * state is stored upper-cased.
 */
package ru.x5.mrm.regularTasks.data

import ru.x5.mrm.comments.data.ResponseToCommentEntityWithAttachmentsMapper
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.toDefaultUpperCase
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.mrm.database.entities.RegularTaskEntity
import ru.x5.mrm.regularTasks.data.model.RegularTaskEntityWrapper
import ru.x5.mrm.regularTasks.data.model.TaskResponse

/**
 * As an object implementing the function type, it is called like a function, as loadTask does,
 * with no instance to create.
 */
object ResponseToRegularTaskEntityWrapperMapper : (TaskResponse) -> RegularTaskEntityWrapper {
    override operator fun invoke(response: TaskResponse): RegularTaskEntityWrapper {

        val commentWithAttachments = ResponseToCommentEntityWithAttachmentsMapper(response.comments)

        return RegularTaskEntityWrapper(
            regularTaskEntity = RegularTaskEntity(
                id = response.id,
                type = response.typeCode,
                deadline = response.deadline.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z).withLocalTimeZone(),
                updatedAt = response.updatedAt.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z).withLocalTimeZone(),
                name = response.name,
                priority = response.priority,
                shortDescription = response.shortDescription,
                fullDescription = response.fullDescription,
                departmentId = response.department,
                state = response.state.toDefaultUpperCase(),
                creatorId = response.creator,
                assignedTo = response.assignedTo,
                instruction = response.instruction,
            ),
            commentEntities = commentWithAttachments.first,
            attachmentWrappers = commentWithAttachments.second
        )
    }
}
