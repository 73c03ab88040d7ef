/*
 * Converts a stored old-price task, joined with its department, executor, creator and product
 * rows, into the FullOldPrice domain model. Plain task fields are copied from oldPriceEntity,
 * while priority, state, department, task type and employees go through their own mappers. Each
 * product row becomes a Product that combines its entity fields with its category name.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper

import ru.x5.dalnetra.aura.common.database.entities.OldPriceWithEmployeeEntity
import ru.x5.dalnetra.aura.common.features.departments.data.mapper.DepartmentMapper
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.tasks.data.mapper.TaskPriorityMapper
import ru.x5.dalnetra.aura.common.features.tasks.data.mapper.TaskStateMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.data.storage.mapper.TaskEntityToEmployeeMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.data.storage.mapper.TaskTypeWrapperMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.FullOldPrice
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.PriceTagType
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.Product

object FullOldPriceMapper {
	/**
	 * Not declared as an operator, so callers must write FullOldPriceMapper.invoke(...) rather
	 * than calling the object directly.
	 */
	fun invoke(entity: OldPriceWithEmployeeEntity): FullOldPrice {
		// Executor and creator stay null when the joined employee rows are absent, while
		// executorId comes from assignedTo whether or not the executor row exists.
		return FullOldPrice(
			id = entity.oldPriceEntity.id,
			createdAt = entity.oldPriceEntity.createdAt,
			deadline = entity.oldPriceEntity.deadline,
			priority = TaskPriorityMapper.invoke(entity.oldPriceEntity.priority),
			fullDescription = entity.oldPriceEntity.fullDescription,
			state = TaskStateMapper.invoke(entity.oldPriceEntity.state),
			instruction = entity.oldPriceEntity.instruction,
			department = DepartmentMapper.invoke(entity.departmentEntity),
			shortDescription = entity.oldPriceEntity.shortDescription,
			taskType = TaskTypeWrapperMapper.invoke(
				taskTypeCode = entity.oldPriceEntity.typeCode,
				taskTypeName = entity.oldPriceEntity.typeName,
				taskTypeDescription = entity.oldPriceEntity.typeDescription
			),
			executorId = entity.oldPriceEntity.assignedTo,
			executor = entity.employee?.let { TaskEntityToEmployeeMapper.invoke(it) },
			creator = entity.creator?.let { TaskEntityToEmployeeMapper.invoke(it) },
			products = entity.productList.map {
				// Products keep the order of productList. A unit code that ProductUnit.of maps to
				// null falls back to ProductUnit.ST, and the tag type is parsed with the same
				// PriceTagType.of used when add-item requests are built.
				Product(
					id = it.entity.id,
					name = it.entity.name,
					categoryName = it.category.name,
					photoUrl = it.entity.photoUrl,
					plu = it.entity.plu,
					oldPrice = it.entity.oldPrice,
					newPrice = it.entity.newPrice,
					regularPrice = it.entity.regularPrice,
					childCardPrice = it.entity.childCardPrice,
					priceTagType = PriceTagType.of(it.entity.priceTagType),
					stock = it.entity.productStock,
					unit = ProductUnit.of(it.entity.productUnit) ?: ProductUnit.ST,
					groupCode = it.entity.groupCode,
					promotion = PromotionDataToPromotionMapper.invoke(it.entity.promotion)
				)
			}
		)
	}
}
