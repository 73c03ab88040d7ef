/*
 * Maps price-check responses to product models, keeping their order and dropping entries that have
 * no article.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataPlanogramProduct

object DataPlanogramProductsMapper {

    /**
     * Entries whose article is null or empty are removed first, and the !! below relies on that.
     * For example, three responses where one has a null article give two products.
     */
    operator fun invoke(responses: List<PriceCheckResponse>) = responses.filter { it.article.isNullOrEmpty().not() }
        .map {
            DataPlanogramProduct(
                plu = it.article!!,
                name = it.fullName,
                unit = it.unitOfMeasureCode,
                merchGroupCode = it.merchandiseGroupId,
                merchGroupName = it.merchandiseGroupName,
                stock = it.stock,
                sellingPrice = it.sellingPrice,
                regularPrice = it.regularPrice
            )
        }
}
