/*
 * Builds DataShipmentRequestPosition from one position of a shipment request response, parsing its
 * date-time strings with the day-month-year hour-minute-second pattern and handing the nested
 * veterinary risk category and defect to their own mappers.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestPositionResponse
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataShipmentRequestPosition

internal object DataShipmentRequestPositionMapper : (ShipmentRequestPositionResponse) -> DataShipmentRequestPosition {

    override fun invoke(response: ShipmentRequestPositionResponse) =
        with(response) {
            // The two unnamed arguments pass null to the fifth and sixth constructor parameters,
            // and availableStock is stored as stock. Production and expiration dates are parsed
            // only when present and the creation date always. The veterinary category and defect
            // stay null when the response has none.
            DataShipmentRequestPosition(
                positionId = positionId,
                article = article,
                itemName = itemName,
                unitOfMeasureCode = unitOfMeasureCode,
                null,
                null,
                quantity = quantity,
                totalSum = totalSum,
                stock = availableStock,
                productionDateTime = productionDateTime?.let { parse(it, DateTimePattern.DD_MM_YYYY_HH_MM_SS) },
                expirationDateTime = expirationDateTime?.let { parse(it, DateTimePattern.DD_MM_YYYY_HH_MM_SS) },
                creationDateTime = creationDateTime.let { parse(it, DateTimePattern.DD_MM_YYYY_HH_MM_SS) },
                veterinaryRiskCategory = veterinaryRiskCategory?.let(DataVeterinaryRiskCategoryMapper::invoke),
                shelfLifeNecessity = shelfLifeNecessity,
                requireScan = requireScan,
                defect = defect?.let(DataDefectMapper::invoke),
                affordances = affordances,
            )
        }

}
