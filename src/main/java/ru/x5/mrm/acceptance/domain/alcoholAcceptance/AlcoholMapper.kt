/*
 * Builds the Alcohol domain model from a stored position joined with its arrival. Position fields
 * supply the item data, and the arrival supplies the supplier name and order number. Because the
 * object implements the function type, it can be passed as a function value, as in
 * let(AlcoholMapper) or map(AlcoholMapper::invoke).
 */
package ru.x5.mrm.acceptance.domain.alcoholAcceptance

import ru.x5.mrm.acceptance.domain.acceptance.Affordance
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.wrapper.PositionWithArrivalWrapper

object AlcoholMapper : (PositionWithArrivalWrapper) -> Alcohol {
    override fun invoke(entityWrapper: PositionWithArrivalWrapper): Alcohol =
        with(entityWrapper) {
            // In these nested scopes, unqualified names resolve against position first and then
            // against the wrapper.
            with(position) {
                // A unit code that ProductUnit.of cannot resolve falls back to ST. Both affordance
                // flags are false when affordances is empty.
                Alcohol(
                    name = itemName,
                    plu = article,
                    supplier = arrival.supplierName,
                    productUnit = ProductUnit.of(unitOfMeasureCode) ?: ProductUnit.ST,
                    count = targetQuantity,
                    ttnCount = packingListQuantity,
                    successCount = correctedQuantity,
                    order = arrival.orderNumber,
                    date = expirationDateTime,
                    quantityAlcoholSet = quantityAlcoSet,
                    isDateEdit = affordances.any { Affordance.of(it) == Affordance.EDIT_DATE },
                    isDeleteStamp = affordances.any { Affordance.of(it) == Affordance.DELETE_EXCISE_STAMP }
                )
            }
        }
}
