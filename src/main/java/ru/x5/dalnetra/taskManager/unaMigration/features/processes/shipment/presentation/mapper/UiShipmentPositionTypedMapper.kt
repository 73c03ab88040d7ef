/*
 * Converts a domain shipment position into the matching UI position variant, with one branch per
 * domain subtype. The product is converted once, up front, by UiShipmentProductMapper, and the
 * same result is passed to whichever branch runs. Nested lists are converted element by element,
 * with their order kept: veterinary-risk stacks by UiShipmentVeterinaryRiskPositionStackMapper and
 * bottling dates by UiShipmentUnmarkedAlcoholPositionBottlingDateMapper. A veterinary-risk
 * position takes one of two UI shapes, depending on whether it has stacks.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.model.UiShipmentProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

@Deprecated("")
internal object UiShipmentPositionTypedMapper {

    operator fun invoke(position: ShipmentPosition): UiShipmentPosition {
        // The product is mapped before the branch is chosen, so every variant gets the same
        // converted product, including the fallback to ProductUnit.ST when the domain unit is
        // null.
        val product = UiShipmentProductMapper.invoke(position.product)

        // The when is the returned expression and has no else, so the compiler requires every
        // ShipmentPosition subtype to be covered. A new subtype will not compile until it gets a
        // branch here. Ids, quantities and flags are copied as they are, and nothing checks
        // quantity against targetQuantity.
        return when (position) {
            is ShipmentPosition.SimplePosition ->
                UiShipmentPosition.UiSimplePosition(
                    id = position.id,
                    product = product,
                    targetQuantity = position.targetQuantity,
                    quantity = position.quantity,
                )

            is ShipmentPosition.AlcoholPosition ->
                UiShipmentPosition.UiAlcoholPosition(
                    id = position.id,
                    product = product,
                    targetQuantity = position.targetQuantity,
                    quantity = position.quantity,
                    canBeAddedAlcoholStamp = position.canBeAddedAlcoholStamp,
                    canBeDeletedAlcoholStamp = position.canBeDeletedAlcoholStamp,
                )

            is ShipmentPosition.AlcoholSetPosition ->
                UiShipmentPosition.UiAlcoholSetPosition(
                    id = position.id,
                    product = product,
                    targetQuantity = position.targetQuantity,
                    quantity = position.quantity,
                    currentScannedStampsSize = position.currentScannedStampsSize,
                    sizeOfAlcoholSet = position.sizeOfAlcoholSet,
                    canBeAddedAlcoholStamp = position.canBeAddedAlcoholStamp,
                    canBeDeletedAlcoholStamp = position.canBeDeletedAlcoholStamp,
                )

            is ShipmentPosition.InternalMarkingPosition ->
                UiShipmentPosition.UiInternalMarkingPosition(
                    id = position.id,
                    product = product,
                    targetQuantity = position.targetQuantity,
                    quantity = position.quantity
                )

            is ShipmentPosition.ExternalMarkingPosition ->
                UiShipmentPosition.UiExternalMarkingPosition(
                    id = position.id,
                    product = product,
                    targetQuantity = position.targetQuantity,
                    quantity = position.quantity
                )

            is ShipmentPosition.VeterinaryRiskPosition ->
                if (position.stacks.isEmpty()) {
                    // With an empty stacks list, the target quantity, quantity, production date
                    // and expiration date all come from the position itself.
                    UiShipmentPosition.UiVeterinaryRiskPosition(
                        id = position.id,
                        product = product,
                        targetQuantity = position.targetQuantity,
                        quantity = position.quantity,
                        veterinaryRiskQuantity = position.veterinaryRiskQuantity,
                        productionDate = position.productionDate,
                        expirationDate = position.expirationDate,
                    )
                } else {
                    // With one or more stacks, the position-level targetQuantity, quantity,
                    // productionDate and expirationDate are not passed on; only
                    // veterinaryRiskQuantity stays at this level. For example, a position with two
                    // stacks gives a UI list of two UiStack entries in the same order, and each
                    // entry keeps its own dates, quantities and unit.
                    UiShipmentPosition.UiVeterinaryRiskPositionWithStacks(
                        id = position.id,
                        product = product,
                        veterinaryRiskQuantity = position.veterinaryRiskQuantity,
                        stacks = position.stacks.map(UiShipmentVeterinaryRiskPositionStackMapper::invoke),
                    )
                }

            is ShipmentPosition.UnmarkedAlcoholPosition ->
                UiShipmentPosition.UiUnmarkedAlcoholPosition(
                    id = position.id,
                    product = product,
                    targetQuantity = position.targetQuantity,
                    quantity = position.quantity,
                    bottlingDates = position.bottlingDates.map(UiShipmentUnmarkedAlcoholPositionBottlingDateMapper::invoke),
                    canBeAddedBottlingDate = position.canBeAddedBottlingDate,
                    canBeDeletedBottlingDate = position.canBeDeletedBottlingDate,
                )
        }
    }
}
