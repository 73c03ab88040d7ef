/*
 * Converts a domain shipment position into the matching UI position subtype, chosen from the
 * position's runtime class. The product is mapped once up front and shared by whichever branch
 * runs. Veterinary risk positions split again on whether they have stacks. Nested stacks and
 * bottling dates go through their own mappers element by element, keeping list order.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.mapper

import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition

object UiShipmentPositionTypedMapper : (ShipmentPosition) -> UiShipmentPosition {

    override fun invoke(position: ShipmentPosition): UiShipmentPosition {

        // Mapped before the when so that every branch, all seven outcomes, reuses a single
        // UiShipmentProductMapper result instead of mapping the product again.
        val product = UiShipmentProductMapper(position.product)

        // This when is an expression over ShipmentPosition subclasses with no else, so it must
        // cover every subclass; adding one fails to compile until it gets a branch here.
        val typedPosition = when (position) {
            is ShipmentPosition.VeterinaryRiskPosition -> {
                // An empty stack list keeps the position-level fields. For example, stacks = []
                // gives UiVeterinaryRiskPosition with targetQuantity, quantity, production and
                // expiration dates copied over.
                if (position.stacks.isEmpty()) {
                    UiShipmentPosition.UiVeterinaryRiskPosition(
                        id = position.id,
                        product = product,
                        targetQuantity = position.targetQuantity,
                        quantity = position.quantity,
                        veterinaryRiskQuantity = position.veterinaryRiskQuantity,
                        productionDate = position.productionDate,
                        expirationDate = position.expirationDate
                    )
                } else {
                    // With one or more stacks, the UI type drops targetQuantity, quantity and both
                    // dates. It keeps only the veterinary risk quantity and each stack mapped in
                    // order, so per-stack data replaces the position-level values.
                    UiShipmentPosition.UiVeterinaryRiskPositionWithStacks(
                        id = position.id,
                        product = product,
                        veterinaryRiskQuantity = position.veterinaryRiskQuantity,
                        stacks = position
                            .stacks
                            .map(UiShipmentVeterinaryRiskPositionStackMapper)
                    )
                }
            }

            is ShipmentPosition.AlcoholPosition -> {
                // Marked alcohol copies the two flags that say whether a stamp may be added or
                // deleted, alongside the usual quantities.
                UiShipmentPosition.UiAlcoholPosition(
                    id = position.id,
                    product = product,
                    targetQuantity = position.targetQuantity,
                    quantity = position.quantity,
                    canBeAddedAlcoholStamp = position.canBeAddedAlcoholStamp,
                    canBeDeletedAlcoholStamp = position.canBeDeletedAlcoholStamp
                )
            }

            is ShipmentPosition.AlcoholSetPosition -> {
                // Besides the add and delete stamp flags, the set variant passes the count of
                // scanned stamps and the set size, for example 2 and 6, unchanged.
                UiShipmentPosition.UiAlcoholSetPosition(
                    id = position.id,
                    product = product,
                    targetQuantity = position.targetQuantity,
                    quantity = position.quantity,
                    currentScannedStampsSize = position.currentScannedStampsSize,
                    sizeOfAlcoholSet = position.sizeOfAlcoholSet,
                    canBeAddedAlcoholStamp = position.canBeAddedAlcoholStamp,
                    canBeDeletedAlcoholStamp = position.canBeDeletedAlcoholStamp
                )
            }

            is ShipmentPosition.UnmarkedAlcoholPosition -> {
                // Bottling dates are mapped one by one in list order, so an empty domain list
                // gives an empty UI list. The add and delete date flags are copied unchanged.
                UiShipmentPosition.UiUnmarkedAlcoholPosition(
                    id = position.id,
                    product = product,
                    targetQuantity = position.targetQuantity,
                    quantity = position.quantity,
                    bottlingDates = position
                        .bottlingDates
                        .map(UiShipmentUnmarkedAlcoholPositionBottlingDateMapper),
                    canBeAddedBottlingDate = position.canBeAddedBottlingDate,
                    canBeDeletedBottlingDate = position.canBeDeletedBottlingDate
                )
            }

            is ShipmentPosition.ExternalMarkingPosition -> {
                // External marking, internal marking and simple positions carry only id, product
                // and the two quantities, with no extra flags.
                UiShipmentPosition.UiExternalMarkingPosition(
                    id = position.id,
                    product = product,
                    targetQuantity = position.targetQuantity,
                    quantity = position.quantity
                )
            }

            is ShipmentPosition.InternalMarkingPosition -> {
                UiShipmentPosition.UiInternalMarkingPosition(
                    id = position.id,
                    product = product,
                    targetQuantity = position.targetQuantity,
                    quantity = position.quantity
                )
            }

            is ShipmentPosition.SimplePosition -> {
                UiShipmentPosition.UiSimplePosition(
                    id = position.id,
                    product = product,
                    targetQuantity = position.targetQuantity,
                    quantity = position.quantity
                )
            }
        }

        // The local only names the chosen subtype, and the branch result is returned without
        // further changes.
        return typedPosition
    }
}
