/*
 * Rebuilds the domain return-to-distribution parcel from its stored database entity. Each field
 * the domain model has is copied by name, and the stored point type text is turned back into the
 * enum constant it names.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionParcelEntity
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionParcel
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionParcelPointType

/**
 * Because it is declared as a function type, the object can be passed wherever a mapping function
 * is expected, such as a list's map call over loaded entities.
 */
internal object ParcelEntityToDomainMapper
    : (FivePostReturnToDistributionParcelEntity) -> ReturnToDistributionParcel {

    // The entity's position column is not handed to the domain parcel. The point type lookup
    // compares names with ==, so a value stored in different letter case also falls through to
    // null.
    override fun invoke(entity: FivePostReturnToDistributionParcelEntity) =
        with(entity) {
            // A pointType string with no exactly matching enum name maps to null.
            ReturnToDistributionParcel(
                clientOrderId = clientOrderId,
                barcode = barcode,
                incidentId = incidentId,
                redIndication = redIndication,
                withdrawBefore = withdrawBefore,
                omniBarcode = omniBarcode,
                pointType = ReturnToDistributionParcelPointType.entries.find { it.name == pointType },
                localizedPointType = localizedPointType,
                partnerName = partnerName,
                shelfNo = shelfNo,
            )
        }
}
