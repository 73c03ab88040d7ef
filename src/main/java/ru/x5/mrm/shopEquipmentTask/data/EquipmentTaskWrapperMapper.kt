/*
 * Builds the stored form of one equipment task response: a task entity, its item entities and its
 * attachment entities, all keyed by the response id. The caller passes the previously stored items
 * so that a per-item stock value survives when the task is mapped again.
 */
package ru.x5.mrm.shopEquipmentTask.data

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.mrm.database.entities.EquipmentTaskEntity
import ru.x5.mrm.database.entities.EquipmentTaskItemEntity

object EquipmentTaskWrapperMapper :
    Function2<EquipmentTaskResponse, List<EquipmentTaskItemEntity>, EquipmentTaskWrapper> {

    override fun invoke(
        response: EquipmentTaskResponse,
        oldEquipmentTaskItemEntities: List<EquipmentTaskItemEntity>
    ): EquipmentTaskWrapper {
        // The nested dto fields are flattened onto the task entity. The deadline string is parsed
        // with the microsecond and offset pattern, then moved to the local time zone. The photo
        // keeps only its url, or null when there is no photo.
        val entity = EquipmentTaskEntity(
            id = response.id,
            dtoId = response.dto.id,
            name = response.name,
            subType = response.subTypeCode,
            deadline = response.deadline.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z).withLocalTimeZone(),
            priority = response.priority,
            typeDescription = response.typeDescription,
            fullDescription = response.fullDescription,
            shortDescription = response.shortDescription,
            state = response.state,
            department = response.departmentId,
            instruction = response.instruction,
            photo = response.photo?.url,
            status = response.stateDto,
            assignedTo = response.assignedTo,
            dtoCategoryId = response.dto.categoryId,
            supplierName = response.dto.supplierName,
            startDate = response.dto.startDate,
            endDate = response.dto.endDate,
            dtoName = response.dto.name,
            dtoType = response.dto.type,
            postAction = response.dto.postAction
        )
        // Stock is carried over from the previously stored item with the same id
        val entities = response.items.map {
            // Each item is linked to its parent through taskId = response.id. The old list is
            // scanned once per item. An item with no earlier match gets null stock, and if old ids
            // repeat, the first match wins.
            EquipmentTaskItemEntity(
                id = it.id,
                taskId = response.id,
                name = it.name,
                plu = it.plu,
                categoryId = it.categoryId,
                photo = it.photo,
                quantity = it.quantity,
                unit = it.unit,
                stock = oldEquipmentTaskItemEntities.firstOrNull { old -> old.id == it.id }?.stock,
                subTaskType = it.subTaskType
            )
        }

        // Attachments are mapped separately under the same task id.
        val attachments = AttachmentEntitiesWrapperMapper.invoke(response.id, response.attachments)
        return EquipmentTaskWrapper(entity, entities, attachments)
    }

}
