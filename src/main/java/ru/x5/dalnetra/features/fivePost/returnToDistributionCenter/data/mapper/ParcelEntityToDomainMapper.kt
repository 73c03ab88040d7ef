package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionParcelEntity
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionParcel
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionParcelPointType

internal object ParcelEntityToDomainMapper
    : (FivePostReturnToDistributionParcelEntity) -> ReturnToDistributionParcel {

    override fun invoke(entity: FivePostReturnToDistributionParcelEntity) =
        with(entity) {
            // The barcode names swap: entity omniBarcode becomes barcode, entity barcode becomes
            // partnerBarcode. redIndication becomes isPrepaid. A pointType string with no exactly
            // matching enum name maps to null.
            ReturnToDistributionParcel(
                clientOrderId = clientOrderId,
                barcode = omniBarcode,
                incidentId = incidentId,
                isPrepaid = redIndication,
                withdrawBefore = withdrawBefore,
                partnerBarcode = barcode,
                pointType = ReturnToDistributionParcelPointType.entries.find { it.name == pointType },
                localizedPointType = localizedPointType,
                partnerName = partnerName,
                shelfNo = shelfNo,
            )
        }
}
