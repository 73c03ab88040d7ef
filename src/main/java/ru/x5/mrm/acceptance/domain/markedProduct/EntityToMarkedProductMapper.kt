/*
 * Converts a stored position paired with its arrival into a MarkedProduct. The name, article,
 * quantities and affordances come from the position, and only the arrival id comes from the
 * arrival. Quantities are passed through as they are, so null counts stay null.
 */
package ru.x5.mrm.acceptance.domain.markedProduct

import ru.x5.mrm.acceptance.domain.acceptance.Affordance
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.wrapper.PositionWithArrivalWrapper

/**
 * Implements a plain function type, so the object itself can be passed wherever a mapping lambda
 * is expected.
 */
object EntityToMarkedProductMapper : (PositionWithArrivalWrapper) -> MarkedProduct {
    override fun invoke(wrapper: PositionWithArrivalWrapper): MarkedProduct {
        val arrivalEntity = wrapper.arrival
        val item = wrapper.position
        // An unrecognised unit code falls back to ST. Nullify is available only if some affordance
        // maps to MARKABLE_NULLIFY, so an empty list gives false.
        return MarkedProduct(
            id = item.id,
            arrivalId = arrivalEntity.id,
            name = item.itemName,
            plu = item.article,
            orderedCount = item.targetQuantity,
            acceptedCount = item.correctedQuantity,
            ttnCount = item.packingListQuantity,
            unit = ProductUnit.of(item.unitOfMeasureCode) ?: ProductUnit.ST,
            isCisesNullifyAvailable = item.affordances.any { Affordance.of(it) == Affordance.MARKABLE_NULLIFY },
            veterinaryCertificateQuantity = item.veterinaryCertificateQuantity
        )
    }
}
