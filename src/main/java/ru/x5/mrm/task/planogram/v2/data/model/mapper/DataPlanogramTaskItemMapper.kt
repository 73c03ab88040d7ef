/*
 * Copies a stored task item row field by field into a DataPlanogramTaskItem, with no value
 * transformed or defaulted.
 */
package ru.x5.mrm.task.planogram.v2.data.model.mapper

import ru.x5.mrm.database.entities.PlanogramTaskItemEntity
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogramTaskItem

internal object DataPlanogramTaskItemMapper : (PlanogramTaskItemEntity) -> DataPlanogramTaskItem {

	/**
	 * Unlike the product mapper for these rows, this keeps the row id and both photo fields.
	 */
	override fun invoke(entity: PlanogramTaskItemEntity): DataPlanogramTaskItem =
		DataPlanogramTaskItem(
			id = entity.id,
			plu = entity.plu,
			name = entity.name,
			photoThumbnail = entity.photoThumbnail,
			photoFullSize = entity.photoFullSize,
			merchGroupCode = entity.merchGroupCode,
			merchGroupName = entity.merchGroupName,
			unit = entity.unit,
			stock = entity.stock,
			sellingPrice = entity.sellingPrice,
			regularPrice = entity.regularPrice,
		)

}
