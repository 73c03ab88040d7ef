/*
 * Converts a list of server arrival responses into database ArrivalEntity rows, one per response,
 * in the same order. The fields follow the domain arrival mapping. The exception is the blocked
 * flag, which isBlockedByEgais decides from the alcohol content code and the waybill block flag;
 * that flag is null when there is no waybill.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ArrivalEntity
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.ArrivalResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.isBlockedByEgais

internal object ArrivalResponseToEntityMapper {

    operator fun invoke(list: List<ArrivalResponse>): List<ArrivalEntity> {
        // An empty input list gives an empty result.
        return list.map {
            // Document sections are optional. A missing waybill, packing list or veterinary
            // section leaves the matching fields null, and null affordances are stored as an empty
            // list.
            ArrivalEntity(
                id = it.id,
                electronicNumber = it.electronicNumber,
                consignmentNote = it.consignmentNote,
                isBlocked = isBlockedByEgais(
                    it.alcoholContentCode,
                    it.documents.waybill?.isBlocked
                ),
                supplierName = it.supplierName,
                status = it.status,
                palletsCount = it.palletsCount,
                positionsCount = it.positionsCount,
                deliveryDateTime = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(it.deliveryDateTime),
                alcoholCode = it.alcoholContentCode,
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
}
