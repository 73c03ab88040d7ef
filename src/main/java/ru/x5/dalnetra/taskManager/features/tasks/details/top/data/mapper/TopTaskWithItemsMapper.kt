/*
 * Converts a stored top task with its items, read as TopTaskWithItemsWrapper, into the
 * TopTaskWithItems domain model. The task row plus the wrapper's department, employee and creator
 * rows become a TopTask. Each item row, paired with its category row, becomes a TopTaskItem in the
 * same order. The rows are the ones written from the network mapping, so fields such as
 * categoryCode and isAbsentInGk arrive already derived there. Raw stored codes for priority,
 * state, unit and shelf or price-tag state are turned back into domain values through their own
 * mappers.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.TopTaskItemWithCategoryWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.TopTaskWithItemsWrapper
import ru.x5.dalnetra.aura.common.features.departments.data.mapper.DepartmentMapper
import ru.x5.dalnetra.aura.common.features.products.data.mapper.PromoDataToPromotionMapper
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhotoShort
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemPriceTagState
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemProductState
import ru.x5.dalnetra.aura.common.features.tasks.data.mapper.TaskPriorityMapper
import ru.x5.dalnetra.aura.common.features.tasks.data.mapper.TaskStateMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.data.storage.mapper.TaskEntityToEmployeeMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.data.storage.mapper.TaskTypeWrapperMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskItem
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskItemCategory
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskWithItems

object TopTaskWithItemsMapper {
    operator fun invoke(entity: TopTaskWithItemsWrapper): TopTaskWithItems {
        return TopTaskWithItems(
            task = entity.toTopTaskDomain(),
            items = entity.items.map(TopTaskWithItemsMapper::toDomain)
        )
    }

    /**
     * Reads from both the task row and the wrapper's joined rows: department is always mapped,
     * while executor comes from the employee row and stays null when that row is absent, and the
     * same holds for creator.
     */
    private fun TopTaskWithItemsWrapper.toTopTaskDomain(): TopTask {
        return TopTask(
            id = task.id,
            type = task.typeCode.let { TaskTypeWrapperMapper(it, task.typeName, task.typeDescription) },
            createdAt = task.createdAt,
            deadLine = task.deadline,
            priority = TaskPriorityMapper(task.priority),
            fullDescription = task.fullDescription,
            shortDescription = task.shortDescription,
            state = TaskStateMapper(task.state),
            instruction = task.instruction,
            department = DepartmentMapper(department),
            name = task.name,
            executor = employee?.let { TaskEntityToEmployeeMapper(it) },
            creator = creator?.let { TaskEntityToEmployeeMapper(it) }
        )
    }

    /**
     * The category object mixes two sources: id, name and the auto-adaptation flag come from the
     * joined category row, but code comes from the item's own categoryCode. That code is the
     * price's merchandise group id when the item was stored, or null if no price matched. Photos
     * are always wrapped in a ProductPhotoShort, even when both URLs are null.
     */
    private fun toDomain(wrapper: TopTaskItemWithCategoryWrapper): TopTaskItem {
        return TopTaskItem(
            id = wrapper.item.id,
            name = wrapper.item.name,
            plu = wrapper.item.plu,
            category = TopTaskItemCategory(
                id = wrapper.category.id,
                name = wrapper.category.name,
                code = wrapper.item.categoryCode,
                isAutoAdaptationAllowed = wrapper.category.isAutoAdaptationAllowed
            ),
            sellingPrice = wrapper.item.sellingPrice,
            regularPrice = wrapper.item.regularPrice,
            childCardPrice = wrapper.item.childCardPrice,
            promotion = PromoDataToPromotionMapper(wrapper.item.promotionData),
            stock = wrapper.item.stock,
            photos = ProductPhotoShort(
                thumbnail = wrapper.item.photoThumbnail,
                fullSize = wrapper.item.photoFullSize
            ),
            unit = ProductUnit.of(wrapper.item.unit),
            productState = TaskItemProductState.of(wrapper.item.productState),
            priceTagState = TaskItemPriceTagState.of(wrapper.item.priceTagState),
            groupCode = wrapper.item.groupCode,
            isAbsentInGk = wrapper.item.isAbsentInGk,
            onDTO = wrapper.item.onDTO,
            availabilityTypesetUi4 = wrapper.item.availabilityTypesetUi4
        )
    }
}
