/*
 * Builds DataPlanogramProduct values from GK price check responses, keeping only those that carry
 * an article.
 */
package ru.x5.mrm.task.planogram.v2.data.model.mapper

import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogramProduct

internal object DataPlanogramProductsMapper : (List<PriceCheckResponse>) -> List<DataPlanogramProduct> {

	override fun invoke(responses: List<PriceCheckResponse>): List<DataPlanogramProduct> =
		responses
			.filter { !it.article.isNullOrEmpty() }
			.map {
				DataPlanogramProduct(
					plu = it.article!!,
					name = it.fullName,
					unit = it.unitOfMeasureCode,
					merchGroupCode = it.merchandiseGroupId,
					merchGroupName = it.merchandiseGroupName,
					stock = it.stock,
					sellingPrice = it.sellingPrice,
					regularPrice = it.regularPrice,
				)
			}

}
