/*
 * Builds the domain bag from a stored bag wrapper, copying the bag fields and turning each stored
 * parcel into a domain parcel. Two values are derived rather than copied: the status is looked up
 * from the stored status string, and the destination type is worked out from the destination name.
 * The bag's type, position and pointType are not passed on, and neither are each parcel's bagId
 * and position.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBag
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBagDestinationType
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBagParcel
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBagSeal
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBagStatus

object BagWrapperToDomainMapper :
    (FivePostReturnToDistributionBagWrapper) -> ReturnToDistributionBag {
    override fun invoke(wrapper: FivePostReturnToDistributionBagWrapper): ReturnToDistributionBag {
        val bagEntity = wrapper.bag
        // status becomes null when the stored string matches no ReturnToDistributionBagStatus
        // constant name exactly, and the match is case-sensitive. A null destinationName gives
        // DISTRIBUTION_CENTER, because a null contains result is not equal to true.
        return ReturnToDistributionBag(
            id = bagEntity.id,
            barcode = bagEntity.barcode,
            creationDate = bagEntity.creationDate,
            localizedStatus = bagEntity.localizedStatus,
            parcelsCount = bagEntity.parcelsCount,
            parcels = wrapper.parcels.map {
                // Parcels keep the order of wrapper.parcels. barcode is read from the entity's
                // barcode field, which the content mapper filled from partnerBarcode.
                ReturnToDistributionBagParcel(
                    clientOrderId = it.clientOrderId,
                    createdDate = it.createdDate,
                    entryMode = it.entryMode,
                    omniBarcode = it.omniBarcode,
                    barcode = it.barcode
                )
            },
            dueDate = bagEntity.dueDate,
            redIndication = bagEntity.redIndication,
            needAct = bagEntity.needAct,
            needCarNumber = bagEntity.needCarNumber,
            status = ReturnToDistributionBagStatus.entries.find { it.name == bagEntity.status },
            seal = bagEntity.seal?.let {
                // The domain seal is built only when the entity has a seal, with id, date and tag
                // value copied as they are. The date is whichever one the content mapper chose
                // when the bag was stored.
                ReturnToDistributionBagSeal(
                    id = it.id,
                    createdDate = it.createdDate,
                    tagValue = it.tagValue
                )
            },
            carNumber = bagEntity.carNumber,
            destinationName = bagEntity.destinationName,
            warehouseName = bagEntity.warehouseName,
            // A destination name mentioning "АПВЗ" marks a pickup point instead of a distribution center
            destinationType = if (bagEntity.destinationName
                    ?.contains("АПВЗ") == true
            ) ReturnToDistributionBagDestinationType.APVZ
            else ReturnToDistributionBagDestinationType.DISTRIBUTION_CENTER,
        )
    }

}
