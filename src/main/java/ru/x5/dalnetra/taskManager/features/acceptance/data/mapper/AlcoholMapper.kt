/*
 * Maps a position joined with its arrival into the Alcohol domain model, taking supplier and order
 * number from the arrival and the rest from the position.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.PositionWithArrivalWrapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.Affordance
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptance.Alcohol

internal object AlcoholMapper {
    operator fun invoke(entityWrapper: PositionWithArrivalWrapper): Alcohol {
        val arrival = entityWrapper.arrival
        val item = entityWrapper.position

        // Expected, packing-list and corrected quantities are passed through separately; the unit
        // code goes through ProductUnitMapper, and each flag is true only if a matching affordance
        // code is present.
        return Alcohol(
            name = item.itemName,
            plu = item.article,
            supplier = arrival.supplierName,
            productUnit = ProductUnitMapper(item.unitOfMeasureCode),
            count = item.targetQuantity,
            ttnCount = item.packingListQuantity,
            successCount = item.correctedQuantity,
            order = arrival.orderNumber,
            date = item.expirationDateTime,
            quantityAlcoholSet = item.quantityAlcoSet,
            isDateEdit = item.affordances.any { Affordance.of(it) == Affordance.EDIT_DATE },
            isDeleteStamp = item.affordances.any { Affordance.of(it) == Affordance.DELETE_EXCISE_STAMP },
        )
    }
}
