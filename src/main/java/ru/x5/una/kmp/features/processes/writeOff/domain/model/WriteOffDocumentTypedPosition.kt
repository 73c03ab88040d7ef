/*
 * Models a write-off document position as a sealed family of six immutable-style data classes, one
 * per position kind, sharing the common fields declared on the base. The base derives the position
 * kind and the marking or alcohol action list by checking the concrete subclass. It rebuilds a
 * position with a new product through the same kind of dispatch. Mutable `var` fields on some
 * subclasses hold in-progress scan or entry state alongside the otherwise read-only data.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.model

import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit

/**
 * The base constructor values are only defaults, because each subclass overrides these properties
 * and reads its own. Subclasses never pass `stacks` up. It stays null except in
 * ExternalMarkingPosition and ManualCountPosition, which override it.
 */
sealed class WriteOffDocumentTypedPosition(
    open val positionId: Long? = null,
    open val documentId: Long? = null,
    open val product: Product = Product(),
    open val countedQuantity: Float? = null,
    open val defectName: String? = null,
    open val isInLocalInventory: Boolean = false,
    open val positionActions: List<WriteOffDocumentPositionAction> = listOf(),
    open val stacks: List<WriteOffDocumentPositionMarkingStack>? = null,
) {
    /**
     * The `when` covers every subclass with no `else`, so adding a subclass fails to compile until
     * it is mapped here. For example, an AlcoholSetPosition yields ALCOHOL_SET.
     */
    val positionType: WriteOffDocumentPositionType
        get() = when (this) {
            is AlcoholPosition -> WriteOffDocumentPositionType.ALCOHOL
            is AlcoholSetPosition -> WriteOffDocumentPositionType.ALCOHOL_SET
            is InternalMarkingBlackCaviarPosition -> WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR
            is ExternalMarkingPosition -> WriteOffDocumentPositionType.MARKING_EXTERNAL
            is ManualCountPosition -> WriteOffDocumentPositionType.MANUAL_COUNT
            is ReadyFoodOldMarkingPosition -> WriteOffDocumentPositionType.MARKING_READY_FOOD
        }


    /**
     * Every field is nullable with a null default, so `Product()` is an all-empty product used as
     * the default for every position.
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
     * Only the three marking subclasses return their `markingActions`; any other kind, including
     * any future subclass, falls into `else` and gets an empty list instead of a compile error.
     */
    val positionMarkingActions: List<WriteOffDocumentPositionMarkingAction>
        get() = when (this) {
            is InternalMarkingBlackCaviarPosition -> this.markingActions
            is ExternalMarkingPosition -> this.markingActions
            is ReadyFoodOldMarkingPosition -> this.markingActions
            else -> listOf()
        }

    /**
     * Only AlcoholPosition and AlcoholSetPosition return their `alcoholActions`; every other kind
     * gets an empty list via `else`.
     */
    val positionAlcoholActions: List<WriteOffDocumentPositionAlcoholAction>
        get() = when (this) {
            is AlcoholPosition -> this.alcoholActions
            is AlcoholSetPosition -> this.alcoholActions
            else -> listOf()
        }

    /**
     * Each branch calls that subclass's generated `copy`, so the result keeps its concrete type
     * and every other field, including current values of `var` fields. The copy is shallow, so
     * collections such as `currentScannedStamps` are shared with the original rather than
     * duplicated. Like `positionType`, it must gain a branch for each new subclass.
     */
    fun copyProduct(product: Product): WriteOffDocumentTypedPosition = when (this) {
        is AlcoholPosition -> copy(product = product)
        is AlcoholSetPosition -> copy(product = product)
        is InternalMarkingBlackCaviarPosition -> copy(product = product)
        is ExternalMarkingPosition -> copy(product = product)
        is ManualCountPosition -> copy(product = product)
        is ReadyFoodOldMarkingPosition -> copy(product = product)
    }

    /**
     * Marking position for this kind; `currentQuantity` is mutable, and because it is a
     * constructor property, changing it alters `equals` and `hashCode`.
     */
    data class InternalMarkingBlackCaviarPosition(
        override val positionId: Long? = null,
        override val documentId: Long? = null,
        override val product: Product = Product(),
        override val countedQuantity: Float? = null,
        override val defectName: String? = null,
        override val isInLocalInventory: Boolean = false,
        override val positionActions: List<WriteOffDocumentPositionAction> = listOf(),
        var currentQuantity: Float? = null,
        val currentExpirationDate: String? = null,
        val markingActions: List<WriteOffDocumentPositionMarkingAction> = listOf()
    ) : WriteOffDocumentTypedPosition(
        positionId = positionId,
        documentId = documentId,
        product = product,
        countedQuantity = countedQuantity,
        defectName = defectName,
        isInLocalInventory = isInLocalInventory,
        positionActions = positionActions
    )

    /**
     * Marking position with a mutable `currentQuantity` but, unlike the other marking kinds, no
     * expiration or production date.
     */
    data class ReadyFoodOldMarkingPosition(
        override val positionId: Long? = null,
        override val documentId: Long? = null,
        override val product: Product = Product(),
        override val countedQuantity: Float? = null,
        override val defectName: String? = null,
        override val isInLocalInventory: Boolean = false,
        override val positionActions: List<WriteOffDocumentPositionAction> = listOf(),
        var currentQuantity: Float? = null,
        val markingActions: List<WriteOffDocumentPositionMarkingAction> = listOf()
    ) : WriteOffDocumentTypedPosition(
        positionId = positionId,
        documentId = documentId,
        product = product,
        countedQuantity = countedQuantity,
        defectName = defectName,
        isInLocalInventory = isInLocalInventory,
        positionActions = positionActions
    )

    /**
     * The richest marking kind, overriding `stacks` and adding dates, shelf life, barcodes and the
     * `isEnterQuantity` flag. `currentQuantity` is a `var`, so it can change after construction
     * and affects equality while stored in hash-based collections.
     */
    data class ExternalMarkingPosition(
        override val positionId: Long? = null,
        override val documentId: Long? = null,
        override val product: Product = Product(),
        override val countedQuantity: Float? = null,
        override val defectName: String? = null,
        override val isInLocalInventory: Boolean = false,
        override val positionActions: List<WriteOffDocumentPositionAction> = listOf(),
        override val stacks: List<WriteOffDocumentPositionMarkingStack>? = null,
        var currentQuantity: Float? = null,
        val currentExpirationDate: String? = null,
        val currentProductionDate: String? = null,
        val isEnterQuantity: Boolean = false,
        val shelfLife: Int? = null,
        val barcodes: List<String>? = null,
        val markingActions: List<WriteOffDocumentPositionMarkingAction> = listOf()
    ) : WriteOffDocumentTypedPosition(
        positionId = positionId,
        documentId = documentId,
        product = product,
        countedQuantity = countedQuantity,
        defectName = defectName,
        isInLocalInventory = isInLocalInventory,
        positionActions = positionActions
    )

    /**
     * Position whose quantity is entered by hand into the mutable `quantity`. It is one of the two
     * kinds that carry `stacks`.
     */
    data class ManualCountPosition(
        override val positionId: Long? = null,
        override val documentId: Long? = null,
        override val product: Product = Product(),
        override val countedQuantity: Float? = null,
        override val defectName: String? = null,
        override val isInLocalInventory: Boolean = false,
        override val positionActions: List<WriteOffDocumentPositionAction> = listOf(),
        override val stacks: List<WriteOffDocumentPositionMarkingStack>? = null,
        var quantity: Float? = null
    ) : WriteOffDocumentTypedPosition(
        positionId = positionId,
        documentId = documentId,
        product = product,
        countedQuantity = countedQuantity,
        defectName = defectName,
        isInLocalInventory = isInLocalInventory,
        positionActions = positionActions
    )

    /**
     * Alcohol position carrying only its `alcoholActions` beyond the shared fields;
     * `positionAlcoholActions` exposes them.
     */
    data class AlcoholPosition(
        override val positionId: Long? = null,
        override val documentId: Long? = null,
        override val product: Product = Product(),
        override val countedQuantity: Float? = null,
        override val defectName: String? = null,
        override val isInLocalInventory: Boolean = false,
        override val positionActions: List<WriteOffDocumentPositionAction> = listOf(),
        val alcoholActions: List<WriteOffDocumentPositionAlcoholAction> = listOf()
    ) : WriteOffDocumentTypedPosition(
        positionId = positionId,
        documentId = documentId,
        product = product,
        countedQuantity = countedQuantity,
        defectName = defectName,
        isInLocalInventory = isInLocalInventory,
        positionActions = positionActions
    )

    /**
     * `currentScannedStamps` is both a `var` and a MutableSet, so it can be replaced or modified
     * in place. Either change updates this position's `equals` and `hashCode`, and in-place
     * changes show through every copy that shares the set. `sizeOfAlcoholSet` is nullable with no
     * default size.
     */
    data class AlcoholSetPosition(
        override val positionId: Long? = null,
        override val documentId: Long? = null,
        override val product: Product = Product(),
        override val countedQuantity: Float? = null,
        override val defectName: String? = null,
        override val isInLocalInventory: Boolean = false,
        override val positionActions: List<WriteOffDocumentPositionAction> = listOf(),
        var currentScannedStamps: MutableSet<String> = mutableSetOf(),
        val sizeOfAlcoholSet: Int? = null,
        val alcoholActions: List<WriteOffDocumentPositionAlcoholAction> = listOf()
    ) : WriteOffDocumentTypedPosition(
        positionId = positionId,
        documentId = documentId,
        product = product,
        countedQuantity = countedQuantity,
        defectName = defectName,
        isInLocalInventory = isInLocalInventory,
        positionActions = positionActions
    )


}
