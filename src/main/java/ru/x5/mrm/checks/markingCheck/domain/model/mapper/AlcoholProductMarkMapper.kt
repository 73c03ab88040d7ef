/*
 * Copies series and number from a data-layer alcohol mark into a domain Mark; AlcoholProductMapper
 * calls it once for each mark.
 */
package ru.x5.mrm.checks.markingCheck.domain.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataAlcoholProduct
import ru.x5.mrm.checks.markingCheck.domain.model.Product

object AlcoholProductMarkMapper : (DataAlcoholProduct.Mark) -> Product.Alcohol.Mark {

    override fun invoke(mark: DataAlcoholProduct.Mark): Product.Alcohol.Mark = mark.run {
        Product.Alcohol.Mark(
            series = series,
            number = number
        )
    }
}
