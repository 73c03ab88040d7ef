/*
 * Converts a ShipmentPositionResponse into a DataShipmentPosition. Dates are parsed, missing
 * quantities and the certificate flag get defaults, and the position is classified into one
 * DataShipmentPositionType. Affordances are mapped first because the classification reads them.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.model.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.returnAndRelocation.shipment.data.api.response.ShipmentPositionResponse
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPositionAffordance
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPositionType

/**
 * The raw markingType is compared exactly, without the case folding that the affordance strings
 * get.
 */
private const val EXTERNAL_MARKING_TYPE = "external"
private const val INTERNAL_MARKING_TYPE = "internal"

object DataShipmentPositionMapper : (ShipmentPositionResponse) -> DataShipmentPosition {

    override fun invoke(response: ShipmentPositionResponse) = with(response) {
        // Computed once and used both for the affordances field and for the type decision below.
        val affordances = affordances?.map(DataShipmentPositionAffordanceMapper) ?: emptyList()
        // stock is always null here, and a missing hasVeterinaryCertificate becomes false.
        DataShipmentPosition(
            id = id,
            plu = article,
            itemName = itemName,
            veterinaryRiskQuantity = veterinaryCategoryQuantity,
            targetQuantity = targetQuantity ?: 0f,
            quantity = quantity ?: 0f,
            stock = null,
            unitOfMeasureCode = unitOfMeasureCode,
            hasVeterinaryCertificate = hasVeterinaryCertificate ?: false,
            veterinaryCertificateStatus = veterinaryCertificateStatus,
            productionDateTime = productionDateTime?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            expirationDateTime = expirationDateTime?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            bottlingDatesCount = bottlingDatesCount,
            sizeOfAlcoholSet = sizeOfAlcoholSet,
            alcoholStampsCount = alcoholStampsCount,
            egaisStatus = egaisStatus,
            affordances = affordances,
            type = when {
                // The first true branch wins, so internal marking outranks every other flag; for
                // example, an excisable alcohol item with markingType "internal" becomes
                // INTERNAL_MARKING.
                response.markingType == INTERNAL_MARKING_TYPE -> DataShipmentPositionType.INTERNAL_MARKING
                // isMarkable alone is enough for EXTERNAL_MARKING, even when markingType is null.
                isMarkable || markingType == EXTERNAL_MARKING_TYPE -> DataShipmentPositionType.EXTERNAL_MARKING
                // Either bottling-date affordance marks the position as non-excisable alcohol.
                // This is checked before isExcisableAlcohol, so a position with both is classed
                // NON_EXCISABLE_ALC.
                affordances.any {
                    it == DataShipmentPositionAffordance.ADD_BOTTLING_DATES ||
                        it == DataShipmentPositionAffordance.REMOVE_BOTTLING_DATES
                } -> DataShipmentPositionType.NON_EXCISABLE_ALC

                isExcisableAlcohol -> DataShipmentPositionType.EXCISABLE_ALC
                // Reached only when no marking or alcohol branch matched; otherwise the position
                // is SIMPLE.
                isVeterinaryRisk -> DataShipmentPositionType.VETERINARY_RISK
                else -> DataShipmentPositionType.SIMPLE
            }
        )
    }
}
