/*
 * Converts a stored return-to-distribution parcel entity into the domain parcel, copying every
 * field and turning the stored point type text into an enum value.
 */
package ru.x5.mrm.fivepost.domain.mapper

import ru.x5.mrm.database.entities.FivePostReturnToDistributionParcelEntity
import ru.x5.mrm.fivepost.domain.ReturnToDistributionParcel

object ReturnToDistributionParcelMapper :
    (FivePostReturnToDistributionParcelEntity) -> ReturnToDistributionParcel {

    override fun invoke(entity: FivePostReturnToDistributionParcelEntity): ReturnToDistributionParcel {
        // Arguments are positional, so their order must match the constructor. A point type string
        // that names no enum constant makes valueOf throw; runCatching turns that into a null
        // point type instead of failing the mapping.
        return ReturnToDistributionParcel(
            entity.barcode,
            entity.omniBarcode,
            entity.clientOrderId,
            entity.redIndication,
            entity.withdrawBefore,
            entity.incidentId,
            kotlin.runCatching { ReturnToDistributionParcel.PointType.valueOf(entity.pointType) }.getOrNull(),
            entity.localizedPointType,
            entity.partnerName,
            entity.shelfNo
        )
    }
}
