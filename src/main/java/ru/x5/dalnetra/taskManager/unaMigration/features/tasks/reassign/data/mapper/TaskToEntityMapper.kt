package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.mapper

import kotlinx.datetime.format.DateTimeComponents
import ru.x5.dalnetra.aura.common.database.entities.TaskEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.api.model.TaskResponse

internal object TaskToEntityMapper {

    /**
     * Dates are parsed as in TaskMapper, so cached and domain times agree. Only the product count
     * is stored, and it is 0 when products is null. name stays nullable here.
     */
    operator fun invoke(response: TaskResponse) = TaskEntity(
        id = response.id,
        typeCode = response.typeCode,
        typeName = response.typeName,
        typeDescription = response.typeDescription,
        updatedAt = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(response.updatedAt).toLocalDateTime(),
        deadline = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(response.deadline).toLocalDateTime(),
        priority = response.priority,
        shortDescription = response.shortDescription,
        productsCount = response.products?.size ?: 0,
        departmentId = response.departmentId,
        state = response.state,
        assignedTo = response.assignedTo,
        creatorId = response.creator,
        name = response.name,
        // The reassign response carries no requirement flags
        isAttachmentRequired = false,
        isCommentRequired = false,
        isPositionCommentRequired = false,
    )
}
