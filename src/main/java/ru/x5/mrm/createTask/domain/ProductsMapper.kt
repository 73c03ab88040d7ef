/*
 * Converts price-check responses into create-task Product models, one per response in the same
 * order. The article becomes the plu, the full name becomes the name, the merchandise group id and
 * name become the category, and the unit-of-measure code is resolved through ProductUnit.of.
 */
package ru.x5.mrm.createTask.domain

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.createTask.domain.model.Product
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse

/**
 * @see ru.x5.mrm.createTask.domain.model.Product
 * @see ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
 */
object ProductsMapper : (List<PriceCheckResponse>) -> List<Product> {

    override fun invoke(proudcts: List<PriceCheckResponse>): List<Product> {
        return proudcts.map { mapProduct(it) }
    }

    private fun mapProduct(product: PriceCheckResponse) = Product(
        plu = product.article,
        name = product.fullName,
        categoryCode = product.merchandiseGroupId,
        categoryName = product.merchandiseGroupUI2Name,
        unit = ProductUnit.of(product.unitOfMeasureCode),
        price = product.sellingPrice
    )
}
