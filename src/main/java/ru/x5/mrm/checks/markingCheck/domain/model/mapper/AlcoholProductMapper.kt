/*
 * Builds the domain Alcohol product from its data-layer counterpart. It copies the plain fields as
 * they are and passes status, accounting type, checking state and each mark to their own mappers.
 */
package ru.x5.mrm.checks.markingCheck.domain.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataAlcoholProduct
import ru.x5.mrm.checks.markingCheck.domain.model.Product

object AlcoholProductMapper : (DataAlcoholProduct) -> Product.Alcohol {

    override fun invoke(data: DataAlcoholProduct): Product.Alcohol = data.run {
        Product.Alcohol(
            plu = plu,
            name = name,
            status = AlcoholProductStatusMapper(status),
            supplier = supplier,
            supplierNumber = supplierNumber,
            orderNumber = orderNumber,
            ttnNumber = ttnNumber,
            ttnDate = ttnDate,
            accountingType = accountingType?.let { AlcoholProductAccountingTypeMapper(it) },
            checkingState = AlcoholProductCheckingStateMapper(checkingState),
            marks = marks.map { AlcoholProductMarkMapper(it) }
        )
    }
}
