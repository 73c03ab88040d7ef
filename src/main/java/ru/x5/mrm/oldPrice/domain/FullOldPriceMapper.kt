/*
 * Turns a database wrapper for an old-price task, with its joined department, employees and
 * product rows, into the FullOldPrice domain model. The mapper is a stateless singleton function
 * object, so callers can pass it straight to let or map. Priority, state, department, task type
 * and employees each go through two mappers in a row: first from the stored value to a data model,
 * then from that to the domain model. Each product row is converted by a private helper that also
 * applies a default unit.
 */
package ru.x5.mrm.oldPrice.domain

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.wrapper.OldPriceProductWithCategory
import ru.x5.mrm.database.entities.wrapper.OldPriceWithEmployeeEntity
import ru.x5.mrm.department.data.model.mapper.DataDepartmentMapper
import ru.x5.mrm.department.domain.model.mapper.DepartmentMapper
import ru.x5.mrm.domain.promotion.PromotionDataToPromotionMapper
import ru.x5.mrm.employee.data.mapper.DataEmployeeMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskPriorityMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskStateMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskTypeMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskEmployeeMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskPriorityMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskStateMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskTypeMapper

/**
 * Because it implements the function type, FullOldPriceMapper can be used anywhere a
 * (OldPriceWithEmployeeEntity) -> FullOldPrice is expected.
 */
object FullOldPriceMapper : (OldPriceWithEmployeeEntity) -> FullOldPrice {

    override fun invoke(
        oldPriceWithEmployeeEntity: OldPriceWithEmployeeEntity
    ): FullOldPrice {
        // Scalar fields are copied from oldPriceEntity unchanged. The task type is rebuilt from
        // three separate columns (code, name and description). DepartmentMapper gets null as its
        // second argument. The executor is required, while the creator uses safe calls, so a
        // missing creator stays null instead of being mapped.
        return FullOldPrice(
            id = oldPriceWithEmployeeEntity.oldPriceEntity.id,
            createdAt = oldPriceWithEmployeeEntity.oldPriceEntity.createdAt,
            deadline = oldPriceWithEmployeeEntity.oldPriceEntity.deadline,
            priority = oldPriceWithEmployeeEntity.oldPriceEntity.priority
                .let(DataTaskPriorityMapper)
                .let(TaskPriorityMapper),
            fullDescription = oldPriceWithEmployeeEntity.oldPriceEntity.fullDescription,
            state = oldPriceWithEmployeeEntity.oldPriceEntity.state
                .let(DataTaskStateMapper)
                .let(TaskStateMapper),
            instruction = oldPriceWithEmployeeEntity.oldPriceEntity.instruction,
            department = oldPriceWithEmployeeEntity.departmentEntity
                .let(DataDepartmentMapper)
                .let { DepartmentMapper(it, null) },
            shortDescription = oldPriceWithEmployeeEntity.oldPriceEntity.shortDescription,
            taskType = DataTaskTypeMapper(
                oldPriceWithEmployeeEntity.oldPriceEntity.typeCode,
                oldPriceWithEmployeeEntity.oldPriceEntity.typeName,
                oldPriceWithEmployeeEntity.oldPriceEntity.typeDescription
            )
                .let(TaskTypeMapper),
            executor = oldPriceWithEmployeeEntity.employee
                .let(DataEmployeeMapper)
                .let(TaskEmployeeMapper),
            creator = oldPriceWithEmployeeEntity.creator
                ?.let(DataEmployeeMapper)
                ?.let(TaskEmployeeMapper),
            products = oldPriceWithEmployeeEntity.productList.map {
                // Products keep the order of productList, and each entry brings its own category
                // along with the product entity.
                mapToProduct(it)
            }
        )
    }

    private fun mapToProduct(
        oldPriceProductEntity: OldPriceProductWithCategory
    ): Product {
        // The with block exposes the product entity's fields unqualified, while the category name
        // is read from the surrounding wrapper instead.
        return with(oldPriceProductEntity.entity) {
            // When ProductUnit.of returns null for an unrecognised productUnit, the unit falls
            // back to ProductUnit.ST, so every product ends up with a unit.
            Product(
                id = id,
                name = name,
                categoryName = oldPriceProductEntity.category.name,
                photoUrl = photoUrl,
                plu = plu,
                oldPrice = oldPrice,
                newPrice = newPrice,
                regularPrice = regularPrice,
                childCardPrice = childCardPrice,
                promotion = promotion.let(PromotionDataToPromotionMapper),
                priceTagType = priceTagType.let {
                    // The raw priceTagType value is passed unchanged to PriceTagType.of, and
                    // whatever it returns becomes the product's tag type.
                    PriceTagType.of(it)
                },
                stock = productStock,
                unit = ProductUnit.of(productUnit) ?: ProductUnit.ST,
                groupCode = groupCode
            )
        }
    }
}
