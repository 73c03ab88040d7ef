/*
 * Turns a database wrapper holding an arrival and its pallets into overview data. Arrival fields
 * are copied as they are, and each pallet is reduced to its id, number and boolean flags. Because
 * it is a function object, it can be passed straight to a mapping call.
 */
package ru.x5.mrm.acceptance.domain.palletsOverview

import ru.x5.mrm.acceptance.ui.isConsistentWeight
import ru.x5.mrm.database.entities.wrapper.PalletArrivalWrapper

object EntityToArrivalOverviewDataMapper : (PalletArrivalWrapper) -> ArrivalOverviewData {

    override fun invoke(wrapper: PalletArrivalWrapper): ArrivalOverviewData {
        val arrival = wrapper.arrival
        val pallets = wrapper.pallets

        return ArrivalOverviewData(
            id = arrival.id,
            electronicNumber = arrival.electronicNumber,
            consignmentNote = arrival.consignmentNote,
            deliveryDateTime = arrival.deliveryDateTime,
            isBlocked = arrival.isBlocked,
            alcoholType = arrival.alcoholCode,
            supplierName = arrival.supplierName,
            affordances = arrival.affordances,
            pallets = pallets.map { pallet ->
                PalletOverviewData(
                    id = pallet.id,
                    number = pallet.number,
                    isConfirmed = pallet.isConfirmed,
                    isViolation = pallet.violationTypeName?.isNotBlank() == true,
                    isConsistent = isConsistentWeight(
                        pallet.actualWeight,
                        pallet.registryWeight,
                        pallet.minDiffWeight
                    ),
                    isExcess = pallet.isExcess,
                    isConfidential = pallet.isConfidential
                )
            }
        )
    }

}
