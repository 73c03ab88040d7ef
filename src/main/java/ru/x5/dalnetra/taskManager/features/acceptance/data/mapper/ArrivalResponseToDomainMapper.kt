package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.ArrivalResponse
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.Arrival

object ArrivalResponseToDomainMapper {

    /**
     * The EGAIS block flag reads only the waybill, and a missing waybill means not blocked.
     * Missing affordances become an empty list. Absent documents leave their numbers and statuses
     * null.
     */
    operator fun invoke(response: ArrivalResponse) = Arrival(
        id = response.id,
        electronicNumber = response.orderNumber,
        externalNumber = response.electronicNumber,
        deliveryDateTime = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(response.deliveryDateTime),
        consignmentNote = response.consignmentNote,
        isBlockedByEgais = response.documents.waybill?.isBlocked ?: false,
        supplierName = response.supplierName,
        alcoholContentCode = response.alcoholContentCode,
        status = response.status,
        palletsCount = response.palletsCount,
        positionsCount = response.positionsCount,
        affordances = response.affordances ?: emptyList(),
        acceptDocumentNumber = response.documents.packingList?.packingNumber,
        waybillDocumentNumber = response.documents.waybill?.number,
        vetDocumentStatus = response.documents.veterinary?.status,
        vetDocumentStatusType = response.documents.veterinary?.statusType,
        type = response.type.code
    )
}
