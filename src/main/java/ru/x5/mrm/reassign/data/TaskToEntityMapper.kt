/*
 * Converts a decoded TaskResponse into a TaskEntity row as a function object, so it can be passed
 * wherever a (TaskResponse) -> TaskEntity is expected. Most fields copy across unchanged, creator
 * is renamed to creatorId, and the item list is reduced to a count.
 */
package ru.x5.mrm.reassign.data

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.mrm.database.entities.TaskEntity

/**
 * Maps a server task to its database row. The three required flags are always false, since the
 * response carries none of them.
 */
object TaskToEntityMapper : (TaskResponse) -> TaskEntity {

    /**
     * Both timestamps go through the same parse pattern and are then shifted to the local time
     * zone. A null items list counts as zero, so items=null and an empty list both store
     * productsCount 0, while three items store 3.
     */
    override fun invoke(response: TaskResponse): TaskEntity =
        TaskEntity(
            id = response.id,
            typeCode = response.typeCode,
            typeName = response.typeName,
            typeDescription = response.typeDescription,
            priority = response.priority,
            shortDescription = response.shortDescription,
            name = response.name,
            updatedAt = response.updatedAt
                .parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
                .withLocalTimeZone(),
            deadline = response.deadline
                .parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
                .withLocalTimeZone(),
            productsCount = response.products?.size ?: 0,
            assignedTo = response.assignedTo,
            departmentId = response.departmentId,
            state = response.state,
            creatorId = response.creator,
            isAttachmentRequired = false,
            isCommentRequired = false,
            isPositionCommentRequired = false
        )
}
