/*
 * Models a shipment line as a sealed hierarchy. Every position shares id, product, a fixed
 * targetQuantity and a mutable quantity, and each subclass adds the fields for one way of counting
 * goods. Because the base is sealed, a when over ShipmentPosition can be exhaustive, and adding a
 * subclass makes every such when handle it. Nested BottlingDate and Stack each carry their own
 * mutable quantity beside the position's.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model

import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit

/**
 * quantity is var and can be changed in place, while targetQuantity is val and fixed at
 * construction; none of these classes is a data class, so equality is by identity.
 */
sealed class ShipmentPosition(
    val id: String,
    val product: ShipmentProduct,
    val targetQuantity: Float,
    var quantity: Float
) {

    class InternalMarkingPosition(
        id: String,
        product: ShipmentProduct,
        targetQuantity: Float,
        quantity: Float
    ) : ShipmentPosition(id, product, targetQuantity, quantity)

    class AlcoholPosition(
        id: String,
        product: ShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
        val canBeAddedAlcoholStamp: Boolean,
        val canBeDeletedAlcoholStamp: Boolean
    ) : ShipmentPosition(id, product, targetQuantity, quantity)

    /**
     * Unlike AlcoholPosition, keeps a mutable count of scanned stamps beside a set size that is
     * fixed at construction.
     */
    class AlcoholSetPosition(
        id: String,
        product: ShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
        val canBeAddedAlcoholStamp: Boolean,
        val canBeDeletedAlcoholStamp: Boolean,
        var currentScannedStampsSize: Int,
        val sizeOfAlcoholSet: Int,
    ) : ShipmentPosition(id, product, targetQuantity, quantity)

    /**
     * bottlingDates can be reassigned to a new list but is read-only List, so changes go through
     * replacement; bottlingDatesCount is a separate val, not computed from the list.
     */
    class UnmarkedAlcoholPosition(
        id: String,
        product: ShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
        val bottlingDatesCount: Int,
        var bottlingDates: List<BottlingDate>,
        val canBeAddedBottlingDate: Boolean,
        val canBeDeletedBottlingDate: Boolean
    ) : ShipmentPosition(id, product, targetQuantity, quantity) {

        /**
         * date may be null; quantity is var and changed per entry.
         */
        class BottlingDate(
            val id: Long,
            val date: LocalDateTime?,
            var quantity: Float
        )
    }

    class ExternalMarkingPosition(
        id: String,
        product: ShipmentProduct,
        targetQuantity: Float,
        quantity: Float
    ) : ShipmentPosition(id, product, targetQuantity, quantity)

    /**
     * veterinaryRiskQuantity is nullable and read-only, while stacks and both dates are var and
     * may be reassigned after construction.
     */
    class VeterinaryRiskPosition(
        id: String,
        product: ShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
        val veterinaryRiskQuantity: Float?,
        var stacks: List<Stack>,
        var productionDate: LocalDateTime?,
        var expirationDate: LocalDateTime?
    ) : ShipmentPosition(id, product, targetQuantity, quantity) {

        /**
         * Each stack has its own target and mutable quantity plus optional dates and unit, kept
         * apart from the enclosing position's fields.
         */
        class Stack(
            val id: String,
            val targetQuantity: Float,
            var quantity: Float,
            val productionDate: LocalDateTime?,
            val expirationDate: LocalDateTime?,
            val unit: ProductUnit?
        )
    }

    /**
     * isInputByUom is the only field added to the shared base.
     */
    class SimplePosition(
        id: String,
        product: ShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
        val isInputByUom: Boolean,
    ) : ShipmentPosition(id, product, targetQuantity, quantity)
}
