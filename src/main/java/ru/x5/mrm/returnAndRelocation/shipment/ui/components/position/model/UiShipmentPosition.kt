/*
 * A sealed hierarchy of display models for shipment positions, one subclass per kind of position.
 * Every subclass passes an id, a product, a target quantity and a current quantity to the shared
 * base. Most subclasses add fields for their kind: alcohol stamp add and delete flags, alcohol set
 * counts, veterinary risk quantities and dates, bottling dates, or stacks. Because the class is
 * sealed, a `when` over its subclasses in this module can be exhaustive without an else branch.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.model.UiShipmentProduct

/**
 * Every position exposes these four values. For the stacked veterinary kind, both quantities are
 * derived from its stacks rather than supplied by the caller.
 */
sealed class UiShipmentPosition(
    val id: String,
    val product: UiShipmentProduct,
    val targetQuantity: Float,
    val quantity: Float
) {

    /**
     * Adds nothing to the base fields, so the subclass type alone tells this kind apart. The same
     * holds for the two marking kinds below.
     */
    class UiSimplePosition(
        id: String,
        product: UiShipmentProduct,
        targetQuantity: Float,
        quantity: Float
    ) : UiShipmentPosition(
        id = id,
        product = product,
        targetQuantity = targetQuantity,
        quantity = quantity
    )

    class UiExternalMarkingPosition(
        id: String,
        product: UiShipmentProduct,
        targetQuantity: Float,
        quantity: Float
    ) : UiShipmentPosition(
        id = id,
        product = product,
        targetQuantity = targetQuantity,
        quantity = quantity
    )

    class UiInternalMarkingPosition(
        id: String,
        product: UiShipmentProduct,
        targetQuantity: Float,
        quantity: Float
    ) : UiShipmentPosition(
        id = id,
        product = product,
        targetQuantity = targetQuantity,
        quantity = quantity
    )

    /**
     * The two flags are independent, so a position may allow adding a stamp, deleting one, both,
     * or neither.
     */
    class UiAlcoholPosition(
        id: String,
        product: UiShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
        val canBeAddedAlcoholStamp: Boolean,
        val canBeDeletedAlcoholStamp: Boolean
    ) : UiShipmentPosition(
        id = id,
        product = product,
        targetQuantity = targetQuantity,
        quantity = quantity
    )

    /**
     * Both set counts are nullable, so any code that compares scanned stamps with the set size
     * must handle an unknown value.
     */
    class UiAlcoholSetPosition(
        id: String,
        product: UiShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
        val currentScannedStampsSize: Int?,
        val sizeOfAlcoholSet: Int?,
        val canBeAddedAlcoholStamp: Boolean,
        val canBeDeletedAlcoholStamp: Boolean
    ) : UiShipmentPosition(
        id = id,
        product = product,
        targetQuantity = targetQuantity,
        quantity = quantity
    )

    /**
     * The risk quantity and both dates are nullable and are kept separately from the base
     * quantity.
     */
    class UiVeterinaryRiskPosition(
        id: String,
        product: UiShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
        val veterinaryRiskQuantity: Float?,
        val productionDate: LocalDateTime?,
        val expirationDate: LocalDateTime?
    ) : UiShipmentPosition(
        id = id,
        product = product,
        targetQuantity = targetQuantity,
        quantity = quantity
    )

    /**
     * Bottling entries are listed alongside the base quantity, and the add and delete flags for
     * them are independent of each other.
     */
    class UiUnmarkedAlcoholPosition(
        id: String,
        product: UiShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
        val bottlingDates: List<UiBottlingDate>,
        val canBeAddedBottlingDate: Boolean,
        val canBeDeletedBottlingDate: Boolean
    ) : UiShipmentPosition(
        id = id,
        product = product,
        targetQuantity = targetQuantity,
        quantity = quantity
    ) {

        // Entry ids are Long, unlike the String ids of positions, and the date may be null.
        class UiBottlingDate(
            val id: Long,
            val date: LocalDateTime?,
            val quantity: Float
        )

    }

    /**
     * Both totals are summed from the stacks once, at construction. For example, stacks with
     * targets 2.5 and 1.5 give targetQuantity 4.0, and an empty list gives 0 for both totals.
     */
    class UiVeterinaryRiskPositionWithStacks(
        id: String,
        product: UiShipmentProduct,
        val veterinaryRiskQuantity: Float?,
        val stacks: List<UiStack>
    ) : UiShipmentPosition(
        id = id,
        product = product,
        targetQuantity = stacks.map { it.targetQuantity }.sum(),
        quantity = stacks.map { it.quantity }.sum()
    ) {

        // Each stack keeps its own dates, quantities and unit, and the parent's totals are the
        // sums over all stacks.
        class UiStack(
            val id: String,
            val productionDate: LocalDateTime?,
            val expirationDate: LocalDateTime?,
            val targetQuantity: Float,
            val quantity: Float,
            val unit: ProductUnit
        )
    }

}
