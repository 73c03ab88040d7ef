/*
 * Builds a ReturnToDistributionBag from a wrapper that holds a bag entity and its parcel entities.
 * It copies the bag's fields and maps each parcel, and the seal if there is one, into nested
 * domain objects. No exceptions are caught here.
 */
package ru.x5.mrm.fivepost.domain.mapper

import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag

object ReturnToDistributionBagMapper : (FivePostReturnToDistributionBagWrapper) -> ReturnToDistributionBag {
    override fun invoke(entity: FivePostReturnToDistributionBagWrapper) = with(entity.bag) {
        // status becomes null instead of throwing when the stored string matches no Status name.
        // destinationType is APVZ only when destinationName contains "АПВЗ". Otherwise, including
        // when destinationName is null, it is DISTRIBUTION_CENTER.
        ReturnToDistributionBag(
            id = id,
            barcode = barcode,
            creationDate = creationDate,
            localizedStatus = localizedStatus,
            parcelsCount = parcelsCount,
            parcels = entity.parcels.map {
                // Parcels keep the wrapper's list order. parcelsCount is copied from the bag
                // rather than counted from this list, so the two values can differ.
                ReturnToDistributionBag.Parcel(
                    clientOrderId = it.clientOrderId,
                    createdDate = it.createdDate,
                    entryMode = it.entryMode,
                    omniBarcode = it.omniBarcode,
                    barcode = it.barcode
                )
            },
            dueDate = dueDate,
            redIndication = redIndication,
            needAct = needAct,
            needCarNumber = needCarNumber,
            status = ReturnToDistributionBag.Status.entries.firstOrNull { it.name == status },
            seal = seal?.let {
                // The seal is mapped only when the bag has one; otherwise it stays null.
                ReturnToDistributionBag.Seal(
                    id = it.id,
                    createdDate = it.createdDate,
                    tagValue = it.tagValue
                )
            },
            carNumber = carNumber,
            destinationName = destinationName,
            warehouseName = warehouseName,
            destinationType =
            if (destinationName?.contains("АПВЗ") == true) ReturnToDistributionBag.DestinationType.APVZ
            else ReturnToDistributionBag.DestinationType.DISTRIBUTION_CENTER,
        )
    }
}
