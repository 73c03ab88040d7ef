/*
 * Turns price-check API responses into domain Product models in the same order. The article
 * becomes plu, the full name becomes name, the merchandise group id and name fill the category
 * fields, the unit code is resolved with ProductUnit.of, and the selling price becomes price.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Product

object ProductsMapper {
    operator fun invoke(products: List<PriceCheckResponse>): List<Product> {
        return products.map { mapProduct(it) }
    }

    private fun mapProduct(product: PriceCheckResponse) = with(product) {
        Product(
            plu = article,
            name = fullName,
            categoryCode = merchandiseGroupId,
            categoryName = merchandiseGroupUI2Name,
            unit = ProductUnit.of(unitOfMeasureCode),
            price = sellingPrice
        )
    }

}
