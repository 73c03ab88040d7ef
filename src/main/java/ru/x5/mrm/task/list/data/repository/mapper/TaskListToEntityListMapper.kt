/*
 * Converts task responses from the API into database task entities, producing one entity per
 * response in the same order. The update time and deadline strings are parsed with one fixed
 * timestamp pattern and shifted to the local time zone before storage. Absent requirement flags
 * default to false, and the response's itemsCount is stored as productsCount.
 */
package ru.x5.mrm.task.list.data.repository.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.mrm.database.entities.TaskEntity
import ru.x5.mrm.task.list.data.api.response.TaskResponse

internal object TaskListToEntityListMapper : (List<TaskResponse>) -> List<TaskEntity> {

    override fun invoke(responseList: List<TaskResponse>): List<TaskEntity> {
        // An empty response list yields an empty entity list.
        val entitiesList: MutableList<TaskEntity> = mutableListOf()
        responseList.forEach { response ->
            entitiesList.add(mapToEntity(response))
        }
        return entitiesList
    }

    /**
     * Nullable requirement flags are stored as false when absent, so a response without
     * isCommentaryRequired saves an entity whose isCommentRequired is false.
     */
    private fun mapToEntity(response: TaskResponse): TaskEntity =
        TaskEntity(
            id = response.id,
            typeCode = response.typeCode,
            typeName = response.typeName,
            typeDescription = response.typeDescription,
            updatedAt = parse(response.updatedAt, DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
                .withLocalTimeZone(),
            deadline = parse(response.deadline, DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
                .withLocalTimeZone(),
            priority = response.priority,
            shortDescription = response.shortDescription,
            productsCount = response.itemsCount,
            state = response.state,
            departmentId = response.departmentId,
            creatorId = response.creator,
            assignedTo = response.assignedTo,
            name = response.name,
            isAttachmentRequired = response.isAttachmentRequired ?: false,
            isCommentRequired = response.isCommentaryRequired ?: false,
            isPositionCommentRequired = response.isPositionalCommentaryRequired ?: false
        )
}
