/*
 * Converts the server's position list for one arrival into database entities. The caller supplies
 * the arrival id, which is stamped on every row. It also flattens nested return data and replaces
 * missing control-CIS values with defaults.
 */
package ru.x5.mrm.acceptance.data.orderDetails

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.ArrivalPositionEntity
import ru.x5.mrm.gk.model.position.IncomingPositionResponse

object PositionsResponseToEntityMapper : Function2<Long, List<IncomingPositionResponse>, List<ArrivalPositionEntity>> {

    /**
     * Order and count are preserved one-to-one, and an empty response gives an empty list.
     */
    override fun invoke(arrivalId: Long, response: List<IncomingPositionResponse>) = response.map {
        ArrivalPositionEntity(
            id = it.id,
            arrivalId = arrivalId,
            article = it.plu,
            itemName = it.itemName,
            itemDesc = it.itemDesc,
            unitOfMeasureCode = it.unitOfMeasureCode,
            targetQuantity = it.targetQuantity,
            packingListQuantity = it.packingListQuantity,
            correctedQuantity = it.correctedQuantity,
            veterinaryCertificateQuantity = it.veterinaryCertificateQuantity,
            orderNumber = it.orderNumber,
            expirationDateTime = it.expirationDateTime?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            lastChangeDateTime = it.lastChangeDateTime?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            returnQuantity = it.returnData?.quantity,
            returnReasonId = it.returnData?.reasonId,
            returnReasonName = it.returnData?.reasonName,
            packingType = it.packingType,
            quantityAlcoSet = it.quantityAlcoSet,
            itemType = it.itemType,
            null,
            affordances = it.affordances,
            controlCisRequiredQuantity = it.controlCisRequiredQuantity ?: 0,
            controlCisScannedQuantity = it.controlCisScannedQuantity ?: 0,
            isControlCisScanRequired = it.isControlCisScanRequired ?: false,
            isEditAfterSingleScan = it.isEditAfterSingleScan ?: false
        )
    }
}
