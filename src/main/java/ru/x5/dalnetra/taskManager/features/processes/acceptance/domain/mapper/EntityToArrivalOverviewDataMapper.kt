/*
 * Converts a stored arrival and its pallets into overview data. Arrival fields are copied across,
 * with alcoholCode feeding alcoholType. Each pallet becomes a PalletOverviewData in list order. A
 * pallet counts as a violation when violationTypeName is neither null nor blank.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.PalletArrivalWrapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletsOverview.ArrivalOverviewData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletsOverview.PalletOverviewData

object EntityToArrivalOverviewDataMapper {

    operator fun invoke(wrapper: PalletArrivalWrapper): ArrivalOverviewData {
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
            pallets = pallets.map {
                // isConsistent traced: actual 12.5, registry 10 and minimum 2 give a difference of
                // 2.5, which is not below 2, so the flag is true. A null actual weight always
                // gives false.
                PalletOverviewData(
                    id = it.id,
                    number = it.number,
                    isConfirmed = it.isConfirmed,
                    isViolation = !it.violationTypeName.isNullOrBlank(),
                    isConsistent = isConsistentWeight(
                        actualWeight = it.actualWeight,
                        registryWeight = it.registryWeight,
                        minDiffWeight = it.minDiffWeight
                    ),
                    isExcess = it.isExcess,
                    isConfidential = it.isConfidential
                )
            },
            affordances = arrival.affordances
        )
    }
}
