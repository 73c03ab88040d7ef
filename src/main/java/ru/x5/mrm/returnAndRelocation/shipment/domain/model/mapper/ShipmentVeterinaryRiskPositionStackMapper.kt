/*
 * Builds one stack entry of a veterinary risk position from a data position. It copies the id,
 * target and actual quantity, production and expiration dates, and the unit derived from the unit
 * code; name, stock, photos and affordances are not read.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPosition

internal object ShipmentVeterinaryRiskPositionStackMapper : (DataShipmentPosition) -> ShipmentPosition.VeterinaryRiskPosition.Stack {

    override fun invoke(data: DataShipmentPosition): ShipmentPosition.VeterinaryRiskPosition.Stack =
        ShipmentPosition.VeterinaryRiskPosition.Stack(
            id = data.id,
            targetQuantity = data.targetQuantity,
            quantity = data.quantity,
            productionDate = data.productionDateTime,
            expirationDate = data.expirationDateTime,
            unit = ProductUnit.of(data.unitOfMeasureCode)
        )

}
