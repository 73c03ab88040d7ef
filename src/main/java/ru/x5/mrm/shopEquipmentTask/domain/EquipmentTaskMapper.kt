/*
 * Converts a stored equipment task, loaded with its employee, category, line items and
 * attachments, into the EquipmentTask domain model. invoke fills the task's own fields and hands
 * the equipment block, product list and attachment list to private helpers that read the same
 * wrapper. Stored codes become enums along the way, so one unmatched status or sub-type aborts the
 * whole mapping with an exception.
 */
package ru.x5.mrm.shopEquipmentTask.domain

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskAttachment
import ru.x5.mrm.core.data.AssignedTo
import ru.x5.mrm.core.ktx.toDefaultUpperCase
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EquipmentTaskItemEntity
import ru.x5.mrm.database.entities.wrapper.EquipmentTaskWithAttachments

internal object EquipmentTaskMapper : (EquipmentTaskWithAttachments) -> EquipmentTask {
    override fun invoke(entityWithAttachments: EquipmentTaskWithAttachments): EquipmentTask = with(entityWithAttachments) {
        // Arguments are positional, so their order must match the EquipmentTask constructor. The
        // upper-cased subType must equal a SubStateTask constant name or valueOf throws
        // IllegalArgumentException, and EquipmentTaskState.of throws NoSuchElementException for an
        // unknown status id.
        EquipmentTask(
            equipmentTaskEntity.id,
            equipmentTaskEntity.name,
            equipmentTaskEntity.deadline,
            Priority.of(equipmentTaskEntity.priority),
            equipmentTaskEntity.typeDescription,
            equipmentTaskEntity.fullDescription,
            equipmentTaskEntity.shortDescription,
            StateType.of(equipmentTaskEntity.state),
            equipmentTaskEntity.department,
            equipmentTaskEntity.instruction,
            equipmentTaskEntity.photo,
            EquipmentTaskState.of(equipmentTaskEntity.status),
            employee.mapToAssign(),
            SubStateTask.valueOf(equipmentTaskEntity.subType.toDefaultUpperCase()),
            mapToEquipment(this),
            mapToProducts(items),
            mapToAttachments(attachments)
        )
    }

    /**
     * Takes the whole wrapper rather than the task entity because the category name comes from
     * dtoCategory, while the other equipment fields sit on the task row.
     */
    private fun mapToEquipment(entityWithAttachments: EquipmentTaskWithAttachments): Equipment = with(entityWithAttachments) {
        Equipment(
            equipmentTaskEntity.dtoId,
            dtoCategory.name,
            equipmentTaskEntity.supplierName,
            equipmentTaskEntity.startDate,
            equipmentTaskEntity.endDate,
            equipmentTaskEntity.dtoName,
            equipmentTaskEntity.dtoType,
            equipmentTaskEntity.postAction
        )
    }

    /**
     * Items map one to one in list order; an empty list gives an empty product list, and the same
     * holds for attachments below.
     */
    private fun mapToProducts(productEntities: List<EquipmentTaskItemEntity>): List<EquipmentTaskProduct> =
        productEntities.map { productEntity ->
            EquipmentTaskProduct(
                productEntity.id,
                productEntity.name,
                productEntity.plu,
                productEntity.photo,
                ProductUnit.of(productEntity.unit),
                productEntity.quantity,
                productEntity.stock,
                EquipmentTaskItemState.of(productEntity.subTaskType)
            )
        }

    private fun mapToAttachments(attachmentEntities: List<AttachmentEntity>): List<EquipmentTaskAttachment> =
        attachmentEntities.map { attachmentEntity ->
            EquipmentTaskAttachment(attachmentEntity.url)
        }

    /**
     * Copies the employee's id, account, photo and name parts into the assignee in this positional
     * order.
     */
    private fun EmployeeEntity.mapToAssign(): AssignedTo =
        AssignedTo(id, account, photoUrl, firstName, lastName, middleName)
}
