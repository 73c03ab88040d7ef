package ru.x5.mrm.acceptance.data.orderDetails

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.ArrivalPositionEntity
import ru.x5.mrm.gk.model.position.IncomingPositionResponse

object PositionsResponseToEntityMapper : Function2<Long, List<IncomingPositionResponse>, List<ArrivalPositionEntity>> {

    /**
     * Gives one entity per response item, in the same order. An empty response gives an empty
     * list.
     */
    override fun invoke(arrivalId: Long, response: List<IncomingPositionResponse>) = response.map {
        ArrivalPositionEntity(
            positionId = it.id,
            arrivalId = arrivalId,
            dataSnapshotId = it.plu,
            name = it.itemName,
            description = it.itemDesc,
            units = it.unitOfMeasureCode,
            quantity = it.targetQuantity,
            invoiceQuantity = it.packingListQuantity,
            correctQuantity = it.correctedQuantity,
            vetQuantity = it.veterinaryCertificateQuantity,
            positionNumber = it.orderNumber,
            expireDate = it.expirationDateTime?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            lastChangeDateTime = it.lastChangeDateTime?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            returnQuantity = it.returnData?.quantity,
            returnReasonId = it.returnData?.reasonId,
            returnReasonName = it.returnData?.reasonName,
            packingType = it.packingType,
            isWeight = it.quantityAlcoSet,
            itemType = it.itemType,
            null,
            positionAffordances = it.affordances,
            controlCisRequiredQuantity = it.controlCisRequiredQuantity ?: 0,
            controlCisScannedQuantity = it.controlCisScannedQuantity ?: 0,
            isControlCisScanRequired = it.isControlCisScanRequired ?: false,
            isEditAfterSingleScan = it.isEditAfterSingleScan ?: false
        )
    }
}
