/*
 * Models the kinds of shipment position shown in the UI as a sealed hierarchy. Every subtype
 * carries the shared id, product, target quantity and actual quantity, and adds only the fields
 * its kind needs, such as alcohol stamp permissions, veterinary risk data or bottling dates.
 * Because the base is sealed, a when over a UiShipmentPosition can cover all eight subtypes
 * without an else branch. The stacked veterinary variant derives its base quantities from its
 * stacks instead of taking them as arguments.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.model.UiShipmentProduct

/**
 * The base properties are vals set once through the constructor, so they cannot change after
 * creation. No subtype is a data class, so equality and hashCode compare references, not field
 * values.
 */
@Deprecated(message = "")
sealed class UiShipmentPosition(
    val id: String,
    val product: UiShipmentProduct,
    val targetQuantity: Float,
    val quantity: Float,
) {


    /**
     * Adds nothing to the base; the simple, external marking and internal marking positions have
     * the same shape and differ only by type.
     */
    class UiSimplePosition(
        id: String,
        product: UiShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
    ) : UiShipmentPosition(id, product, targetQuantity, quantity)

    class UiAlcoholPosition(
        id: String,
        product: UiShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
        val canBeAddedAlcoholStamp: Boolean,
        val canBeDeletedAlcoholStamp: Boolean,
    ) : UiShipmentPosition(id, product, targetQuantity, quantity)

    /**
     * Both size fields are nullable, so the scanned stamp count or the set size may be absent.
     * Nothing here checks one against the other or against quantity.
     */
    class UiAlcoholSetPosition(
        id: String,
        product: UiShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
        val currentScannedStampsSize: Int?,
        val sizeOfAlcoholSet: Int?,
        val canBeAddedAlcoholStamp: Boolean,
        val canBeDeletedAlcoholStamp: Boolean,
    ) : UiShipmentPosition(id, product, targetQuantity, quantity)

    class UiExternalMarkingPosition(
        id: String,
        product: UiShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
    ) : UiShipmentPosition(id, product, targetQuantity, quantity)

    class UiInternalMarkingPosition(
        id: String,
        product: UiShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
    ) : UiShipmentPosition(id, product, targetQuantity, quantity)

    /**
     * The production and expiration dates are nullable LocalDateTime values with no time zone. The
     * nullable veterinaryRiskQuantity is kept apart from quantity.
     */
    class UiVeterinaryRiskPosition(
        id: String,
        product: UiShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
        val veterinaryRiskQuantity: Float?,
        val productionDate: LocalDateTime?,
        val expirationDate: LocalDateTime?,
    ) : UiShipmentPosition(id, product, targetQuantity, quantity)

    // Target and actual quantities are the sums over the stacks
    class UiVeterinaryRiskPositionWithStacks(
        id: String,
        product: UiShipmentProduct,
        val veterinaryRiskQuantity: Float?,
        val stacks: List<UiStack>,
    ) : UiShipmentPosition(
        id,
        product,
        stacks.map { it.targetQuantity }.sum(),
        stacks.map { it.quantity }.sum(),
    ) {

        // Each stack has its own target, quantity and unit. The parent adds targets and quantities
        // across stacks without looking at unit, so stacks of 2f and 3.5f give 5.5f, and an empty
        // list gives 0f for both.
        class UiStack(
            val id: String,
            val productionDate: LocalDateTime?,
            val expirationDate: LocalDateTime?,
            val targetQuantity: Float,
            val quantity: Float,
            val unit: ProductUnit,
        )
    }

    /**
     * The quantities of the bottling dates are not summed into the base quantity here; that value
     * is passed in separately.
     */
    class UiUnmarkedAlcoholPosition(
        id: String,
        product: UiShipmentProduct,
        targetQuantity: Float,
        quantity: Float,
        val bottlingDates: List<UiBottlingDate>,
        val canBeAddedBottlingDate: Boolean,
        val canBeDeletedBottlingDate: Boolean,
    ) : UiShipmentPosition(id, product, targetQuantity, quantity) {

        /**
         * Uses a Long id, unlike the String ids elsewhere in the hierarchy, and its date may be
         * null.
         */
        class UiBottlingDate(
            val id: Long,
            val date: LocalDateTime?,
            val quantity: Float
        )
    }
}
