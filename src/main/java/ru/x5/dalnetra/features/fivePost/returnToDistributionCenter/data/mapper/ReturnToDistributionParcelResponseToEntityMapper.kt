/*
 * Converts one parcel from the API response into a database entity, storing a position supplied by
 * the caller alongside the response fields. The point type is kept as the raw string, and
 * ParcelEntityToDomainMapper resolves it to an enum later.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionParcelEntity
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.ReturnToDistributionParcelResponse

internal object ReturnToDistributionParcelResponseToEntityMapper
    : (Int, ReturnToDistributionParcelResponse) -> FivePostReturnToDistributionParcelEntity {

    // Position comes first, matching the (index, item) order of Kotlin's mapIndexed. The object
    // can therefore be passed straight to it to number parcels by list order, giving position 0 to
    // the first parcel.
    override fun invoke(position: Int, response: ReturnToDistributionParcelResponse) =
        with(response) {
            // partnerBarcode is stored as barcode, which ParcelEntityToDomainMapper reads back as
            // the parcel's barcode, so both mappers must change together.
            FivePostReturnToDistributionParcelEntity(
                clientOrderId = clientOrderId,
                barcode = partnerBarcode,
                omniBarcode = omniBarcode,
                incidentId = incidentId,
                redIndication = redIndication,
                withdrawBefore = withdrawBefore,
                pointType = pointType,
                localizedPointType = localizedPointType,
                partnerName = partnerName,
                shelfNo = shelfNo,
                position = position,
            )
        }
}
