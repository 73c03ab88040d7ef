/*
 * Maps stored task item rows one-to-one into DataPlanogramProduct values, keeping list order and
 * length.
 */
package ru.x5.mrm.task.planogram.v2.data.model.mapper

import ru.x5.mrm.database.entities.PlanogramTaskItemEntity
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogramProduct

internal object DataPlanogramProductsFromEntitiesMapper : (List<PlanogramTaskItemEntity>) -> List<DataPlanogramProduct> {

	/**
	 * The row id and both photo fields are not carried over. An empty input list gives an empty
	 * result.
	 */
	override fun invoke(entities: List<PlanogramTaskItemEntity>): List<DataPlanogramProduct> =
		entities.map { entity ->
			DataPlanogramProduct(
				plu = entity.plu,
				name = entity.name,
				unit = entity.unit,
				merchGroupCode = entity.merchGroupCode,
				merchGroupName = entity.merchGroupName,
				stock = entity.stock,
				sellingPrice = entity.sellingPrice,
				regularPrice = entity.regularPrice,
			)
		}
}
