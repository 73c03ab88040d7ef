/*
 * Models the typed positions of a write-off document as a closed set of data classes that share
 * one common block of fields and differ in their extra, type-specific state. The derived
 * properties positionType, positionMarkingActions and positionAlcoholActions use a when on the
 * runtime subclass to hand callers one value without casting, and copyProduct does the same to
 * swap the product. Three subclasses (internal caviar, external marking, old ready-food marking)
 * carry marking actions, and the two alcohol subclasses carry alcohol actions. Each subclass keeps
 * its own mutable current-quantity or scanned-stamp state.
 */
package ru.x5.mrm.writeOffGk.domain.model

import java.time.LocalDate
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit

/**
 * Subclasses pass only eight arguments to this constructor, so the base stacks value is always
 * null. Only ExternalMarkingPosition and ManualCountPosition override stacks, so every other
 * subclass reports null stacks.
 */
sealed class WriteOffDocumentTypedPosition(
    open val positionId: Long? = null,
    open val documentId: Long? = null,
    open val product: Product = Product(),
    open val countedQuantity: Float? = null,
    open val productShelfLife: String? = null,
    open val defectName: String? = null,
    open val isInLocalInventory: Boolean = false,
    open val positionActions: List<WriteOffDocumentPositionAction> = emptyList(),
    open val stacks: List<WriteOffDocumentPositionMarkingStack>? = null
) {

    /**
     * This when has no else branch, so adding a subclass fails to compile until it gets a type
     * here. That keeps the mapping from subclass to enum one-to-one.
     */
    val positionType: WriteOffDocumentPositionType
        get() = when (this) {
            is AlcoholPosition -> WriteOffDocumentPositionType.ALCOHOL
            is AlcoholSetPosition -> WriteOffDocumentPositionType.ALCOHOL_SET
            is InternalMarkingBlackCaviarPosition -> WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR
            is ExternalMarkingPosition -> WriteOffDocumentPositionType.MARKING_EXTERNAL
            is ReadyFoodOldMarkingPosition -> WriteOffDocumentPositionType.MARKING_READY_FOOD
            is ManualCountPosition -> WriteOffDocumentPositionType.MANUAL_COUNT
        }

    /**
     * Every product field is nullable with a null default, so Product() is the empty product used
     * as the default for each position.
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
        val stock: Float? = null
    )

    /**
     * Alcohol actions live here instead of in the base class and are read generically through
     * positionAlcoholActions.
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
        val alcoholActions: List<WriteOffDocumentPositionAlcoholAction> = emptyList()
    ) : WriteOffDocumentTypedPosition(
        positionId, documentId, product, countedQuantity, productShelfLife, defectName, isInLocalInventory,
        positionActions
    )

    /**
     * currentScannedStamps is a var declared as a read-only Set. It is part of equals and
     * hashCode, so reassigning it changes the position's equality. A data-class copy shares the
     * same set reference rather than duplicating it.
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
        var currentScannedStamps: Set<String> = mutableSetOf(),
        val sizeOfAlcoholSet: Int? = null,
        val alcoholActions: List<WriteOffDocumentPositionAlcoholAction> = emptyList()
    ) : WriteOffDocumentTypedPosition(
        positionId, documentId, product, countedQuantity, productShelfLife, defectName, isInLocalInventory,
        positionActions
    )

    /**
     * currentQuantity is a var inside a data class. Changing it alters equals and hashCode, which
     * matters if the position is held in a hash-based collection.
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
        var currentQuantity: Float? = null,
        val currentExpirationDate: LocalDate? = null,
        val markingActions: List<WriteOffDocumentPositionMarkingAction> = emptyList(),
    ) : WriteOffDocumentTypedPosition(
        positionId, documentId, product, countedQuantity, productShelfLife, defectName, isInLocalInventory,
        positionActions
    )

    /**
     * This is one of only two subclasses that override stacks, so its marking stacks are visible
     * through the base property. The class also holds production and expiration dates, a shelf
     * life, barcodes and an isEnterQuantity flag beyond the shared fields.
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
        var currentQuantity: Float? = null,
        val currentExpirationDate: LocalDate? = null,
        val currentProductionDate: LocalDate? = null,
        val isEnterQuantity: Boolean = false,
        val shelfLife: Int? = null,
        val barcodes: List<String>? = null,
        val markingActions: List<WriteOffDocumentPositionMarkingAction> = emptyList()
    ) : WriteOffDocumentTypedPosition(
        positionId, documentId, product, countedQuantity, productShelfLife, defectName, isInLocalInventory,
        positionActions
    )

    /**
     * The constructor lists productShelfLife before countedQuantity, the reverse of its siblings.
     * Positional calls therefore bind differently here, and named arguments keep construction
     * consistent.
     */
    data class ReadyFoodOldMarkingPosition(
        override val positionId: Long? = null,
        override val documentId: Long? = null,
        override val product: Product = Product(),
        override val productShelfLife: String? = null,
        override val countedQuantity: Float? = null,
        override val defectName: String? = null,
        override val isInLocalInventory: Boolean = false,
        override val positionActions: List<WriteOffDocumentPositionAction> = emptyList(),
        var currentQuantity: Float? = null,
        val markingActions: List<WriteOffDocumentPositionMarkingAction> = emptyList()
    ) : WriteOffDocumentTypedPosition(
        positionId, documentId, product, countedQuantity, productShelfLife, defectName, isInLocalInventory,
        positionActions
    )

    /**
     * ManualCountPosition carries its own mutable quantity and overrides stacks, but it has no
     * marking or alcohol actions.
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
        var quantity: Float? = null
    ) : WriteOffDocumentTypedPosition(
        positionId, documentId, product, countedQuantity, productShelfLife, defectName, isInLocalInventory,
        positionActions
    )

    /**
     * Because of the else branch, any subclass not listed gets an empty list. A new subclass with
     * marking actions would silently return none until it is added here.
     */
    val positionMarkingActions: List<WriteOffDocumentPositionMarkingAction>
        get() = when (this) {
            is InternalMarkingBlackCaviarPosition -> markingActions
            is ExternalMarkingPosition -> markingActions
            is ReadyFoodOldMarkingPosition -> markingActions
            else -> emptyList()
        }

    /**
     * AlcoholPosition and AlcoholSetPosition return their own alcoholActions. Every other subclass
     * falls through to else and gets an empty list.
     */
    val positionAlcoholActions: List<WriteOffDocumentPositionAlcoholAction>
        get() = when (this) {
            is AlcoholPosition -> alcoholActions
            is AlcoholSetPosition -> alcoholActions
            else -> emptyList()
        }


    /**
     * Each branch calls the subclass's generated copy, so every field except product keeps its
     * value. The copy is shallow, so mutable fields such as currentScannedStamps still refer to
     * the same objects. The when must list every subclass because it is an expression over the
     * sealed type.
     */
    fun copyProduct(product: Product): WriteOffDocumentTypedPosition =
        when (this) {
            is AlcoholPosition -> copy(product = product)
            is AlcoholSetPosition -> copy(product = product)
            is ExternalMarkingPosition -> copy(product = product)
            is InternalMarkingBlackCaviarPosition -> copy(product = product)
            is ManualCountPosition -> copy(product = product)
            is ReadyFoodOldMarkingPosition -> copy(product = product)
        }
}
