/*
 * Builds a domain Status from a data-layer one. It converts the code through
 * AlcoholProductStatusCodeMapper only when the code is present and copies the message unchanged.
 */
package ru.x5.mrm.checks.markingCheck.domain.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataAlcoholProduct
import ru.x5.mrm.checks.markingCheck.domain.model.Product

object AlcoholProductStatusMapper : (DataAlcoholProduct.Status) -> Product.Alcohol.Status {

    override fun invoke(status: DataAlcoholProduct.Status): Product.Alcohol.Status = status.run {
        Product.Alcohol.Status(
            code = code?.let { AlcoholProductStatusCodeMapper(it) },
            message = message
        )
    }
}
