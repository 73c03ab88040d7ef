/*
 * Models the typed positions of a write-off document as a sealed hierarchy. Each subclass carries
 * the shared position fields plus the state its own counting flow needs, such as a manual
 * quantity, scanned stamp strings or marking actions. Callers hold the base type and branch on the
 * subclass, directly or through positionType. positionMarkingActions and positionAlcoholActions
 * give every subclass a uniform, possibly empty action list. copyProduct swaps the product without
 * the caller knowing the concrete subclass.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Each subclass overrides every open property in its own constructor, except stacks, which only
 * ManualCountPosition and ExternalMarkingPosition override. Reads through the base type dispatch
 * to the override, so the values passed up to this constructor only fill the base backing fields.
 * For the four subclasses without a stacks override, stacks always reads as the null they pass
 * here. A new subclass must be added to copyProduct and positionType, whose when expressions have
 * no else branch and would not compile.
 */
sealed class WriteOffDocumentTypedPosition(
    open val positionId: Long?,
    open val documentId: Long?,
    open val product: Product,
    open val countedQuantity: Float?,
    open val productShelfLife: String?,
    open val defectName: String?,
    open val isInLocalInventory: Boolean,
    open val positionActions: List<WriteOffDocumentPositionAction>,
    open val stacks: List<WriteOffDocumentPositionMarkingStack>?,
    open val allowedWriteOffQuantity: Float?,
    open val creationDateTime: String?,
    open val totalSum: Float?,
) {
    /**
     * Every field is nullable with a null default, so Product() is an empty product; each subclass
     * uses it as its default product.
     */
    data class Product(
        val plu: String? = null,
        val name: String? = null,
        val photos: Photos? = null,
        val categoryUi4Code: String? = null,
        val categoryUi4Name: String? = null,
        val categoryUi2Code: String? = null,
        val categoryUi2Name: String? = null,
        val unit: ProductUnit? = null,
        val stock: Float? = null,
    )

    /**
     * Position counted by hand. quantity is mutable and sits in the data class constructor, so it
     * takes part in equals, hashCode and copy; changing it changes how the instance compares. This
     * subclass passes null for totalSum to the base constructor, but reads still return its own
     * override.
     */
    data class ManualCountPosition(
        override val positionId: Long? = null,
        override val documentId: Long? = null,
        override val product: Product = Product(),
        override val countedQuantity: Float? = null,
        override val productShelfLife: String? = null,
        override val defectName: String? = null,
        override val isInLocalInventory: Boolean = false,
        override val positionActions: List<WriteOffDocumentPositionAction> = emptyList(),
        override val stacks: List<WriteOffDocumentPositionMarkingStack>? = null,
        override val allowedWriteOffQuantity: Float? = null,
        override val creationDateTime: String? = null,
        override val totalSum: Float? = null,
        var quantity: Float? = null,
    ) : WriteOffDocumentTypedPosition(
        positionId,
        documentId,
        product,
        countedQuantity,
        productShelfLife,
        defectName,
        isInLocalInventory,
        positionActions,
        stacks = null,
        null,
        null,
        null
    )

    /**
     * currentScannedStamps is a mutable set, and data class copy is shallow. A copy made by
     * copyProduct or copy() therefore shares the same set instance, and additions through one show
     * in the other until either reassigns the field. sizeOfAlcoholSet is nullable, and nothing
     * here ties it to the set's size.
     */
    data class AlcoholSetPosition(
        override val positionId: Long? = null,
        override val documentId: Long? = null,
        override val product: Product = Product(),
        override val countedQuantity: Float? = null,
        override val productShelfLife: String? = null,
        override val defectName: String? = null,
        override val isInLocalInventory: Boolean = false,
        override val positionActions: List<WriteOffDocumentPositionAction> = emptyList(),
        override val allowedWriteOffQuantity: Float? = null,
        override val creationDateTime: String? = null,
        override val totalSum: Float? = null,
        var currentScannedStamps: MutableSet<String> = mutableSetOf(),
        val sizeOfAlcoholSet: Int? = null,
        val alcoholActions: List<WriteOffDocumentPositionAlcoholAction> = emptyList(),
    ) : WriteOffDocumentTypedPosition(
        positionId,
        documentId,
        product,
        countedQuantity,
        productShelfLife,
        defectName,
        isInLocalInventory,
        positionActions,
        stacks = null,
        null,
        null,
        totalSum
    )

    /**
     * Single alcohol position; its alcoholActions are what positionAlcoholActions returns for it.
     */
    data class AlcoholPosition(
        override val positionId: Long? = null,
        override val documentId: Long? = null,
        override val product: Product = Product(),
        override val countedQuantity: Float? = null,
        override val productShelfLife: String? = null,
        override val defectName: String? = null,
        override val isInLocalInventory: Boolean = false,
        override val positionActions: List<WriteOffDocumentPositionAction> = emptyList(),
        override val allowedWriteOffQuantity: Float? = null,
        override val creationDateTime: String? = null,
        override val totalSum: Float? = null,
        val alcoholActions: List<WriteOffDocumentPositionAlcoholAction> = emptyList(),
    ) : WriteOffDocumentTypedPosition(
        positionId,
        documentId,
        product,
        countedQuantity,
        productShelfLife,
        defectName,
        isInLocalInventory,
        positionActions,
        stacks = null,
        null,
        null,
        totalSum
    )

    /**
     * Internally marked caviar position with a mutable currentQuantity; its markingActions feed
     * positionMarkingActions.
     */
    data class InternalMarkingBlackCaviarPosition(
        override val positionId: Long? = null,
        override val documentId: Long? = null,
        override val product: Product = Product(),
        override val countedQuantity: Float? = null,
        override val productShelfLife: String? = null,
        override val defectName: String? = null,
        override val isInLocalInventory: Boolean = false,
        override val positionActions: List<WriteOffDocumentPositionAction> = emptyList(),
        override val allowedWriteOffQuantity: Float? = null,
        override val creationDateTime: String? = null,
        override val totalSum: Float? = null,
        var currentQuantity: Float? = null,
        val currentExpirationDate: String? = null,
        val markingActions: List<WriteOffDocumentPositionMarkingAction> = emptyList(),
    ) : WriteOffDocumentTypedPosition(
        positionId,
        documentId,
        product,
        countedQuantity,
        productShelfLife,
        defectName,
        isInLocalInventory,
        positionActions,
        stacks = null,
        null,
        null,
        totalSum
    )

    /**
     * The only marking subclass that keeps its own stacks list. isEnterQuantity, shelfLife and
     * barcodes are carried values; nothing in this class derives one from another.
     */
    data class ExternalMarkingPosition(
        override val positionId: Long? = null,
        override val documentId: Long? = null,
        override val product: Product = Product(),
        override val countedQuantity: Float? = null,
        override val productShelfLife: String? = null,
        override val defectName: String? = null,
        override val isInLocalInventory: Boolean = false,
        override val positionActions: List<WriteOffDocumentPositionAction> = emptyList(),
        override val stacks: List<WriteOffDocumentPositionMarkingStack>? = null,
        override val allowedWriteOffQuantity: Float? = null,
        override val creationDateTime: String? = null,
        override val totalSum: Float? = null,
        var currentQuantity: Float? = null,
        val currentExpirationDate: String? = null,
        val currentProductionDate: String? = null,
        val isEnterQuantity: Boolean = false,
        val shelfLife: Int? = null,
        val barcodes: List<String>? = null,
        val markingActions: List<WriteOffDocumentPositionMarkingAction> = emptyList(),
    ) : WriteOffDocumentTypedPosition(
        positionId,
        documentId,
        product,
        countedQuantity,
        productShelfLife,
        defectName,
        isInLocalInventory,
        positionActions,
        stacks = null,
        null,
        null,
        totalSum
    )

    /**
     * Ready-food marking position with a mutable currentQuantity; its markingActions feed
     * positionMarkingActions.
     */
    data class ReadyFoodOldMarkingPosition(
        override val positionId: Long? = null,
        override val documentId: Long? = null,
        override val product: Product = Product(),
        override val countedQuantity: Float? = null,
        override val productShelfLife: String? = null,
        override val defectName: String? = null,
        override val isInLocalInventory: Boolean = false,
        override val positionActions: List<WriteOffDocumentPositionAction> = emptyList(),
        override val allowedWriteOffQuantity: Float? = null,
        override val creationDateTime: String? = null,
        override val totalSum: Float? = null,
        var currentQuantity: Float? = null,
        val markingActions: List<WriteOffDocumentPositionMarkingAction> = emptyList(),
    ) : WriteOffDocumentTypedPosition(
        positionId,
        documentId,
        product,
        countedQuantity,
        productShelfLife,
        defectName,
        isInLocalInventory,
        positionActions,
        stacks = null,
        null,
        null,
        totalSum,
    )

    /**
     * Returns a new instance of the same subclass with only product replaced. Every other field,
     * mutable ones included, is carried over as it stands at the call, and the receiver is left
     * unchanged.
     */
    fun copyProduct(product: Product): WriteOffDocumentTypedPosition {
        // The smart cast in each branch exposes that subclass's generated copy. The when covers
        // all six sealed subclasses, so no fallback branch is needed.
        return when(this) {
            is ManualCountPosition -> copy(product = product)
            is AlcoholPosition -> copy(product = product)
            is AlcoholSetPosition -> copy(product = product)
            is ExternalMarkingPosition -> copy(product = product)
            is InternalMarkingBlackCaviarPosition -> copy(product = product)
            is ReadyFoodOldMarkingPosition -> copy(product = product)
        }
    }

    /**
     * Maps each subclass to one constant; for example, an ExternalMarkingPosition yields
     * MARKING_EXTERNAL. The value is computed on every read, so it always matches the runtime
     * class.
     */
    val positionType: WriteOffDocumentPositionType
        get() = when (this) {
            is ManualCountPosition -> WriteOffDocumentPositionType.MANUAL_COUNT
            is AlcoholPosition -> WriteOffDocumentPositionType.ALCOHOL
            is AlcoholSetPosition -> WriteOffDocumentPositionType.ALCOHOL_SET
            is InternalMarkingBlackCaviarPosition -> WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR
            is ExternalMarkingPosition -> WriteOffDocumentPositionType.MARKING_EXTERNAL
            is ReadyFoodOldMarkingPosition -> WriteOffDocumentPositionType.MARKING_READY_FOOD
        }

    /**
     * Returns the marking actions of the three marking subclasses. ManualCountPosition and both
     * alcohol positions get an empty list, so callers can iterate without type checks.
     */
    val positionMarkingActions: List<WriteOffDocumentPositionMarkingAction>
        get() = when (this) {
            is InternalMarkingBlackCaviarPosition -> this.markingActions
            is ExternalMarkingPosition -> this.markingActions
            is ReadyFoodOldMarkingPosition -> this.markingActions
            else -> emptyList()
        }

    /**
     * Returns the actions of AlcoholPosition and AlcoholSetPosition, and an empty list for the
     * other four subclasses.
     */
    val positionAlcoholActions: List<WriteOffDocumentPositionAlcoholAction>
        get() = when (this) {
            is AlcoholPosition -> this.alcoholActions
            is AlcoholSetPosition -> this.alcoholActions
            else -> emptyList()
        }

}
