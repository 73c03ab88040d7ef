/*
 * Converts one EquipmentTaskResponse from the API into an EquipmentTaskWrapper of database
 * entities: the task entity, one item entity per response item, and the attachment entities. Most
 * fields are copied as they are, and the nested dto fields are flattened onto the task entity. The
 * photo is reduced to its url, or null when absent. The previously stored item entities are read
 * only to carry stock across.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.mapper

import kotlinx.datetime.format.DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET
import ru.x5.dalnetra.aura.common.database.entities.EquipmentTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.EquipmentTaskItemEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.EquipmentTaskResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.EquipmentTaskWrapper

object EquipmentTaskWrapperMapper {
    /**
     * Each timestamp is parsed with the ISO date-time-with-offset format and reduced to the local
     * date and time as written; the offset is dropped, not applied. A malformed string, or one
     * without an offset, makes parse throw. Item entities take the response id as taskId and keep
     * the response order, and stored items missing from the response are not carried over.
     */
    operator fun invoke(
        response: EquipmentTaskResponse,
        oldEquipmentTaskItemEntities: List<EquipmentTaskItemEntity>,
    ) = EquipmentTaskWrapper(
        entity = EquipmentTaskEntity(
            id = response.id,
            dtoId = response.dto.id,
            name = response.name,
            subType = response.subTypeCode,
            deadline = ISO_DATE_TIME_OFFSET.parse(response.deadline).toLocalDateTime(),
            createdAt = ISO_DATE_TIME_OFFSET.parse(response.createdAt).toLocalDateTime(),
            updatedAt = ISO_DATE_TIME_OFFSET.parse(response.updatedAt).toLocalDateTime(),
            priority = response.priority,
            typeDescription = response.typeDescription,
            fullDescription = response.fullDescription,
            shortDescription = response.shortDescription,
            state = response.state,
            department = response.departmentId,
            instruction = response.instruction,
            photo = response.photo?.url,
            status = response.stateDto,
            creator = response.creator,
            assignedTo = response.assignedTo,
            dtoCategoryId = response.dto.categoryId,
            supplierName = response.dto.supplierName,
            startDate = response.dto.startDate,
            endDate = response.dto.endDate,
            dtoName = response.dto.name,
            dtoType = response.dto.type,
            postAction = response.dto.postAction,
        ),
        itemEntities = response.items.map { item ->
            EquipmentTaskItemEntity(
                id = item.id,
                taskId = response.id,
                name = item.name,
                plu = item.plu,
                categoryId = item.categoryId,
                photo = item.photo,
                quantity = item.quantity,
                unit = item.unit,
                // Stock is kept from the previously stored item, if any
                stock = oldEquipmentTaskItemEntities.firstOrNull { it.id == item.id }?.stock,
                subTaskType = item.subTaskType,
            )
        },
        attachmentEntitiesWrapper = AttachmentEntitiesWrapperMapper(
            parentId = response.id,
            responses = response.attachments
        )
    )
}
