/*
 * Builds one flat AcceptanceData record from a wrapper that pairs an arrival with one of its
 * positions. Arrival fields (order, supplier, status, waybill and veterinary data) are copied
 * alongside position fields (article, quantities, return reason, control scan counts). Positions
 * of the same arrival therefore repeat the same arrival data. Nullable codes are turned into
 * domain enums, and unknown values are either replaced or dropped.
 */
package ru.x5.mrm.acceptance.domain.acceptance

import ru.x5.mrm.acceptance.domain.VeterinaryStatusType
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.wrapper.PositionWithArrivalWrapper

/**
 * As a stateless object implementing a function type, it can be passed directly to collection
 * operations such as map.
 */
object EntityToAcceptanceDataMapper : (PositionWithArrivalWrapper) -> AcceptanceData {
    /**
     * run makes arrival and position readable as receiver properties, so no wrapper prefix is
     * needed.
     */
    override fun invoke(wrapper: PositionWithArrivalWrapper): AcceptanceData =
        wrapper.run {
            // veterinaryStatusType stays null when the arrival has none. An unknown unit code
            // falls back to ProductUnit.ST. Affordance codes that Affordance.of cannot resolve are
            // dropped, so the list may be shorter than the source. The argument between
            // packingType and netWeight is always passed as null.
            AcceptanceData(
                id = arrival.id,
                orderNumber = arrival.orderNumber,
                deliveryDateTime = arrival.deliveryDateTime,
                isBlocked = arrival.isBlocked,
                alcoholCode = arrival.alcoholCode,
                supplierName = arrival.supplierName,
                positionsCount = arrival.positionsCount,
                status = arrival.status,
                waybillNumber = arrival.waybillNumber,
                electronicNumber = arrival.electronicNumber,
                packingNumber = arrival.packingNumber,
                veterinaryStatusType = arrival.veterinaryStatusType?.let { VeterinaryStatusType.of(it) },
                veterinaryStatus = arrival.veterinaryStatus,
                itemId = position.id,
                plu = position.article,
                itemName = position.itemName,
                itemDesc = position.itemDesc,
                unitOfMeasureCode = ProductUnit.of(position.unitOfMeasureCode) ?: ProductUnit.ST,
                targetQuantity = position.targetQuantity,
                packingListQuantity = position.packingListQuantity,
                correctedQuantity = position.correctedQuantity,
                veterinaryCertificateQuantity = position.veterinaryCertificateQuantity,
                expirationDateTime = position.expirationDateTime,
                lastChangeDateTime = position.lastChangeDateTime,
                returnQuantity = position.returnQuantity,
                returnReasonId = position.returnReasonId,
                returnReasonName = position.returnReasonName,
                itemType = position.itemType,
                packingType = position.packingType,
                null,
                netWeight = position.netWeight,
                affordances = position.affordances.mapNotNull { Affordance.of(it) },
                controlCisRequiredQuantity = position.controlCisRequiredQuantity,
                controlCisScannedQuantity = position.controlCisScannedQuantity,
                isControlCisScanRequired = position.isControlCisScanRequired
            )
        }
}
