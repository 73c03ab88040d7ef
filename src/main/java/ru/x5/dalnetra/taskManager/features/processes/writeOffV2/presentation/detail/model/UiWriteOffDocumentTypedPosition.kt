/*
 * Models the positions shown on a write-off document's detail screen as a sealed hierarchy of six
 * data classes, one for each way a position is counted or marked. The ten shared fields are
 * declared on the sealed base. Every subclass redeclares them as overrides in its own constructor
 * and passes them to the base, so code holding the base type can read them without a cast. An
 * exhaustive when over the subclasses reaches each kind's own flags, quantities and dates. Every
 * parameter has a default, so any variant can be built with no arguments, for example
 * UiAlcoholPosition() with null ids and quantities, false flags and no stacks.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Each subclass lists all shared fields in its data-class constructor, so its generated equals,
 * hashCode, toString and copy cover them along with the subclass's own fields. Two variants with
 * identical shared values are still unequal because their classes differ. revealed is a var, as is
 * UiManualCountPosition.quantity. Assigning revealed through a base reference goes to the subclass
 * override. Because it takes part in equals and hashCode, changing it in place alters how the
 * object compares and hashes. Nullable quantities and totalSum default to null rather than 0, so a
 * missing value stays distinct from zero.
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
    open val totalSum: Float? = null,
) {

    /**
     * Holds the product data shown for a position. Every field is nullable and defaults to null,
     * so UiProduct(), the base's default product, carries no data at all. unit is a ProductUnit
     * and stock a Float. Nothing here ties stock to countedQuantity or allowedWriteOffQuantity, so
     * any such check must happen where positions are built. As a data class it compares by value,
     * so two positions whose product fields match have equal product members even when they are
     * separate instances.
     */
    data class UiProduct(
        val plu: String? = null,
        val name: String? = null,
        val photoUrl: String? = null,
        val unit: ProductUnit? = null,
        val stock: Float? = null,
    )

    /** Позиция с алкогольными марками */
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
        override val totalSum: Float? = null,
        val canBeAddedAlcoholStamp: Boolean = false,
        val canBeDeletedAlcoholStamp: Boolean = false,
    ) : UiWriteOffDocumentTypedPosition(
        positionId, product, countedQuantity, allowedWriteOffQuantity, defectName, canBeDeleted, stacks,
        revealed, isInLocalInventory, totalSum,
    )


    /** Позиция с алкогольными наборами */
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
        override val totalSum: Float? = null,
        val currentScannedStampsSize: Int = 0,
        val sizeOfAlcoholSet: Int? = null,
        val canBeAddedAlcoholStamp: Boolean = false,
        val canBeDeletedAlcoholStamp: Boolean = false,
    ) : UiWriteOffDocumentTypedPosition(
        positionId, product, countedQuantity, allowedWriteOffQuantity, defectName, canBeDeleted, stacks,
        revealed, isInLocalInventory, totalSum,
    )

    /** Позиция с внешней маркировкой */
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
        override val totalSum: Float? = null,
        val currentQuantity: Float? = null,
        val currentProductionDate: LocalDate? = null,
        val currentExpirationDate: LocalDate? = null,
        val isEnterQuantity: Boolean = false,
        val canBeAddedCis: Boolean = false,
        val canBeDeletedCis: Boolean = false,
    ) : UiWriteOffDocumentTypedPosition(
        positionId, product, countedQuantity, allowedWriteOffQuantity, defectName, canBeDeleted, stacks,
        revealed, isInLocalInventory, totalSum,
    )

    /** Позиция с чёрной икрой */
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
        override val totalSum: Float? = null,
        val currentQuantity: Float = 0f,
        val canBeUpdated: Boolean = false,
        val canBeAddedCis: Boolean = false,
    ) : UiWriteOffDocumentTypedPosition(
        positionId, product, countedQuantity, allowedWriteOffQuantity, defectName, canBeDeleted, stacks,
        revealed, isInLocalInventory, totalSum,
    )

    /** Позиция с готовой едой */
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
        override val totalSum: Float? = null,
        val currentQuantity: Float = 0f,
        val canBeAddedCis: Boolean = false,
        val canBeDeletedCis: Boolean = false,
        val canBeAddedExpirationDate: Boolean = false,
    ) : UiWriteOffDocumentTypedPosition(
        positionId, product, countedQuantity, allowedWriteOffQuantity, defectName, canBeDeleted, stacks,
        revealed, isInLocalInventory, totalSum,
    )

    /** Позиция с ручным подсчётом */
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
        override val totalSum: Float? = null,
        var quantity: Float? = null,
        val canBeUpdated: Boolean = false,
    ) : UiWriteOffDocumentTypedPosition(
        positionId, product, countedQuantity, allowedWriteOffQuantity, defectName, canBeDeleted, stacks,
        revealed, isInLocalInventory, totalSum,
    )
}
