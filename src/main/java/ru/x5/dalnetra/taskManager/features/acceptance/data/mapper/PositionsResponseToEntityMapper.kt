/*
 * Converts the position list from an arrival's response into stored position rows, parsing date
 * strings and flattening the nested return data. The arrival id comes from the caller, so each
 * position is stored under the arrival it was requested for.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ArrivalPositionEntity
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionResponse

object PositionsResponseToEntityMapper {
    /**
     * arrivalId is supplied by the caller rather than read from each item, so every row in the
     * result shares it.
     */
    operator fun invoke(
        arrivalId: Long,
        response: List<IncomingPositionResponse>
    ): List<ArrivalPositionEntity> {
        // Dates are parsed with the dd_MM_yyyy_hh_mm_ss format only when present, and a null stays
        // null. A missing returnData leaves its quantity, id and name all null. netWeight is
        // always null here. Null CIS counters become 0 and null scan flags become false.
        return response.map { item ->
            ArrivalPositionEntity(
                id = item.id,
                arrivalId = arrivalId,
                article = item.plu,
                itemName = item.itemName,
                itemDesc = item.itemDesc,
                unitOfMeasureCode = item.unitOfMeasureCode,
                targetQuantity = item.targetQuantity,
                packingListQuantity = item.packingListQuantity,
                correctedQuantity = item.correctedQuantity,
                veterinaryCertificateQuantity = item.veterinaryCertificateQuantity,
                orderNumber = item.orderNumber,
                expirationDateTime = item.expirationDateTime
                    ?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(it) },
                lastChangeDateTime = item.lastChangeDateTime
                    ?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(it) },
                returnQuantity = item.returnData?.quantity,
                returnReasonId = item.returnData?.reasonId,
                returnReasonName = item.returnData?.reasonName,
                packingType = item.packingType,
                quantityAlcoSet = item.quantityAlcoSet,
                itemType = item.itemType,
                netWeight = null,
                affordances = item.affordances,
                controlCisRequiredQuantity = item.controlCisRequiredQuantity ?: 0,
                controlCisScannedQuantity = item.controlCisScannedQuantity ?: 0,
                isControlCisScanRequired = item.isControlCisScanRequired ?: false,
                isEditAfterSingleScan = item.isEditAfterSingleScan ?: false
            )
        }
    }
}
