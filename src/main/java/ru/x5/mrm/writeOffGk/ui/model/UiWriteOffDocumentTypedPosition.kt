/*
 * Holds the UI state of one write-off document position, split by how the position is counted:
 * alcohol stamps, alcohol sets, external marking codes, internal black caviar marking, ready food
 * marking or manual count. The sealed base declares nine shared properties with defaults, and each
 * of the six data subclasses overrides all nine and passes them straight up to the base
 * constructor, so code holding a base reference reads the subclass values. A `when` over the base
 * type can therefore be exhaustive over those six subclasses, each of which adds only the flags
 * and counters for its own counting mode.
 */
package ru.x5.mrm.writeOffGk.ui.model

import java.time.LocalDate

import ru.x5.mrm.core.model.ProductUnit

/**
 * Every shared property is nullable or has a default, so any subclass can be built with no
 * arguments. `revealed` is the only shared `var`; because every subclass redeclares it in its data
 * class constructor, changing it changes that instance's `equals` and `hashCode`.
 */
sealed class UiWriteOffDocumentTypedPosition(
    open val positionId: Long? = null,
    open val product: UiProduct = UiProduct(),
    open val countedQuantity: Float? = null,
    open val allowedWriteOffQuantity: Float? = null,
    open val defectName: String? = null,
    open val canBeDeleted: Boolean = false,
    open val stacks: List<UiWriteOffDocumentPositionMarkingStack> = emptyList(),
    open var revealed: Boolean = false,
    open val isInLocalInventory: Boolean = false,
) {
    /**
     * Product details shown on the position; every field is nullable and defaults to null, so
     * `UiProduct()` is the empty product used as the default everywhere in this hierarchy.
     */
    data class UiProduct(
        val plu: String? = null,
        val name: String? = null,
        val photoUrl: String? = null,
        val unit: ProductUnit? = null,
        val stock: Float? = null
    )

    /**
     * Alcohol position counted by stamps; the two extra flags gate adding and deleting a stamp
     * separately from `canBeDeleted`, which covers the position as a whole.
     */
    data class UiAlcoholPosition(
        override val positionId: Long? = null,
        override val product: UiProduct = UiProduct(),
        override val countedQuantity: Float? = null,
        override val allowedWriteOffQuantity: Float? = null,
        override val defectName: String? = null,
        override val canBeDeleted: Boolean = false,
        override val stacks: List<UiWriteOffDocumentPositionMarkingStack> = emptyList(),
        override var revealed: Boolean = false,
        override val isInLocalInventory: Boolean = false,
        val canBeAddedAlcoholStamp: Boolean = false,
        val canBeDeletedAlcoholStamp: Boolean = false,
    ) : UiWriteOffDocumentTypedPosition(
        positionId = positionId,
        product = product,
        countedQuantity = countedQuantity,
        allowedWriteOffQuantity = allowedWriteOffQuantity,
        defectName = defectName,
        canBeDeleted = canBeDeleted,
        stacks = stacks,
        revealed = revealed,
        isInLocalInventory = isInLocalInventory
    )

    /**
     * Alcohol set position; besides the stamp flags it carries how many stamps are scanned so far,
     * starting at 0, and a nullable set size, so a null size must be handled wherever the two are
     * compared.
     */
    data class UiAlcoholSetPosition(
        override val positionId: Long? = null,
        override val product: UiProduct = UiProduct(),
        override val countedQuantity: Float? = null,
        override val allowedWriteOffQuantity: Float? = null,
        override val defectName: String? = null,
        override val canBeDeleted: Boolean = false,
        override val stacks: List<UiWriteOffDocumentPositionMarkingStack> = emptyList(),
        override var revealed: Boolean = false,
        override val isInLocalInventory: Boolean = false,
        val currentScannedStampsSize: Int = 0,
        val sizeOfAlcoholSet: Int? = null,
        val canBeAddedAlcoholStamp: Boolean = false,
        val canBeDeletedAlcoholStamp: Boolean = false,
    ) : UiWriteOffDocumentTypedPosition(
        positionId = positionId,
        product = product,
        countedQuantity = countedQuantity,
        allowedWriteOffQuantity = allowedWriteOffQuantity,
        defectName = defectName,
        canBeDeleted = canBeDeleted,
        stacks = stacks,
        revealed = revealed,
        isInLocalInventory = isInLocalInventory
    )

    /**
     * Position counted by external marking codes; the current quantity and the production and
     * expiration dates are nullable and default to null, so the input in progress starts empty,
     * while `isEnterQuantity` and the two code flags default to false.
     */
    data class UiExternalMarkingPosition(
        override val positionId: Long? = null,
        override val product: UiProduct = UiProduct(),
        override val countedQuantity: Float? = null,
        override val allowedWriteOffQuantity: Float? = null,
        override val defectName: String? = null,
        override val canBeDeleted: Boolean = false,
        override val stacks: List<UiWriteOffDocumentPositionMarkingStack> = emptyList(),
        override var revealed: Boolean = false,
        override val isInLocalInventory: Boolean = false,
        val currentQuantity: Float? = null,
        val currentProductionDate: LocalDate? = null,
        val currentExpirationDate: LocalDate? = null,
        val isEnterQuantity: Boolean = false,
        val canBeAddedCis: Boolean = false,
        val canBeDeletedCis: Boolean = false,
    ) : UiWriteOffDocumentTypedPosition(
        positionId = positionId,
        product = product,
        countedQuantity = countedQuantity,
        allowedWriteOffQuantity = allowedWriteOffQuantity,
        defectName = defectName,
        canBeDeleted = canBeDeleted,
        stacks = stacks,
        revealed = revealed,
        isInLocalInventory = isInLocalInventory
    )

    /**
     * Internal black caviar marking position; unlike the external marking variant, its
     * `currentQuantity` is a non-null Float starting at 0f, and it has an update flag but no flag
     * for deleting a code.
     */
    data class UiInternalMarkingBlackCaviarPosition(
        override val positionId: Long? = null,
        override val product: UiProduct = UiProduct(),
        override val countedQuantity: Float? = null,
        override val allowedWriteOffQuantity: Float? = null,
        override val defectName: String? = null,
        override val canBeDeleted: Boolean = false,
        override val stacks: List<UiWriteOffDocumentPositionMarkingStack> = emptyList(),
        override var revealed: Boolean = false,
        override val isInLocalInventory: Boolean = false,
        val currentQuantity: Float = 0f,
        val canBeUpdated: Boolean = false,
        val canBeAddedCis: Boolean = false,
    ) : UiWriteOffDocumentTypedPosition(
        positionId = positionId,
        product = product,
        countedQuantity = countedQuantity,
        allowedWriteOffQuantity = allowedWriteOffQuantity,
        defectName = defectName,
        canBeDeleted = canBeDeleted,
        stacks = stacks,
        revealed = revealed,
        isInLocalInventory = isInLocalInventory
    )

    /**
     * Ready food marking position; `currentQuantity` starts at 0f, and the flag for adding an
     * expiration date is kept apart from the two code flags.
     */
    data class UiReadyFoodMarkingPosition(
        override val positionId: Long? = null,
        override val product: UiProduct = UiProduct(),
        override val countedQuantity: Float? = null,
        override val allowedWriteOffQuantity: Float? = null,
        override val defectName: String? = null,
        override val canBeDeleted: Boolean = false,
        override val stacks: List<UiWriteOffDocumentPositionMarkingStack> = emptyList(),
        override var revealed: Boolean = false,
        override val isInLocalInventory: Boolean = false,
        val currentQuantity: Float = 0f,
        val canBeAddedCis: Boolean = false,
        val canBeDeletedCis: Boolean = false,
        val canBeAddedExpirationDate: Boolean = false,
    ) : UiWriteOffDocumentTypedPosition(
        positionId = positionId,
        product = product,
        countedQuantity = countedQuantity,
        allowedWriteOffQuantity = allowedWriteOffQuantity,
        defectName = defectName,
        canBeDeleted = canBeDeleted,
        stacks = stacks,
        revealed = revealed,
        isInLocalInventory = isInLocalInventory
    )

    /**
     * Manually counted position; `quantity` is a mutable nullable Float, so null means nothing was
     * entered yet, and since it sits in the data class constructor, editing it in place also
     * changes `equals`, `hashCode` and `copy` results for this instance.
     */
    data class UiManualCountPosition(
        override val positionId: Long? = null,
        override val product: UiProduct = UiProduct(),
        override val countedQuantity: Float? = null,
        override val allowedWriteOffQuantity: Float? = null,
        override val defectName: String? = null,
        override val canBeDeleted: Boolean = false,
        override val stacks: List<UiWriteOffDocumentPositionMarkingStack> = emptyList(),
        override var revealed: Boolean = false,
        override val isInLocalInventory: Boolean = false,
        var quantity: Float? = null,
        val canBeUpdated: Boolean = false
    ) : UiWriteOffDocumentTypedPosition(
        positionId = positionId,
        product = product,
        countedQuantity = countedQuantity,
        allowedWriteOffQuantity = allowedWriteOffQuantity,
        defectName = defectName,
        canBeDeleted = canBeDeleted,
        stacks = stacks,
        revealed = revealed,
        isInLocalInventory = isInLocalInventory
    )
}
