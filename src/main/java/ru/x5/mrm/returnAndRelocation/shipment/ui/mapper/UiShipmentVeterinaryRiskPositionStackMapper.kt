/*
 * Converts a veterinary risk position stack to the UI stack shown under positions with stacks,
 * copying id, both dates and both quantities, and using ProductUnit.ST when the stack has no unit.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition

object UiShipmentVeterinaryRiskPositionStackMapper :
    (ShipmentPosition.VeterinaryRiskPosition.Stack) -> UiShipmentPosition.UiVeterinaryRiskPositionWithStacks.UiStack {
    override fun invoke(
        stack: ShipmentPosition.VeterinaryRiskPosition.Stack
    ): UiShipmentPosition.UiVeterinaryRiskPositionWithStacks.UiStack {
        return with(stack) {
            // Arguments are positional, so their order must follow the UiStack constructor.
            UiShipmentPosition.UiVeterinaryRiskPositionWithStacks.UiStack(
                id,
                productionDate,
                expirationDate,
                targetQuantity,
                quantity,
                (unit ?: ProductUnit.ST),
            )
        }
    }
}
