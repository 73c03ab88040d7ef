/*
 * Builds a wrapper that pairs an arrival entity with its pallet entities from one arrival response
 * and one list of pallet responses. The arrival fields are flattened from the nested documents
 * block, and the blocked flag is derived from the alcohol code and the waybill. The pallets are
 * mapped in the same way as the single-pallet mapper, including the Float weight rescale.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ArrivalEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalsPalletEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PalletArrivalWrapper
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.acceptance.data.isBlockedByEgais
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.PalletResponse
import kotlin.Pair
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.ArrivalResponse

internal object ResponseToEntityMapper {
    /**
     * Kept private to this object. The weight is converted to Float before the division, so a
     * minDiffWeight of 2500 is stored as 2.5.
     */
    private const val KG_DIVISOR = 1000

    /**
     * first must be the arrival and second its pallets. Each pallet keeps its own arrivalId from
     * the response, and this mapper does not check that it matches the arrival's id.
     */
    operator fun invoke(pair: Pair<ArrivalResponse, List<PalletResponse>>): PalletArrivalWrapper {
        val firstData = pair.first
        val secondData = pair.second

        // deliveryDateTime is parsed without a null check, unlike the position dates. When the
        // waybill is absent, isBlockedByEgais receives null. A null affordances list becomes an
        // empty list. The packing number, waybill number and veterinary fields become null when
        // their document is missing, and type stores only the type's code.
        return PalletArrivalWrapper(
            arrival = ArrivalEntity(
                id = firstData.id,
                electronicNumber = firstData.electronicNumber,
                deliveryDateTime = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(firstData.deliveryDateTime),
                consignmentNote = firstData.consignmentNote,
                isBlocked = isBlockedByEgais(firstData.alcoholContentCode, firstData.documents.waybill?.isBlocked),
                supplierName = firstData.supplierName,
                status = firstData.status,
                palletsCount = firstData.palletsCount,
                positionsCount = firstData.positionsCount,
                alcoholCode = firstData.alcoholContentCode,
                affordances = firstData.affordances ?: emptyList(),
                orderNumber = firstData.orderNumber,
                packingNumber = firstData.documents.packingList?.packingNumber,
                waybillNumber = firstData.documents.waybill?.number,
                veterinaryStatus = firstData.documents.veterinary?.status,
                veterinaryStatusType = firstData.documents.veterinary?.statusType,
                type = firstData.type.code
            ),
            pallets = secondData.map { item ->
                ArrivalsPalletEntity(
                    id = item.id,
                    arrivalId = item.arrivalId,
                    number = item.number,
                    positionsCount = item.positionsCount ?: 0,
                    hasDifference = item.hasDifference,
                    isConfirmed = item.isConfirmed ?: false,
                    violationTypeName = item.violationTypeName,
                    registryWeight = item.registryWeight,
                    actualWeight = item.actualWeight,
                    isConfidential = item.entrusted ?: false,
                    minDiffWeight = item.minDiffWeight.toFloat() / KG_DIVISOR,
                    isExcess = item.isExcess
                )
            }
        )
    }
}
