/*
 * Flattens a pallet and its arrival into one PalletData. The arrival supplies the consignment
 * note, delivery time, alcoholCode as alcoholType, supplier and arrival id, and the pallet
 * supplies the rest. Weights and violationTypeName are passed on raw, with no consistency or
 * violation flag derived here.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.PalletWrapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletDetails.PalletData

object EntityToPalletDataMapper {

    operator fun invoke(wrapper: PalletWrapper): PalletData {
        val arrival = wrapper.arrival
        val pallet = wrapper.pallet

        return PalletData(
            palletId = pallet.id,
            consignmentNote = arrival.consignmentNote,
            deliveryDateTime = arrival.deliveryDateTime,
            alcoholType = arrival.alcoholCode,
            supplierName = arrival.supplierName,
            number = pallet.number,
            arrivalId = arrival.id,
            positionsCount = pallet.positionsCount,
            isConfirmed = pallet.isConfirmed,
            violation = pallet.violationTypeName,
            isExcess = pallet.isExcess,
            registryWeight = pallet.registryWeight,
            minDiffWeight = pallet.minDiffWeight,
            actualWeight = pallet.actualWeight,
        )
    }
}
