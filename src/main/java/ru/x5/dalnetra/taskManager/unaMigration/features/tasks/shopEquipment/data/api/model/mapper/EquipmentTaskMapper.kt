/*
 * Builds the domain EquipmentTask from a stored EquipmentTaskWithAttachments. Scalar fields come
 * from its task entity, and nested objects are assembled from the related employee, creator,
 * department, category, items and attachments. Coded fields go through shared mappers (priority,
 * state, department type) or through the domain types' of functions (status, product unit, item
 * state), and the sub-type string is turned into a SubStateTask. The conversion is a single pass
 * with no shared state, reading only the wrapper it is given.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.EquipmentTaskWithAttachments
import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.departments.domain.model.mapper.DepartmentTypeMapper
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.tasks.data.mapper.TaskPriorityMapper
import ru.x5.dalnetra.aura.common.features.tasks.data.mapper.TaskStateMapper
import ru.x5.dalnetra.platform.core.formatting.text.toDefaultUpperCase
import ru.x5.dalnetra.taskManager.features.tasks.details.common.domain.model.TaskEmployee
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.Equipment
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskAttachment
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskItemState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.SubStateTask

@Deprecated("")
object EquipmentTaskMapper {
    /**
     * The Equipment extra mixes two sources: the dto fields stored flat on the task entity, and
     * the category name taken from the separately loaded dtoCategory.
     */
    operator fun invoke(entityWithAttachments: EquipmentTaskWithAttachments): EquipmentTask {
        val entityTask = entityWithAttachments.equipmentTaskEntity
        val employee = entityWithAttachments.employee
        val products = entityWithAttachments.items
        val department = entityWithAttachments.department
        val creator = entityWithAttachments.creator
        // The sub-type code is passed through toDefaultUpperCase and then to SubStateTask.valueOf.
        // A code that matches no constant makes valueOf throw, so the whole mapping fails rather
        // than returning a partial task.
        return EquipmentTask(
            id = entityTask.id,
            name = entityTask.name,
            deadline = entityTask.deadline,
            createdAt = entityTask.createdAt,
            priority = TaskPriorityMapper(entityTask.priority),
            typeDescription = entityTask.typeDescription,
            fullDescription = entityTask.fullDescription,
            shortDescription = entityTask.shortDescription,
            state = TaskStateMapper(entityTask.state),
            department = Department(
                id = department.id,
                type = DepartmentTypeMapper(department.id),
                name = department.name,
                segmentId = department.segmentId
            ),
            creator = if (creator != null) {
                // The creator's account becomes username, and its name and photo fields are copied
                // one to one.
                TaskEmployee(
                    id = creator.id,
                    username = creator.account,
                    photoUrl = creator.photoUrl,
                    firstName = creator.firstName,
                    middleName = creator.middleName,
                    lastName = creator.lastName,
                )
            } else {
                // A missing creator gives a null creator, whereas the executor below is built from
                // employee with no such check.
                null
            },
            instruction = entityTask.instruction,
            photo = entityTask.photo,

            status = EquipmentTaskState.of(entityTask.status),
            subState = entityTask.subType.toDefaultUpperCase().let { SubStateTask.valueOf(it) },
            executor = TaskEmployee(
                id = employee.id,
                username = employee.account,
                photoUrl = employee.photoUrl,
                firstName = employee.firstName,
                middleName = employee.middleName,
                lastName = employee.lastName,
            ),
            extra = Equipment(
                id = entityTask.dtoId,
                categoryName = entityWithAttachments.dtoCategory.name,
                supplierName = entityTask.supplierName,
                startDate = entityTask.startDate,
                endDate = entityTask.endDate,
                name = entityTask.dtoName,
                type = entityTask.dtoType,
                postAction = entityTask.postAction
            ),
            products = products.map {
                // Each stored item becomes a product, in the same order. Its unit code goes
                // through ProductUnit.of, and its subTaskType code goes through
                // EquipmentTaskItemState.of, which gives the per-item state that
                // EquipmentTaskProductHelper later compares by localIndex.
                EquipmentTaskProduct(
                    id = it.id,
                    name = it.name,
                    plu = it.plu,
                    photo = it.photo,
                    unit = ProductUnit.of(it.unit),
                    quantity = it.quantity,
                    stock = it.stock,
                    state = EquipmentTaskItemState.of(it.subTaskType),
                )
            },
            attachments = entityWithAttachments.attachments.map {
                // Only the attachment url reaches the domain model; the name and mime type stored
                // on the entity are not used here.
                EquipmentTaskAttachment(
                    photoUrl = it.url,
                )
            },
        )
    }
}
