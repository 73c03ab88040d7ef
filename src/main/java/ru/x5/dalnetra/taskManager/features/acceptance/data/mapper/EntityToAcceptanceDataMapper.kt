/*
 * Flattens a stored position joined with its arrival into one AcceptanceData value, with the
 * arrival header fields first and then the position fields. Coded fields become domain types on
 * the way: the veterinary status type goes through VeterinaryStatusType.of, the unit through
 * ProductUnitMapper, and the affordances through Affordance.of.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.PositionWithArrivalWrapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.VeterinaryStatusType
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.AcceptanceData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.Affordance

object EntityToAcceptanceDataMapper {
    /**
     * Arguments up to the literal null are positional, so they must follow the AcceptanceData
     * constructor order; swapping two neighbours of the same type would still compile. A null
     * veterinaryStatusType stays null without calling VeterinaryStatusType.of.
     */
    operator fun invoke(wrapper: PositionWithArrivalWrapper): AcceptanceData =
        wrapper.run {
            // mapNotNull drops affordance strings for which Affordance.of returns null, so three
            // stored values with one unrecognised give two entries.
            AcceptanceData(
                arrival.id,
                arrival.orderNumber,
                arrival.deliveryDateTime,
                arrival.isBlocked,
                arrival.alcoholCode,
                arrival.supplierName,
                arrival.positionsCount,
                arrival.status,
                arrival.waybillNumber,
                arrival.electronicNumber,
                arrival.packingNumber,
                arrival.veterinaryStatusType?.let { VeterinaryStatusType.of(it) },
                arrival.veterinaryStatus,
                position.id,
                position.article,
                position.itemName,
                position.itemDesc,
                ProductUnitMapper(position.unitOfMeasureCode),
                position.targetQuantity,
                position.packingListQuantity,
                position.correctedQuantity,
                position.veterinaryCertificateQuantity,
                position.expirationDateTime,
                position.lastChangeDateTime,
                position.returnQuantity,
                position.returnReasonId,
                position.returnReasonName,
                position.itemType,
                position.packingType,
                null,
                affordances = position.affordances.mapNotNull { Affordance.of(it) },
                netWeight = position.netWeight,
                controlCisRequiredQuantity = position.controlCisRequiredQuantity,
                controlCisScannedQuantity = position.controlCisScannedQuantity,
                isControlCisScanRequired = position.isControlCisScanRequired
            )
        }
}
