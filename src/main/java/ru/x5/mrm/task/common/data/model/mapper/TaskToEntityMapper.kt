/*
 * Copies a TaskResponse into a TaskEntity row and passes most fields straight through. The
 * updatedAt and deadline strings are parsed with one fixed date-time pattern and then shifted to
 * the local time zone. The product list is stored only as its size. The creator field is stored as
 * creatorId.
 */
package ru.x5.mrm.task.common.data.model.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.mrm.database.entities.TaskEntity
import ru.x5.mrm.task.common.data.TaskResponse

/**
 * Implements the (TaskResponse) -> TaskEntity function type, so it can be passed wherever such a
 * mapper is expected.
 */
internal object TaskToEntityMapper : (TaskResponse) -> TaskEntity {

    /**
     * A null product list counts as zero products; the three required flags are false.
     */
    override operator fun invoke(response: TaskResponse): TaskEntity = TaskEntity(
        id = response.id,
        typeCode = response.typeCode,
        typeName = response.typeName,
        typeDescription = response.typeDescription,
        updatedAt = parse(response.updatedAt, DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z).withLocalTimeZone(),
        deadline = parse(response.deadline, DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z).withLocalTimeZone(),
        name = response.name,
        priority = response.priority,
        shortDescription = response.shortDescription,
        productsCount = response.products?.size ?: 0,
        departmentId = response.departmentId,
        state = response.state,
        creatorId = response.creator,
        assignedTo = response.assignedTo,
        isAttachmentRequired = false,
        isCommentRequired = false,
        isPositionCommentRequired = false,
    )
}
