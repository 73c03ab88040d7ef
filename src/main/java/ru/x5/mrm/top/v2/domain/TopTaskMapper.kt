/*
 * Builds the domain TopTask from a stored task with its items, a PrintData snapshot and a feature
 * flag. Plain task fields are copied as they are, while coded fields pass first through a
 * data-level mapper and then a domain-level mapper. The item list is filtered and each remaining
 * entry is converted into a TopTaskItem. PrintData supplies both the printer and layout chosen for
 * the task and a per-item print record matched by PLU. The mapper keeps no state, so calls may
 * come in any order.
 */
package ru.x5.mrm.top.v2.domain

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.TaskItemPriceTagState
import ru.x5.mrm.core.model.TaskItemProductState
import ru.x5.mrm.database.entities.wrapper.TopTaskV2WithItems
import ru.x5.mrm.department.data.model.mapper.DataDepartmentMapper
import ru.x5.mrm.department.domain.model.mapper.DepartmentMapper
import ru.x5.mrm.domain.promotion.PromotionDataToPromotionMapper
import ru.x5.mrm.employee.data.mapper.DataEmployeeMapper
import ru.x5.mrm.printPriceTag.printData.model.PrintData
import ru.x5.mrm.task.common.data.model.mapper.DataTaskPriorityMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskStateMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskTypeMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskEmployeeMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskPriorityMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskStateMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskTypeMapper

/**
 * Because this object implements a three-argument function type, callers invoke it directly, e.g.
 * TopTaskMapper(taskWithItems, printData, true), and can pass it wherever such a function is
 * expected.
 */
object TopTaskMapper : (TopTaskV2WithItems, PrintData, Boolean) -> TopTask {
    /**
     * isFeatureAdaptionAllowed is a global switch: when it is false, no item allows
     * auto-adaptation, whatever its category says.
     */
    override fun invoke(
        taskWithItems: TopTaskV2WithItems,
        printData: PrintData,
        isFeatureAdaptionAllowed: Boolean
    ): TopTask {
        val topTaskEntity = taskWithItems.topTaskEntity

        // Type, priority and state each go through a data mapper reading raw entity values and
        // then a domain mapper; department follows the same pattern with null as its second
        // argument. Items flagged isAbsentInGk are dropped before mapping, so every resulting
        // TopTaskItem has isAbsentInGk false, and the survivors keep their stored order.
        // Auto-adaptation per item requires both the feature flag and the category's permission:
        // true and false gives false.
        return TopTask(
            id = topTaskEntity.id,

            name = topTaskEntity.name,
            type = TaskTypeMapper(
                DataTaskTypeMapper(topTaskEntity.typeCode, topTaskEntity.typeName, topTaskEntity.typeDescription)
            ),

            createdAt = topTaskEntity.createdAt,
            deadLine = topTaskEntity.deadline,
            priority = TaskPriorityMapper(
                DataTaskPriorityMapper(topTaskEntity.priority)
            ),
            fullDescription = topTaskEntity.fullDescription,
            shortDescription = topTaskEntity.shortDescription,
            state = TaskStateMapper(
                DataTaskStateMapper(topTaskEntity.state)
            ),
            instruction = topTaskEntity.instruction,

            department = DepartmentMapper(
                DataDepartmentMapper(taskWithItems.departmentEntity),
                null
            ),

            executor = TaskEmployeeMapper(
                DataEmployeeMapper(taskWithItems.employee)
            ),

            creator = taskWithItems.creator?.let {
                // A missing creator leaves the task's creator null, whereas the executor has no
                // such guard and is mapped unconditionally.
                TaskEmployeeMapper(DataEmployeeMapper(it))
            },
            items = taskWithItems
                .items
                .filter { !it.topTaskItemEntity.isAbsentInGk }
                .map { itemWithCategory ->
                    TopTaskItem(
                        id = itemWithCategory.topTaskItemEntity.id,
                        plu = itemWithCategory.topTaskItemEntity.plu,
                        name = itemWithCategory.topTaskItemEntity.name,
                        categoryId = itemWithCategory.category.id,
                        categoryName = itemWithCategory.category.name,
                        categoryCode = itemWithCategory.topTaskItemEntity.categoryCode,
                        sellingPrice = itemWithCategory.topTaskItemEntity.sellingPrice,
                        regularPrice = itemWithCategory.topTaskItemEntity.regularPrice,
                        promotion = PromotionDataToPromotionMapper(itemWithCategory.topTaskItemEntity.promotionData),
                        childCardPrice = itemWithCategory.topTaskItemEntity.childCardPrice,
                        stock = itemWithCategory.topTaskItemEntity.stock,
                        photos = Photos(
                            thumbnail = itemWithCategory.topTaskItemEntity.photoThumbnail,
                            fullSize = itemWithCategory.topTaskItemEntity.photoFullSize
                        ),
                        unit = ProductUnit.of(itemWithCategory.topTaskItemEntity.unit),
                        productState = TaskItemProductState.of(itemWithCategory.topTaskItemEntity.productState),
                        priceTagState = TaskItemPriceTagState.of(itemWithCategory.topTaskItemEntity.priceTagState),
                        groupCode = itemWithCategory.topTaskItemEntity.groupCode,
                        isAbsentInGk = itemWithCategory.topTaskItemEntity.isAbsentInGk,
                        onDTO = itemWithCategory.topTaskItemEntity.onDTO,
                        isAutoAdaptationAllowed = isFeatureAdaptionAllowed
                                && itemWithCategory.category.isAutoAdaptationAllowed,
                        printData = printData.items?.firstOrNull {
                            // The first entry with an equal PLU wins: given entries A, B, A' and
                            // an item with PLU A, entry A is used. A null items list or no match
                            // leaves printData null, and the list is scanned again for each item.
                            it.plu == itemWithCategory.topTaskItemEntity.plu
                        },
                        availabilityTypesetUi4 = itemWithCategory.topTaskItemEntity.availabilityTypesetUi4
                    )
                },
            selectedPrinter = printData.selectedPrinter,
            selectedLayout = printData.selectedLayout
        )

    }
}
