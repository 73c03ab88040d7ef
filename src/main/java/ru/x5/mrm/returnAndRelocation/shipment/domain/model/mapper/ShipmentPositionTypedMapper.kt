/*
 * Turns one data-layer shipment position, with its optional photos, into the domain position
 * subtype that its type selects. A shared product is built first from the item fields and photos.
 * The position's affordance list is then folded into one flag per affordance, and both feed
 * whichever branch matches. Nothing is kept between calls, so calls can come in any order.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPositionAffordance
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPositionPhotos
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPositionType
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentProduct

/**
 * Because it implements a two-argument function type, the object itself can be passed wherever
 * such a mapping function is expected.
 */
internal object ShipmentPositionTypedMapper :
    (DataShipmentPosition, DataShipmentPositionPhotos?) -> ShipmentPosition {

    /**
     * When photos is null, both photo fields of the product are null, and the same product
     * instance goes into whichever subtype is built.
     */
    override fun invoke(data: DataShipmentPosition, photos: DataShipmentPositionPhotos?): ShipmentPosition {
        val product = ShipmentProduct(
            plu = data.plu,
            name = data.itemName,
            unit = ProductUnit.of(data.unitOfMeasureCode),
            stock = data.stock,
            photoThumbnail = photos?.thumbnail,
            photoFullSize = photos?.fullSize
        )

        // Every affordance starts at false, and each one listed in the data is set to true.
        // Because every entry is seeded, getValue below never throws, and duplicates in the list
        // change nothing. For example, a list holding only ADD_ALCOHOL_STAMP gives true for that
        // key and false for REMOVE_ALCOHOL_STAMP.
        val presentAffordances = DataShipmentPositionAffordance.entries.associateWith { false }.toMutableMap().apply {
            for (affordance in data.affordances) {
                set(affordance, true)
            }
        }

        // The when has no else branch, so every position type needs its own branch here, and a new
        // type will not compile until one is added.
        return when (data.type) {
            // Only simple positions read the package-unit input flag; the other types drop it even
            // when the data lists it.
            DataShipmentPositionType.SIMPLE -> ShipmentPosition.SimplePosition(
                id = data.id,
                product = product,
                targetQuantity = data.targetQuantity,
                quantity = data.quantity,
                isInputByUom = presentAffordances
                    .getValue(DataShipmentPositionAffordance.INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM)
            )

            DataShipmentPositionType.EXTERNAL_MARKING -> ShipmentPosition.ExternalMarkingPosition(
                id = data.id,
                product = product,
                targetQuantity = data.targetQuantity,
                quantity = data.quantity
            )

            DataShipmentPositionType.INTERNAL_MARKING -> ShipmentPosition.InternalMarkingPosition(
                id = data.id,
                product = product,
                targetQuantity = data.targetQuantity,
                quantity = data.quantity
            )

            // stacks always starts empty here. This mapper never fills it.
            DataShipmentPositionType.VETERINARY_RISK -> ShipmentPosition.VeterinaryRiskPosition(
                id = data.id,
                product = product,
                targetQuantity = data.targetQuantity,
                quantity = data.quantity,
                veterinaryRiskQuantity = data.veterinaryRiskQuantity,
                stacks = emptyList(),
                productionDate = data.productionDateTime,
                expirationDate = data.expirationDateTime
            )

            // Excisable alcohol splits on the set size: null gives a single-bottle position, and
            // any value gives a set position.
            DataShipmentPositionType.EXCISABLE_ALC -> {
                if (data.sizeOfAlcoholSet == null) {
                    ShipmentPosition.AlcoholPosition(
                        id = data.id,
                        product = product,
                        targetQuantity = data.targetQuantity,
                        quantity = data.quantity,
                        canBeAddedAlcoholStamp = presentAffordances
                            .getValue(DataShipmentPositionAffordance.ADD_ALCOHOL_STAMP),
                        canBeDeletedAlcoholStamp = presentAffordances
                            .getValue(DataShipmentPositionAffordance.REMOVE_ALCOHOL_STAMP)
                    )
                } else {
                    // Either the plain or the set variant of an affordance enables the action, so
                    // a list holding only ADD_ALCOHOL_SET_STAMP still yields
                    // canBeAddedAlcoholStamp = true. A null stamp count becomes 0.
                    ShipmentPosition.AlcoholSetPosition(
                        id = data.id,
                        product = product,
                        quantity = data.quantity,
                        targetQuantity = data.targetQuantity,
                        canBeAddedAlcoholStamp = presentAffordances
                            .getValue(DataShipmentPositionAffordance.ADD_ALCOHOL_STAMP) ||
                                presentAffordances.getValue(DataShipmentPositionAffordance.ADD_ALCOHOL_SET_STAMP),
                        canBeDeletedAlcoholStamp = presentAffordances
                            .getValue(DataShipmentPositionAffordance.REMOVE_ALCOHOL_STAMP) ||
                                presentAffordances.getValue(DataShipmentPositionAffordance.REMOVE_ALCOHOL_SET_STAMP),
                        currentScannedStampsSize = data.alcoholStampsCount ?: 0,
                        sizeOfAlcoholSet = data.sizeOfAlcoholSet ?: 0
                    )
                }
            }

            // Starts with no bottling dates and takes only their count from the data, with null
            // becoming 0. The add and remove flags come from the matching affordances.
            DataShipmentPositionType.NON_EXCISABLE_ALC -> ShipmentPosition.UnmarkedAlcoholPosition(
                id = data.id,
                product = product,
                targetQuantity = data.targetQuantity,
                quantity = data.quantity,
                bottlingDatesCount = data.bottlingDatesCount ?: 0,
                bottlingDates = emptyList(),
                canBeAddedBottlingDate = presentAffordances
                    .getValue(DataShipmentPositionAffordance.ADD_BOTTLING_DATES),
                canBeDeletedBottlingDate = presentAffordances
                    .getValue(DataShipmentPositionAffordance.REMOVE_BOTTLING_DATES)
            )
        }
    }

}
