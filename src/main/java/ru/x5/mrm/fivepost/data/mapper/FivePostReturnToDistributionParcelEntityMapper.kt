/*
 * Maps a return-to-distribution parcel response to its database entity, storing partnerBarcode as
 * barcode and copying every other field by name.
 */
package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.database.entities.FivePostReturnToDistributionParcelEntity
import ru.x5.mrm.fivepost.data.api.response.ReturnToDistributionParcelResponse

object FivePostReturnToDistributionParcelEntityMapper : Function2<Int, ReturnToDistributionParcelResponse, FivePostReturnToDistributionParcelEntity> {

    /**
     * position comes from the caller, for example the index when used with mapIndexed, so the
     * first parcel gets 0 and the stored rows keep the list order.
     */
    override fun invoke(position: Int, t: ReturnToDistributionParcelResponse): FivePostReturnToDistributionParcelEntity = with(t) {
        FivePostReturnToDistributionParcelEntity(
            barcode = partnerBarcode,
            clientOrderId = clientOrderId,
            omniBarcode = omniBarcode,
            redIndication = redIndication,
            withdrawBefore = withdrawBefore,
            incidentId = incidentId,
            pointType = pointType,
            localizedPointType = localizedPointType,
            partnerName = partnerName,
            shelfNo = shelfNo,
            position = position
        )
    }
}
