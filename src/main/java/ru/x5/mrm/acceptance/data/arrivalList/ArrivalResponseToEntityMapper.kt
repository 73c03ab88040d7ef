/*
 * Converts arrival responses into database arrival entities, one per response in the same order,
 * flattening nested document fields, which become null when their document is absent.
 */
package ru.x5.mrm.acceptance.data.arrivalList

import ru.x5.mrm.acceptance.ui.isBlockedByEgais
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.ArrivalEntity
import ru.x5.mrm.gk.model.pallet.ArrivalResponse

/**
 * Because the object is itself a function type, it can be passed wherever a list-mapping function
 * is expected.
 */
object ArrivalResponseToEntityMapper : (List<ArrivalResponse>) -> List<ArrivalEntity> {
    override fun invoke(list: List<ArrivalResponse>): List<ArrivalEntity> = list.map {
        // Blocking comes from the alcohol code plus the waybill block flag, null affordances
        // become an empty list, and delivery time is parsed as day-month-year with time.
        ArrivalEntity(
            id = it.id,
            electronicNumber = it.electronicNumber,
            consignmentNote = it.consignmentNote,
            isBlocked = isBlockedByEgais(
                it.alcoholContentCode, it.documents.waybill?.isBlocked
            ),
            supplierName = it.supplierName,
            alcoholCode = it.alcoholContentCode,
            status = it.status,
            palletsCount = it.palletsCount,
            positionsCount = it.positionsCount,
            deliveryDateTime = parse(it.deliveryDateTime, DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            affordances = it.affordances ?: emptyList(),
            orderNumber = it.orderNumber,
            packingNumber = it.documents.packingList?.packingNumber,
            waybillNumber = it.documents.waybill?.number,
            veterinaryStatus = it.documents.veterinary?.status,
            veterinaryStatusType = it.documents.veterinary?.statusType,
            type = it.type.code
        )
    }
}
