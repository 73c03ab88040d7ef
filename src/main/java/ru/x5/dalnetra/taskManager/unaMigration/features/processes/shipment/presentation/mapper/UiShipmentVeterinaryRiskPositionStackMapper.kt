/*
 * Converts one stack of a veterinary-risk position into the UI stack.
 * UiShipmentPositionTypedMapper applies it to each stack, and only when the position's stacks list
 * is not empty.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

@Deprecated("")
internal object UiShipmentVeterinaryRiskPositionStackMapper {

    /**
     * Dates and quantities are copied unchanged. A null unit falls back to ProductUnit.ST, the
     * same default the product mapper uses, so every UI stack has a unit even when the domain
     * stack has none.
     */
    operator fun invoke(
        stack: ShipmentPosition.VeterinaryRiskPosition.Stack,
    ): UiShipmentPosition.UiVeterinaryRiskPositionWithStacks.UiStack =
        UiShipmentPosition.UiVeterinaryRiskPositionWithStacks.UiStack(
            id = stack.id,
            productionDate = stack.productionDate,
            expirationDate = stack.expirationDate,
            targetQuantity = stack.targetQuantity,
            quantity = stack.quantity,
            unit = stack.unit ?: ProductUnit.ST,
        )
}
