/*
 * Turns a data-layer position into one of six ShipmentPosition subclasses chosen by data.type,
 * attaching a product that is built once and shared by every branch. Each branch copies the id,
 * target quantity and quantity, then adds its own fields, mostly boolean flags read from the
 * position's affordance list. Photos are optional and default to null, which leaves both product
 * photo fields empty.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPositionAffordance
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPositionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPositionPhotos
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentProduct

internal object ShipmentPositionMapper {

    operator fun invoke(
        data: DataShipmentPosition,
        photos: ShipmentPositionPhotos? = null
    ): ShipmentPosition {
        // Every position type shares this product. Thumbnail becomes photoThumbnail, fullSize
        // photoFullSize, and an unrecognised unit code falls back to ST.
        val product = ShipmentProduct(
            plu = data.plu,
            name = data.itemName,
            unit = ProductUnit.of(data.unitOfMeasureCode) ?: ProductUnit.ST,
            stock = data.stock,
            photoThumbnail = photos?.thumbnail,
            photoFullSize = photos?.fullSize
        )

        // There is no else branch, and all six DataShipmentPositionType constants are handled. A
        // new constant therefore stops compilation here, as it does in ShipmentPositionTypeMapper.
        return when (data.type) {
            DataShipmentPositionType.SIMPLE -> {
                // Only the simple position carries isInputByUom, which is true when
                // INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM is among the affordances. The other branches
                // never read that affordance.
                ShipmentPosition.SimplePosition(
                    id = data.id,
                    product = product,
                    targetQuantity = data.targetQuantity,
                    quantity = data.quantity,
                    isInputByUom = data.affordances.contains(DataShipmentPositionAffordance.INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM)
                )

            }
            // Stacks always start as an empty list here. The risk quantity and the production and
            // expiration dates are copied from the data as given.
            DataShipmentPositionType.VETERINARY_RISK -> ShipmentPosition.VeterinaryRiskPosition(
                id = data.id,
                product = product,
                targetQuantity = data.targetQuantity,
                quantity = data.quantity,
                veterinaryRiskQuantity = data.veterinaryRiskQuantity,
                stacks = listOf(),
                productionDate = data.productionDateTime,
                expirationDate = data.expirationDateTime,
            )

            // Each stamp flag comes from its own affordance. For example, with only
            // ADD_ALCOHOL_STAMP present, adding is allowed and deleting is not.
            DataShipmentPositionType.EXCISABLE_ALC -> ShipmentPosition.AlcoholPosition(
                id = data.id,
                product = product,
                targetQuantity = data.targetQuantity,
                quantity = data.quantity,
                canBeAddedAlcoholStamp = data.affordances.contains(DataShipmentPositionAffordance.ADD_ALCOHOL_STAMP),
                canBeDeletedAlcoholStamp = data.affordances.contains(DataShipmentPositionAffordance.REMOVE_ALCOHOL_STAMP)
            )

            // bottlingDatesCount comes from the data, with null becoming 0, while bottlingDates
            // starts empty, so a count of 3 can sit beside an empty list. The add and remove flags
            // follow the two bottling-date affordances.
            DataShipmentPositionType.NON_EXCISABLE_ALC -> ShipmentPosition.UnmarkedAlcoholPosition(
                id = data.id,
                product = product,
                targetQuantity = data.targetQuantity,
                quantity = data.quantity,
                bottlingDatesCount = data.bottlingDatesCount ?: 0,
                bottlingDates = listOf(),
                canBeAddedBottlingDate = data.affordances.contains(DataShipmentPositionAffordance.ADD_BOTTLING_DATES),
                canBeDeletedBottlingDate = data.affordances.contains(DataShipmentPositionAffordance.REMOVE_BOTTLING_DATES)
            )

            // Both marking branches get only the common fields and read no affordances.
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

        }
    }
}
