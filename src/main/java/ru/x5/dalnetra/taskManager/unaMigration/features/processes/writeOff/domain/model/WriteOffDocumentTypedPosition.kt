/*
 * Models one position of a write-off document as a sealed family of six data classes, one per
 * position kind, all sharing the base fields declared on the parent. Code that holds the parent
 * type uses its computed properties to learn the kind and to reach the kind-specific marking or
 * alcohol action lists without casting. It uses copyProduct to swap the nested Product while
 * keeping the concrete subtype. The nested Product is a plain value holder, and its all-null
 * default, Product(), fills the product field whenever none is given.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Each subclass passes only eight values to the base constructor, and stacks is never among them,
 * so the base stacks stays null. ManualCountPosition and ExternalMarkingPosition override stacks
 * and return their own value, while the other four kinds read stacks as null.
 */
@Deprecated("")
sealed class WriteOffDocumentTypedPosition(
    open val positionId: Long? = null,
    open val documentId: Long? = null,
    open val product: Product = Product(),
    open val countedQuantity: Float? = null,
    open val productShelfLife: String? = null,
    open val defectName: String? = null,
    open val isInLocalInventory: Boolean = false,
    open val positionActions: List<WriteOffDocumentPositionAction> = listOf(),
    open val stacks: List<WriteOffDocumentPositionMarkingStack>? = null
) {
    /**
     * Возвращает тип позиции
     */
    val positionType: WriteOffDocumentPositionType get() {
        // The when has no else branch, so it is exhaustive over the sealed subclasses, and adding
        // a seventh kind stops compilation here and in copyProduct until that kind is mapped. Each
        // kind maps to exactly one enum constant; for example, an AlcoholSetPosition yields
        // ALCOHOL_SET.
        return when (this) {
            is ManualCountPosition -> WriteOffDocumentPositionType.MANUAL_COUNT
            is ExternalMarkingPosition -> WriteOffDocumentPositionType.MARKING_EXTERNAL
            is ReadyFoodOldMarkingPosition -> WriteOffDocumentPositionType.MARKING_READY_FOOD
            is AlcoholPosition -> WriteOffDocumentPositionType.ALCOHOL
            is AlcoholSetPosition -> WriteOffDocumentPositionType.ALCOHOL_SET
            is InternalMarkingBlackCaviarPosition -> WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR
        }
    }

    /**
     * Возвращает маркировочные операции по позиции
     */
    val positionMarkingActions: List<WriteOffDocumentPositionMarkingAction> get() {
        // Only the three marking kinds carry markingActions. The manual-count kind and both
        // alcohol kinds fall to else and get an empty list, so callers can iterate without a type
        // check. Because of the else branch, a new kind that has marking actions would return
        // empty here until it is added.
        return when (this) {
            is InternalMarkingBlackCaviarPosition -> this.markingActions
            is ExternalMarkingPosition -> this.markingActions
            is ReadyFoodOldMarkingPosition -> this.markingActions
            else -> listOf()
        }
    }

    /**
     * Возвращает список операций по позиции, связанной с алкоголем
     */
    val positionAlcoholActions: List<WriteOffDocumentPositionAlcoholAction> get() {
        // This follows the marking-list pattern: AlcoholPosition and AlcoholSetPosition return
        // their alcoholActions, and every other kind returns an empty list.
        return when (this) {
            is AlcoholPosition -> this.alcoholActions
            is AlcoholSetPosition -> this.alcoholActions
            else -> listOf()
        }
    }

    /**
     * Returns a new instance of the same concrete kind with only product replaced, and every other
     * field, including the mutable quantity fields, keeps its current value. The data-class copy
     * is shallow, so a copied AlcoholSetPosition shares one currentScannedStamps set with the
     * original, and a stamp added to one is visible in the other.
     */
    fun copyProduct(product: Product): WriteOffDocumentTypedPosition {
        // Each branch needs a smart cast because copy exists only on the data subclasses, not on
        // the sealed parent.
        return when (this) {
            is ManualCountPosition -> this.copy(product = product)
            is ExternalMarkingPosition -> this.copy(product = product)
            is ReadyFoodOldMarkingPosition -> this.copy(product = product)
            is AlcoholPosition -> this.copy(product = product)
            is AlcoholSetPosition -> this.copy(product = product)
            is InternalMarkingBlackCaviarPosition -> this.copy(product = product)
        }
    }

    /**
     * The manual-count kind adds a mutable quantity for the remaining stock. Because quantity is a
     * constructor var, it takes part in equals and hashCode, so changing it after the position is
     * put into a hash-based collection changes its hash.
     */
    @Deprecated("")
    data class ManualCountPosition(
        override val positionId: Long? = null,
        override val documentId: Long? = null,
        override val product: Product = Product(),
        override val countedQuantity: Float? = null,
        override val productShelfLife: String? = null,
        override val defectName: String? = null,
        override val isInLocalInventory: Boolean = false,
        override val positionActions: List<WriteOffDocumentPositionAction> = listOf(),
        override val stacks: List<WriteOffDocumentPositionMarkingStack>? = null,

        /**
         * Количество остатков
         */
        var quantity: Float? = null
    ) : WriteOffDocumentTypedPosition(
        positionId, documentId, product, countedQuantity, productShelfLife, defectName, isInLocalInventory,
        positionActions
    )

    /**
     * The ready-food marking kind holds a mutable currentQuantity and its own markingActions,
     * which positionMarkingActions exposes. It does not override stacks, so stacks reads as null
     * here.
     */
    @Deprecated("")
    data class ReadyFoodOldMarkingPosition(
        override val positionId: Long? = null,
        override val documentId: Long? = null,
        override val product: Product = Product(),
        override val countedQuantity: Float? = null,
        override val productShelfLife: String? = null,
        override val defectName: String? = null,
        override val isInLocalInventory: Boolean = false,
        override val positionActions: List<WriteOffDocumentPositionAction> = listOf(),

        /**
         * Количество остатков
         */
        var currentQuantity: Float? = null,

        /**
         * Маркировочные операции по позиции
         */
        val markingActions: List<WriteOffDocumentPositionMarkingAction> = listOf()
    ) : WriteOffDocumentTypedPosition(
        positionId, documentId, product, countedQuantity, productShelfLife, defectName, isInLocalInventory,
        positionActions
    )

    /**
     * The external marking kind has the most fields. Besides currentQuantity and markingActions,
     * it keeps the current expiration and production dates as strings, an integer shelfLife,
     * optional barcodes and the isEnterQuantity flag, and it overrides stacks.
     */
    @Deprecated("")
    data class ExternalMarkingPosition(
        override val positionId: Long? = null,
        override val documentId: Long? = null,
        override val product: Product = Product(),
        override val countedQuantity: Float? = null,
        override val productShelfLife: String? = null,
        override val defectName: String? = null,
        override val isInLocalInventory: Boolean = false,
        override val positionActions: List<WriteOffDocumentPositionAction> = listOf(),
        override val stacks: List<WriteOffDocumentPositionMarkingStack>? = null,

        /**
         * Количество остатков
         */
        var currentQuantity: Float? = null,

        val currentExpirationDate: String? = null,
        val currentProductionDate: String? = null,
        val isEnterQuantity: Boolean = false,

        /** Срок годности */
        val shelfLife: Int? = null,

        /** Штрихкоды товара */
        val barcodes: List<String>? = null,

        /**
         * Маркировочные операции по позиции
         */
        val markingActions: List<WriteOffDocumentPositionMarkingAction> = listOf()
    ) : WriteOffDocumentTypedPosition(
        positionId, documentId, product, countedQuantity, productShelfLife, defectName, isInLocalInventory,
        positionActions
    )

    /**
     * The black-caviar internal marking kind keeps currentQuantity, a single current expiration
     * date and markingActions. It has no production date or barcodes, and stacks reads as null.
     */
    @Deprecated("")
    data class InternalMarkingBlackCaviarPosition(
        override val positionId: Long? = null,
        override val documentId: Long? = null,
        override val product: Product = Product(),
        override val countedQuantity: Float? = null,
        override val productShelfLife: String? = null,
        override val defectName: String? = null,
        override val isInLocalInventory: Boolean = false,
        override val positionActions: List<WriteOffDocumentPositionAction> = listOf(),

        /**
         * Количество остатков
         */
        var currentQuantity: Float? = null,

        val currentExpirationDate: String? = null,

        /**
         * Маркировочные операции по позиции
         */
        val markingActions: List<WriteOffDocumentPositionMarkingAction> = listOf()
    ) : WriteOffDocumentTypedPosition(
        positionId, documentId, product, countedQuantity, productShelfLife, defectName, isInLocalInventory,
        positionActions
    )

    /**
     * The alcohol kind adds only alcoholActions, which positionAlcoholActions returns; it has no
     * quantity field of its own, and stacks reads as null.
     */
    @Deprecated("")
    data class AlcoholPosition(
        override val positionId: Long? = null,
        override val documentId: Long? = null,
        override val product: Product = Product(),
        override val countedQuantity: Float? = null,
        override val productShelfLife: String? = null,
        override val defectName: String? = null,
        override val isInLocalInventory: Boolean = false,
        override val positionActions: List<WriteOffDocumentPositionAction> = listOf(),
        val alcoholActions: List<WriteOffDocumentPositionAlcoholAction> = listOf()
    ) : WriteOffDocumentTypedPosition(
        positionId, documentId, product, countedQuantity, productShelfLife, defectName, isInLocalInventory,
        positionActions
    )

    /**
     * In the alcohol-set kind, currentScannedStamps is a mutable set, so a stamp added twice is
     * stored once, and sizeOfAlcoholSet may be null. Both the set reference and its contents count
     * in equals and hashCode, so scanning a stamp changes the position's hash.
     */
    @Deprecated("")
    data class AlcoholSetPosition(
        override val positionId: Long? = null,
        override val documentId: Long? = null,
        override val product: Product = Product(),
        override val countedQuantity: Float? = null,
        override val productShelfLife: String? = null,
        override val defectName: String? = null,
        override val isInLocalInventory: Boolean = false,
        override val positionActions: List<WriteOffDocumentPositionAction> = listOf(),

        /** Список отсканированных КМ */
        var currentScannedStamps: MutableSet<String> = mutableSetOf(),

        /** Размер комплекта */
        val sizeOfAlcoholSet: Int? = null,

        val alcoholActions: List<WriteOffDocumentPositionAlcoholAction> = listOf()
    ) : WriteOffDocumentTypedPosition(
        positionId, documentId, product, countedQuantity, productShelfLife, defectName, isInLocalInventory,
        positionActions
    )

    /** Краткая информация о товаре */
    @Deprecated("")
    data class Product(
        val plu: String? = null,
        val name: String? = null,
        val photos: Photos? = null,

        val categoryUi4Code: String? = null,
        val categoryUi4Name: String? = null,
        val categoryUi2Code: String? = null,
        val categoryUi2Name: String? = null,

        val unit: ProductUnit? = null,

        /** Остаток товара */
        val stock: Float? = null
    )
}
