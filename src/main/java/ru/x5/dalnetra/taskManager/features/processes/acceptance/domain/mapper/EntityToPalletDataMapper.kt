package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.PalletWrapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletDetails.PalletData

object EntityToPalletDataMapper {

    /**
     * Flattens a pallet and its arrival into one detail record. Weights pass through raw, so no
     * weight check happens here, and goodsCount takes positionsCount.
     */
    operator fun invoke(wrapper: PalletWrapper): PalletData {
        val arrival = wrapper.arrival
        val pallet = wrapper.pallet

        return PalletData(
            id = pallet.id,
            consignmentNote = arrival.consignmentNote,
            deliveryDate = arrival.deliveryDateTime,
            alcoholCode = arrival.alcoholCode,
            supplier = arrival.supplierName,
            palletNumber = pallet.number,
            arrivalId = arrival.id,
            goodsCount = pallet.positionsCount,
            isConfirmed = pallet.isConfirmed,
            placementViolationName = pallet.violationTypeName,
            isExcess = pallet.isExcess,
            registryWeight = pallet.registryWeight,
            minWeightDiff = pallet.minDiffWeight,
            actualWeight = pallet.actualWeight,
        )
    }
}
