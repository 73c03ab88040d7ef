/*
 * Flattens a PalletWrapper, which pairs an arrival with one of its pallets, into one PalletData
 * value; consignment note, delivery time, alcohol code, supplier name and arrival id come from the
 * arrival, and all other fields come from the pallet.
 */
package ru.x5.mrm.acceptance.domain.palletDetails

import ru.x5.mrm.database.entities.ArrivalEntity
import ru.x5.mrm.database.entities.ArrivalsPalletEntity
import ru.x5.mrm.database.entities.wrapper.PalletWrapper

/**
 * Declared as a stateless function type, so callers apply it directly, as in
 * EntityToPalletDataMapper(wrapper), or pass it where a mapping lambda is expected.
 */
object EntityToPalletDataMapper : (PalletWrapper) -> PalletData {
    override fun invoke(wrapper: PalletWrapper): PalletData {
        val arrival: ArrivalEntity = wrapper.arrival
        val pallet: ArrivalsPalletEntity = wrapper.pallet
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
            actualWeight = pallet.actualWeight
        )
    }
}
