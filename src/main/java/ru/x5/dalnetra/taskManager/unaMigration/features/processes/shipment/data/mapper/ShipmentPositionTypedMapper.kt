/*
 * Turns one raw shipment position record and its optional photos into the domain position variant
 * picked by the record's type. A shared product is built first. The record's affordance list is
 * then expanded into a flag map over every affordance, so each branch reads its permissions with
 * getValue. Excisable alcohol is split further by whether a set size is present, and lists such as
 * veterinary stacks and bottling dates start empty.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPositionAffordance
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPositionPhotos
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPositionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentProduct

@Deprecated("")
object ShipmentPositionTypedMapper {

    /**
     * Keeps no shared state. When photos is null both photo fields of the product are null, and
     * the one product instance goes into whichever variant is built.
     */
    operator fun invoke(data: DataShipmentPosition, photos: DataShipmentPositionPhotos?): ShipmentPosition {
        val product = ShipmentProduct(
            plu = data.plu,
            name = data.itemName,
            unit = ProductUnit.of(data.unitOfMeasureCode),
            stock = data.stock,
            photoThumbnail = photos?.thumbnail,
            photoFullSize = photos?.fullSize,
        )

        // Every known affordance, marked true only if the position declares it
        val presentAffordances = DataShipmentPositionAffordance.entries
            .associateWith { false }
            .toMutableMap()
            .also { map -> data.affordances.forEach { map[it] = true } }

        // This when is an expression with no else branch, so every type value needs its own
        // variant here; id, product, targetQuantity and quantity are copied into each variant.
        return when (data.type) {
            // Simple positions read only the package-unit input affordance, and any other
            // affordance on the record is ignored.
            DataShipmentPositionType.SIMPLE -> ShipmentPosition.SimplePosition(
                id = data.id,
                product = product,
                targetQuantity = data.targetQuantity,
                quantity = data.quantity,
                isInputByUom = presentAffordances.getValue(DataShipmentPositionAffordance.INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM)
            )

            // Stacks start empty because this mapper does not derive them from the record; the
            // risk quantity and both dates are copied as given.
            DataShipmentPositionType.VETERINARY_RISK -> ShipmentPosition.VeterinaryRiskPosition(
                id = data.id,
                product = product,
                targetQuantity = data.targetQuantity,
                quantity = data.quantity,
                veterinaryRiskQuantity = data.veterinaryRiskQuantity,
                stacks = emptyList(),
                productionDate = data.productionDateTime,
                expirationDate = data.expirationDateTime,
            )

            DataShipmentPositionType.EXCISABLE_ALC -> {
                // Copied to a local so the null check below smart-casts it to non-null for the set
                // variant.
                val sizeOfAlcoholSet = data.sizeOfAlcoholSet
                // Example: a record with only ADD_ALCOHOL_SET_STAMP, a set size of 6 and a null
                // stamp count gives a set position that can add but not delete stamps, with 0
                // scanned. Without a set size, the set-stamp affordances are never read.
                when {
                    // Either the single-stamp or the set-stamp affordance enables each flag.
                    // Adding enables stamp entry, and removing enables stamp removal. A null
                    // stamp count becomes 0.
                    sizeOfAlcoholSet != null -> ShipmentPosition.AlcoholSetPosition(
                        id = data.id,
                        product = product,
                        targetQuantity = data.targetQuantity,
                        quantity = data.quantity,
                        canBeAddedAlcoholStamp = (presentAffordances.getValue(DataShipmentPositionAffordance.ADD_ALCOHOL_STAMP) || presentAffordances.getValue(DataShipmentPositionAffordance.ADD_ALCOHOL_SET_STAMP)),
                        canBeDeletedAlcoholStamp = (presentAffordances.getValue(DataShipmentPositionAffordance.REMOVE_ALCOHOL_STAMP) || presentAffordances.getValue(DataShipmentPositionAffordance.REMOVE_ALCOHOL_SET_STAMP)),
                        currentScannedStampsSize = data.alcoholStampsCount ?: 0,
                        sizeOfAlcoholSet = sizeOfAlcoholSet,
                    )

                    else -> ShipmentPosition.AlcoholPosition(
                        id = data.id,
                        product = product,
                        targetQuantity = data.targetQuantity,
                        quantity = data.quantity,
                        canBeAddedAlcoholStamp = presentAffordances.getValue(DataShipmentPositionAffordance.ADD_ALCOHOL_STAMP),
                        canBeDeletedAlcoholStamp = presentAffordances.getValue(DataShipmentPositionAffordance.REMOVE_ALCOHOL_STAMP)
                    )
                }
            }

            // Bottling date permissions come from their own two affordances; a null count becomes
            // 0, while the date list itself starts empty.
            DataShipmentPositionType.NON_EXCISABLE_ALC -> ShipmentPosition.UnmarkedAlcoholPosition(
                id = data.id,
                product = product,
                targetQuantity = data.targetQuantity,
                quantity = data.quantity,
                canBeAddedBottlingDate = presentAffordances.getValue(DataShipmentPositionAffordance.ADD_BOTTLING_DATES),
                canBeDeletedBottlingDate = presentAffordances.getValue(DataShipmentPositionAffordance.REMOVE_BOTTLING_DATES),
                bottlingDatesCount = data.bottlingDatesCount ?: 0,
                bottlingDates = emptyList(),
            )

            // Both marking variants carry only the common fields, so no affordance affects them.
            DataShipmentPositionType.EXTERNAL_MARKING -> ShipmentPosition.ExternalMarkingPosition(
                id = data.id,
                product = product,
                targetQuantity = data.targetQuantity,
                quantity = data.quantity,
            )

            DataShipmentPositionType.INTERNAL_MARKING -> ShipmentPosition.InternalMarkingPosition(
                id = data.id,
                product = product,
                targetQuantity = data.targetQuantity,
                quantity = data.quantity,
            )
        }
    }
}
