/*
 * Maps a server arrival response straight to the domain Arrival. It parses the delivery timestamp
 * with LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss and flattens the nested waybill, packing list and
 * veterinary sections into plain fields.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.ArrivalResponse
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.Arrival

internal object ArrivalResponseToDomainMapper {

    /**
     * Here isBlocked is only the waybill's own flag, with no alcohol-code check, and a missing
     * waybill gives false. Missing affordances become an empty list, and a missing packing list or
     * veterinary section leaves its fields null.
     */
    operator fun invoke(response: ArrivalResponse) = Arrival(
        id = response.id,
        orderNumber = response.orderNumber,
        electronicNumber = response.electronicNumber,
        deliveryDateTime = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(response.deliveryDateTime),
        consignmentNote = response.consignmentNote,
        isBlocked = response.documents.waybill?.isBlocked ?: false,
        supplierName = response.supplierName,
        alcoholCode = response.alcoholContentCode,
        status = response.status,
        palletsCount = response.palletsCount,
        positionsCount = response.positionsCount,
        affordances = response.affordances ?: emptyList(),
        packingNumber = response.documents.packingList?.packingNumber,
        waybillNumber = response.documents.waybill?.number,
        veterinaryStatus = response.documents.veterinary?.status,
        veterinaryStatusType = response.documents.veterinary?.statusType,
        type = response.type.code
    )
}
