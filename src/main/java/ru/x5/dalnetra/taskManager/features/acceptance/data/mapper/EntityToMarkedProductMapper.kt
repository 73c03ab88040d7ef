/*
 * Builds a MarkedProduct from a position and its arrival, taking ids, names and quantities
 * directly and deriving the unit and the nullify flag from the stored codes.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.PositionWithArrivalWrapper
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.Affordance
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct.MarkedProduct

object EntityToMarkedProductMapper {
    operator fun invoke(wrapper: PositionWithArrivalWrapper): MarkedProduct =
        wrapper.run {
            // When ProductUnit.of returns null for the unit code, the unit falls back to
            // ProductUnit.ST instead of failing.
            MarkedProduct(
                position.id,
                arrival.id,
                position.itemName,
                position.article,
                position.targetQuantity,
                position.correctedQuantity,
                position.packingListQuantity,
                ProductUnit.of(position.unitOfMeasureCode) ?: ProductUnit.ST,
                position.affordances.any {
                    // The flag is true as soon as one affordance resolves to MARKABLE_NULLIFY, and
                    // any stops at the first match; an empty list gives false.
                    Affordance.of(it) == Affordance.MARKABLE_NULLIFY
                },
                position.veterinaryCertificateQuantity
            )
        }
}
