/*
 * Models the positions of a write-off document for the detail screen as a sealed hierarchy. A
 * shared base holds the fields every position has, and each of the six subclasses adds the values
 * and permission flags for one kind of position: manual count, external marking, ready food
 * marking, black caviar internal marking, alcohol, and alcohol set. Because the hierarchy is
 * sealed, a when over the base type can cover all six kinds without an else branch. Each subclass
 * redeclares every base property in its own constructor and forwards the same values to the base
 * constructor, so code holding the base type reads the subclass values.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Every property is open and has a default, so any subclass can be built with only its
 * kind-specific arguments. A default-built position has a null positionId and an all-null
 * UiProduct. The revealed flag is a var in the base and in every subclass; because each subclass
 * overrides it, assigning through either reference type changes the subclass value.
 */
sealed class UiWriteOffDocumentTypedPosition(
    open val positionId: Long? = null,
    open val product: UiProduct = UiProduct(),
    open val countedQuantity: Float? = null, //Quantity of all positions with product in the document
    open val allowedWriteOffQuantity: Float? = null, //Quantity of positions with product available for write off in the document
    open val defectName: String? = null,
    open val canBeDeleted: Boolean = false,
    open val stacks: List<UiWriteOffDocumentPositionMarkingStack> = listOf(),
    open var revealed: Boolean = false,
    open val isInLocalInventory: Boolean = false,
) {
    /**
     * Product data shared by all position kinds; every field is nullable and defaults to null, so
     * the no-argument instance carries no product information.
     */
    data class UiProduct(
        val plu: String? = null,
        val name: String? = null,
        val photoUrl: String? = null,
        val unit: ProductUnit? = null,
        val stock: Float? = null,
    )

    /**
     * Only this kind and the black caviar kind have canBeUpdated. Here quantity is a mutable
     * nullable Float, and because it sits in the data class constructor it takes part in equals
     * and hashCode, as revealed does. Changing either one after the object is stored in a
     * hash-based collection changes its hash.
     */
    data class UiManualCountPosition(
        override val positionId: Long? = null,
        override val product: UiProduct = UiProduct(),
        override val countedQuantity: Float? = null,
        override val allowedWriteOffQuantity: Float? = null,
        override val defectName: String? = null,
        override val canBeDeleted: Boolean = false,
        override val stacks: List<UiWriteOffDocumentPositionMarkingStack> = listOf(),
        override var revealed: Boolean = false,
        override val isInLocalInventory: Boolean = false,
        var quantity: Float? = null,
        val canBeUpdated: Boolean = false,
    ) : UiWriteOffDocumentTypedPosition(
        positionId, product, countedQuantity, allowedWriteOffQuantity, defectName, canBeDeleted, stacks,
        revealed, isInLocalInventory,
    )

    /**
     * External marking holds the current quantity and both production and expiration dates as
     * nullable values, so an unset quantity is null here rather than zero.
     */
    data class UiExternalMarkingPosition(
        override val positionId: Long? = null,
        override val product: UiProduct = UiProduct(),
        override val countedQuantity: Float? = null,
        override val allowedWriteOffQuantity: Float? = null,
        override val defectName: String? = null,
        override val canBeDeleted: Boolean = false,
        override val stacks: List<UiWriteOffDocumentPositionMarkingStack> = listOf(),
        override var revealed: Boolean = false,
        override val isInLocalInventory: Boolean = false,
        val currentQuantity: Float? = null,
        val currentProductionDate: LocalDate? = null,
        val currentExpirationDate: LocalDate? = null,
        val isEnterQuantity: Boolean = false,
        val canBeAddedCis: Boolean = false,
        val canBeDeletedCis: Boolean = false,
    ) : UiWriteOffDocumentTypedPosition(
        positionId, product, countedQuantity, allowedWriteOffQuantity, defectName, canBeDeleted, stacks,
        revealed, isInLocalInventory,
    )

    /**
     * Unlike the external marking kind, currentQuantity here is non-null and starts at 0f, so
     * readers need no null check. Only this kind has the canBeAddedExpirationDate flag.
     */
    data class UiReadyFoodMarkingPosition(
        override val positionId: Long? = null,
        override val product: UiProduct = UiProduct(),
        override val countedQuantity: Float? = null,
        override val allowedWriteOffQuantity: Float? = null,
        override val defectName: String? = null,
        override val canBeDeleted: Boolean = false,
        override val stacks: List<UiWriteOffDocumentPositionMarkingStack> = listOf(),
        override var revealed: Boolean = false,
        override val isInLocalInventory: Boolean = false,
        val currentQuantity: Float = 0f,
        val canBeAddedCis: Boolean = false,
        val canBeDeletedCis: Boolean = false,
        val canBeAddedExpirationDate: Boolean = false,
    ) : UiWriteOffDocumentTypedPosition(
        positionId, product, countedQuantity, allowedWriteOffQuantity, defectName, canBeDeleted, stacks,
        revealed, isInLocalInventory,
    )

    /**
     * The currentQuantity field is non-null with a 0f default, as in the ready food kind. This
     * kind has canBeUpdated and canBeAddedCis but no canBeDeletedCis.
     */
    data class UiInternalMarkingBlackCaviarPosition(
        override val positionId: Long? = null,
        override val product: UiProduct = UiProduct(),
        override val countedQuantity: Float? = null,
        override val allowedWriteOffQuantity: Float? = null,
        override val defectName: String? = null,
        override val canBeDeleted: Boolean = false,
        override val stacks: List<UiWriteOffDocumentPositionMarkingStack> = listOf(),
        override var revealed: Boolean = false,
        override val isInLocalInventory: Boolean = false,
        val currentQuantity: Float = 0f,
        val canBeUpdated: Boolean = false,
        val canBeAddedCis: Boolean = false,
    ) : UiWriteOffDocumentTypedPosition(
        positionId, product, countedQuantity, allowedWriteOffQuantity, defectName, canBeDeleted, stacks,
        revealed, isInLocalInventory,
    )

    /**
     * This kind carries no current quantity field; beyond the shared base fields it has only the
     * flags for adding and deleting alcohol stamps.
     */
    data class UiAlcoholPosition(
        override val positionId: Long? = null,
        override val product: UiProduct = UiProduct(),
        override val countedQuantity: Float? = null,
        override val allowedWriteOffQuantity: Float? = null,
        override val defectName: String? = null,
        override val canBeDeleted: Boolean = false,
        override val stacks: List<UiWriteOffDocumentPositionMarkingStack> = listOf(),
        override var revealed: Boolean = false,
        override val isInLocalInventory: Boolean = false,
        val canBeAddedAlcoholStamp: Boolean = false,
        val canBeDeletedAlcoholStamp: Boolean = false,
    ) : UiWriteOffDocumentTypedPosition(
        positionId, product, countedQuantity, allowedWriteOffQuantity, defectName, canBeDeleted, stacks,
        revealed, isInLocalInventory,
    )

    /**
     * currentScannedStampsSize starts at 0, while sizeOfAlcoholSet is a nullable Int whose null
     * default means no set size has been supplied.
     */
    data class UiAlcoholSetPosition(
        override val positionId: Long? = null,
        override val product: UiProduct = UiProduct(),
        override val countedQuantity: Float? = null,
        override val allowedWriteOffQuantity: Float? = null,
        override val defectName: String? = null,
        override val canBeDeleted: Boolean = false,
        override val stacks: List<UiWriteOffDocumentPositionMarkingStack> = listOf(),
        override var revealed: Boolean = false,
        override val isInLocalInventory: Boolean = false,
        val currentScannedStampsSize: Int = 0,
        val sizeOfAlcoholSet: Int? = null,
        val canBeAddedAlcoholStamp: Boolean = false,
        val canBeDeletedAlcoholStamp: Boolean = false,
    ) : UiWriteOffDocumentTypedPosition(
        positionId, product, countedQuantity, allowedWriteOffQuantity, defectName, canBeDeleted, stacks,
        revealed, isInLocalInventory,
    )
}
