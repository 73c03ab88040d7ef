/*
 * Turns one server bag record into a database wrapper that holds a bag entity and its parcel
 * entities. The caller supplies the list position and the bag type, which are not read from the
 * record. Most record fields are copied as they are, and a few are renamed: cargoCount becomes
 * parcelsCount, shipTo becomes dueDate and createdDate becomes creationDate. The bag id also
 * becomes each parcel's bagId, which ties the two lists together.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionBagParcelEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.ActualBagsResponse

object ActualBagsContentToWrapperMapper :
    (Int, ActualBagsContentToWrapperMapper.Input) -> FivePostReturnToDistributionBagWrapper {
    /**
     * Pairs a server record with the bag type to store for it, because the record itself carries
     * no type.
     */
    data class Input(
        val content: ActualBagsResponse.Content,
        val type: FivePostReturnToDistributionBagEntity.Type
    )

    /**
     * position is stored on the bag unchanged, so two bags given the same position keep the same
     * value.
     */
    override fun invoke(position: Int, input: Input): FivePostReturnToDistributionBagWrapper {
        val c = input.content
        /**
         * seal is null when the record has no tag. When there is a tag, its date comes from
         * taggingDate and falls back to the tag's own createdDate. For example, if taggingDate is
         * null, the tag's createdDate is used.
         */
        val bag = FivePostReturnToDistributionBagEntity(
            id = c.id,
            barcode = c.barcode,
            creationDate = c.createdDate,
            status = c.status,
            localizedStatus = c.localizedStatus,
            parcelsCount = c.cargoCount,
            dueDate = c.shipTo,
            redIndication = c.redIndication,
            pointType = c.pointType,
            carNumber = c.carNumber,
            destinationName = c.destinationName,
            warehouseName = c.warehouseName,
            needAct = c.needAct,
            needCarNumber = c.needCarNumber,
            type = input.type,
            position = position,
            seal = c.tag?.let { tag ->
                FivePostReturnToDistributionBagEntity.Seal(
                    id = tag.id,
                    createdDate = c.taggingDate ?: tag.createdDate,
                    tagValue = tag.tagValue
                )
            }
        )

        /**
         * Each parcel's position is its 0-based index in barcodesWithEntryMode, so the server order
         * is kept. For example, the third entry gets position 2. bagId links every parcel to this
         * bag, and the parcel barcode is the partner barcode.
         */
        val parcels = c.barcodesWithEntryMode.mapIndexed { index, parcel ->
            FivePostReturnToDistributionBagParcelEntity(
                barcode = parcel.partnerBarcode,
                bagId = c.id,
                clientOrderId = parcel.clientOrderId,
                createdDate = parcel.createdDate,
                entryMode = parcel.entryMode,
                omniBarcode = parcel.omniBarcode,
                position = index,
            )
        }
        /**
         * The wrapper pairs the bag with its parcels, and a record with no barcode entries gives
         * an empty parcel list.
         */
        return FivePostReturnToDistributionBagWrapper(
            bag = bag,
            parcels = parcels
        )
    }
}
