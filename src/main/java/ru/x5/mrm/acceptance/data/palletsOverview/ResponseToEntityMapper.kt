/*
 * Converts one arrival response and its pallet list into an arrival entity and pallet entities,
 * packed in a PalletArrivalWrapper. The object is itself a function type, so callers invoke it
 * with a Pair, as loadArrival does before inserting the results. Arrival fields are copied after
 * parsing the delivery time and deriving the blocked flag, and optional documents are read
 * null-safely. Each pallet becomes one entity, with defaults for missing values.
 */
package ru.x5.mrm.acceptance.data.palletsOverview

import kotlin.Pair

import ru.x5.mrm.acceptance.ui.isBlockedByEgais
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.ArrivalEntity
import ru.x5.mrm.database.entities.ArrivalsPalletEntity
import ru.x5.mrm.database.entities.wrapper.PalletArrivalWrapper
import ru.x5.mrm.gk.model.pallet.ArrivalResponse
import ru.x5.mrm.gk.model.pallet.PalletResponse

/**
 * Only minDiffWeight is scaled by this: 1500 becomes 1.5f, while the registry and actual weights
 * are copied as received.
 */
private const val KG_DIVISOR = 1000

object ResponseToEntityMapper : (Pair<ArrivalResponse, List<PalletResponse>>) -> PalletArrivalWrapper {
    override fun invoke(pair: Pair<ArrivalResponse, List<PalletResponse>>): PalletArrivalWrapper {
        val arrivalResponse = pair.first
        val pallets = pair.second

        // deliveryDateTime must match the day-month-year-time pattern for parse to succeed. The
        // blocked flag combines the alcohol code with the waybill's flag, and that flag is null
        // when there is no waybill.
        val arrivalEntity = with(arrivalResponse) {
            // Missing documents leave packingId, waybillNumber and the veterinary fields null, and
            // null affordances become an empty list.
            ArrivalEntity(
                id = id,
                electronicNumber = electronicNumber,
                deliveryDateTime = deliveryDateTime.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
                consignmentNote = consignmentNote,
                alcoholCode = alcoholContentCode,
                supplierName = supplierName,
                status = status,
                palletsCount = palletsCount,
                positionsCount = positionsCount,
                isBlocked = isBlockedByEgais(alcoholContentCode, isBlocked = documents.waybill?.isBlocked),
                affordances = affordances ?: listOf(),
                orderNumber = orderNumber,
                packingNumber = documents.packingList?.packingNumber,
                waybillNumber = documents.waybill?.number,
                veterinaryStatus = documents.veterinary?.status,
                veterinaryStatusType = documents.veterinary?.statusType,
                type = type.code
            )
        }
        val palletsEntity = pallets.map { pallet ->
            with(pallet) {
                // A null positionsCount, isConfirmed or entrusted defaults to 0, false or false.
                // Pallet order and count follow the input, so an empty list gives no pallet
                // entities.
                ArrivalsPalletEntity(
                    id = id,
                    arrivalId = arrivalId,
                    number = number,
                    positionsCount = positionsCount ?: 0,
                    hasDifference = hasDifference,
                    isConfirmed = isConfirmed ?: false,
                    violationTypeName = violationTypeName,
                    registryWeight = registryWeight,
                    actualWeight = actualWeight,
                    minDiffWeight = minDiffWeight / KG_DIVISOR.toFloat(),
                    isExcess = isExcess,
                    isConfidential = entrusted ?: false,
                )
            }
        }
        return PalletArrivalWrapper(arrivalEntity, palletsEntity)
    }
}
