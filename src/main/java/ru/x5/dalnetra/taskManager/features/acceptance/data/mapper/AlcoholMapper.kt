package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.PositionWithArrivalWrapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.Affordance
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptance.Alcohol

internal object AlcoholMapper {
    /**
     * Supplier and order number come from the arrival, and everything else comes from the
     * position.
     */
    operator fun invoke(entityWrapper: PositionWithArrivalWrapper): Alcohol {
        val arrival = entityWrapper.arrival
        val item = entityWrapper.position

        // Each affordance flag is true when any raw affordance on the position resolves to that
        // value. An empty list gives false.
        return Alcohol(
            itemName = item.itemName,
            article = item.article,
            supplier = arrival.supplierName,
            unit = ProductUnitMapper(item.unitOfMeasureCode),
            targetQuantity = item.targetQuantity,
            packingListQuantity = item.packingListQuantity,
            correctedQuantity = item.correctedQuantity,
            orderNumber = arrival.orderNumber,
            expirationDate = item.expirationDateTime,
            requiredAlcoholSetCount = item.quantityAlcoSet,
            editDateAffordance = item.affordances.any { Affordance.of(it) == Affordance.EDIT_DATE },
            deleteAffordance = item.affordances.any { Affordance.of(it) == Affordance.DELETE },
        )
    }
}
