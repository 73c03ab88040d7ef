/*
 * Builds a domain Task from a stored top task, its items and the assigned employee. Stored codes
 * for priority, state, unit and item states are turned into their model types, and items marked
 * absent in Gk are dropped. Each item is first mapped from its entity with an empty category and
 * auto-adaptation off. The category name and the combined adaptation flag are filled in
 * afterwards.
 */
package ru.x5.mrm.top.domain

import ru.x5.mrm.core.data.AssignedTo
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.model.TaskItemPriceTagState
import ru.x5.mrm.core.model.TaskItemProductState
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.TopItemEntity
import ru.x5.mrm.database.entities.wrapper.TopItemWithCategory
import ru.x5.mrm.database.entities.wrapper.TopTaskWithItems
import ru.x5.mrm.top.domain.model.Task
import ru.x5.mrm.top.domain.model.TaskItem

object TopTaskMapper : Function2<TopTaskWithItems, Boolean, Task> {
    /**
     * The Boolean is the permission flag. When it is false, no item allows auto-adaptation,
     * whatever its category says.
     */
    override fun invoke(topTaskWithItems: TopTaskWithItems, isCheckShelfAdaptationAllowed: Boolean): Task =
        Task(
            taskId = topTaskWithItems.topEntity.id,
            deadLine = topTaskWithItems.topEntity.deadline,
            priority = Priority.of(topTaskWithItems.topEntity.priority),
            name = topTaskWithItems.topEntity.name,
            shortDescription = topTaskWithItems.topEntity.shortDescription,
            fullDescription = topTaskWithItems.topEntity.fullDescription,
            state = StateType.of(topTaskWithItems.topEntity.state),
            departmentId = topTaskWithItems.topEntity.departmentId,
            instruction = topTaskWithItems.topEntity.instruction,
            items = topTaskWithItems.items
                .filterNot { it.topItemEntity.isAbsentInGk }
                .map { mapItem(it, isCheckShelfAdaptationAllowed) },
            assignedTo = mapAssignedTo(topTaskWithItems.employee),
        )

    /**
     * Copies the employee fields into AssignedTo, using the account as the username.
     */
    private fun mapAssignedTo(employee: EmployeeEntity) =
        AssignedTo(
            id = employee.id,
            username = employee.account,
            photoUrl = employee.photoUrl,
            firstName = employee.firstName,
            lastName = employee.lastName,
            middleName = employee.middleName,
        )

    /**
     * Auto-adaptation is on only when both the permission and the category allow it. For example,
     * a permission of true with a category flag of false gives false.
     */
    private fun mapItem(topItemWithCategory: TopItemWithCategory, isFeatureAdaptationAllowed: Boolean): TaskItem {
        return mapItem(topItemWithCategory.topItemEntity).copy(
            categoryName = topItemWithCategory.category.name,
            isAutoAdaptationAllowed = isFeatureAdaptationAllowed && topItemWithCategory.category.isAutoAdaptationAllowed
        )
    }

    /**
     * categoryName stays empty and isAutoAdaptationAllowed stays false here until the category
     * overload replaces them. An unknown unit code falls back to ProductUnit.ST, so the unit is
     * never null.
     */
    private fun mapItem(topItemEntity: TopItemEntity): TaskItem =
        TaskItem(
            id = topItemEntity.id,
            name = topItemEntity.name,
            plu = topItemEntity.plu,
            categoryName = "",
            photoUrl = topItemEntity.photoUrl,
            photos = Photos(topItemEntity.photoThumbnail, topItemEntity.photoFullSize),
            stock = topItemEntity.stock,
            unit = ProductUnit.of(topItemEntity.unit) ?: ProductUnit.ST,
            price = topItemEntity.price,
            oldPrice = topItemEntity.oldPrice,
            childCardPrice = topItemEntity.childCardPrice,
            promotion = topItemEntity.promotion,
            productState = TaskItemProductState.of(topItemEntity.productState),
            priceTagState = TaskItemPriceTagState.of(topItemEntity.priceTagState),
            groupCode = topItemEntity.groupCode,
            merchGroupId = topItemEntity.merchGroupId,
            isAbsentInGk = topItemEntity.isAbsentInGk,
            isAutoAdaptationAllowed = false
        )
}
