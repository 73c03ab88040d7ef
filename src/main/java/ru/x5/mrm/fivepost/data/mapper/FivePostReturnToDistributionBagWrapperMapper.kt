/*
 * Converts one bag from the actual-bags response, paired with a bag type, into a wrapper of a
 * return-to-distribution bag entity and its parcel entities. The caller supplies the bag's
 * position as the first argument, which lets the mapper be used directly with mapIndexed over a
 * list of inputs. Each parcel instead gets its own index within the bag. Several fields are
 * renamed on the way, such as createdDate to creationDate, cargoCount to parcelsCount and shipTo
 * to dueDate.
 */
package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.mrm.database.entities.FivePostReturnToDistributionBagParcelEntity
import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.mrm.fivepost.data.api.response.ActualBagsResponse

object FivePostReturnToDistributionBagWrapperMapper : Function2<Int, FivePostReturnToDistributionBagWrapperMapper.Input, FivePostReturnToDistributionBagWrapper> {

    override fun invoke(position: Int, input: Input): FivePostReturnToDistributionBagWrapper = with(input) {
        // A seal is built only when the bag has a tag. Its date prefers the bag's taggingDate and
        // falls back to the tag's own createdDate. isOpen is true only when status is exactly
        // "OPEN", with case taken into account.
        val bag = FivePostReturnToDistributionBagEntity(
            id = content.id,
            barcode = content.barcode,
            creationDate = content.createdDate,
            localizedStatus = content.localizedStatus,
            pointType = content.pointType,
            parcelsCount = content.cargoCount,
            redIndication = content.redIndication,
            dueDate = content.shipTo,
            status = content.status,
            carNumber = content.carNumber,
            destinationName = content.destinationName,
            warehouseName = content.warehouseName,
            needAct = content.needAct,
            needCarNumber = content.needCarNumber,
            type = type,
            position = position,
            seal = content.tag?.let { tag ->
                FivePostReturnToDistributionBagEntity.Seal(
                    id = tag.id,
                    createdDate = content.taggingDate ?: tag.createdDate,
                    tagValue = tag.tagValue
                )
            },
            isOpen = content.status == "OPEN"
        )

        // Each parcel links back to the bag through content.id and stores partnerBarcode as its
        // barcode. An empty barcodes list gives a bag with no parcels.
        val parcels = content.barcodesWithEntryMode
                .mapIndexed { index, responseItem ->
                    FivePostReturnToDistributionBagParcelEntity(
                        barcode = responseItem.partnerBarcode,
                        bagId = content.id,
                        clientOrderId = responseItem.clientOrderId,
                        createdDate = responseItem.createdDate,
                        entryMode = responseItem.entryMode,
                        omniBarcode = responseItem.omniBarcode,
                        position = index
                    )
                }

        FivePostReturnToDistributionBagWrapper(
            bag = bag,
            parcels = parcels
        )
    }

    /**
     * Bundles the response content with the bag type, because the first argument of the function
     * is taken by the position.
     */
    data class Input(
        val content: ActualBagsResponse.Content,
        val type: FivePostReturnToDistributionBagEntity.Type,
    )
}
