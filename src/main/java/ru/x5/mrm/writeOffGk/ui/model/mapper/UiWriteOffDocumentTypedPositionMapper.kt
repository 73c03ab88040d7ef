/*
 * Converts a domain write-off document position into the matching UI model, with one UI class for
 * each position kind, so screens get ready-made booleans instead of reading domain action sets.
 * The object is itself a function from domain position to UI position, so callers can pass it
 * directly wherever such a function is expected, for example to a list map. invoke picks a branch
 * by the position's runtime type. It copies the id, counted quantity, defect name and
 * local-inventory fields unchanged, and turns the action sets into flags. The private mapUiProduct
 * extension builds the product block that each branch shares. Marking stacks are converted by
 * UiWriteOffDocumentPositionMarkingStackMapper, which also receives the product's unit. The object
 * has no fields, so calls need no setup and can happen in any order.
 */
package ru.x5.mrm.writeOffGk.ui.model.mapper

import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition

/**
 * Each call builds a new UI object and only reads the input position. If all of a position's
 * action sets are empty, every permission flag in the result is false. Stacks are mapped only for
 * manual-count and external-marking kinds, each together with the owning product's unit. Old
 * ready-food positions become UiReadyFoodMarkingPosition with neither stacks nor a canBeUpdated
 * flag.
 */
object UiWriteOffDocumentTypedPositionMapper : (WriteOffDocumentTypedPosition) -> UiWriteOffDocumentTypedPosition {
    /**
     * Branches differ in the fields they carry. Only manual-count positions expose
     * allowedWriteOffQuantity, taken from the domain quantity, and only manual-count and
     * black-caviar positions carry canBeUpdated. Single alcohol positions get stamp add and delete
     * flags but no counts, while alcohol sets also pass the scanned count, so three stamps in
     * currentScannedStamps give currentScannedStampsSize 3. Black-caviar positions allow adding
     * CISes only through ADD_CIS, not through the scan or barcode actions that external marking
     * also accepts. For external marking, canBeDeletedCis can also come from the expiration-date,
     * production-date or quantity deletion action alone.
     */
    override fun invoke(position: WriteOffDocumentTypedPosition): UiWriteOffDocumentTypedPosition {
        // Has no else branch, so adding a position subtype fails to compile until it is mapped
        // here. Permission flags come from action sets: canBeDeleted needs DELETE and update rights
        // need UPDATE in positionActions. Null stacks become an empty list and a null
        // currentQuantity becomes 0f, so the UI never gets null for them. For external marking,
        // canBeAddedCis is true when any of ADD_CIS, SCAN_OR_WRITE, SCAN_BARCODE or WRITE_BARCODE is
        // allowed. canBeDeletedCis also requires a counted quantity that is neither null nor zero,
        // so DELETE_CIS with countedQuantity 0f gives false. For alcohol sets, progress is scanned
        // stamps against set size, e.g. 2 scanned of a 6-stamp set. For old ready-food marking,
        // adding CISes follows UPDATE.
        return when (position) {
            is WriteOffDocumentTypedPosition.ManualCountPosition -> UiWriteOffDocumentTypedPosition.UiManualCountPosition(
                positionId = position.positionId,
                product = position.mapUiProduct(),
                countedQuantity = position.countedQuantity,
                defectName = position.defectName,
                canBeDeleted = WriteOffDocumentPositionAction.DELETE in position.positionActions,
                isInLocalInventory = position.isInLocalInventory,
                allowedWriteOffQuantity = position.quantity,
                stacks = position.stacks?.map { UiWriteOffDocumentPositionMarkingStackMapper(it, position.product.unit) }
                    ?: emptyList(),
                canBeUpdated = WriteOffDocumentPositionAction.UPDATE in position.positionActions,
            )

            is WriteOffDocumentTypedPosition.AlcoholPosition -> UiWriteOffDocumentTypedPosition.UiAlcoholPosition(
                positionId = position.positionId,
                product = position.mapUiProduct(),
                countedQuantity = position.countedQuantity,
                defectName = position.defectName,
                canBeDeleted = WriteOffDocumentPositionAction.DELETE in position.positionActions,
                isInLocalInventory = position.isInLocalInventory,
                canBeAddedAlcoholStamp = WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP in position.positionAlcoholActions,
                canBeDeletedAlcoholStamp = WriteOffDocumentPositionAlcoholAction.DELETE_ALCOHOL_STAMP in position.positionAlcoholActions,
            )

            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition(
                positionId = position.positionId,
                product = position.mapUiProduct(),
                countedQuantity = position.countedQuantity,
                defectName = position.defectName,
                canBeDeleted = WriteOffDocumentPositionAction.DELETE in position.positionActions,
                isInLocalInventory = position.isInLocalInventory,
                currentScannedStampsSize = position.currentScannedStamps.size,
                sizeOfAlcoholSet = position.sizeOfAlcoholSet,
                canBeAddedAlcoholStamp = WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP in position.positionAlcoholActions,
                canBeDeletedAlcoholStamp = WriteOffDocumentPositionAlcoholAction.DELETE_ALCOHOL_STAMP in position.positionAlcoholActions,
            )

            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition(
                positionId = position.positionId,
                product = position.mapUiProduct(),
                countedQuantity = position.countedQuantity,
                defectName = position.defectName,
                canBeDeleted = WriteOffDocumentPositionAction.DELETE in position.positionActions,
                isInLocalInventory = position.isInLocalInventory,
                stacks = position.stacks?.map { UiWriteOffDocumentPositionMarkingStackMapper(it, position.product.unit) }
                    ?: emptyList(),
                currentQuantity = position.currentQuantity ?: 0f,
                currentExpirationDate = position.currentExpirationDate,
                isEnterQuantity = position.isEnterQuantity,
                canBeAddedCis = WriteOffDocumentPositionMarkingAction.ADD_CIS in position.positionMarkingActions || WriteOffDocumentPositionMarkingAction.SCAN_OR_WRITE in position.positionMarkingActions || WriteOffDocumentPositionMarkingAction.SCAN_BARCODE in position.positionMarkingActions || WriteOffDocumentPositionMarkingAction.WRITE_BARCODE in position.positionMarkingActions,
                canBeDeletedCis = (WriteOffDocumentPositionMarkingAction.DELETE_CIS in position.positionMarkingActions || WriteOffDocumentPositionMarkingAction.DELETE_EXPIRATION_DATE in position.positionMarkingActions || WriteOffDocumentPositionMarkingAction.DELETE_PRODUCTION_DATE in position.positionMarkingActions || WriteOffDocumentPositionMarkingAction.DELETE_QUANTITY in position.positionMarkingActions) && position.countedQuantity != null && position.countedQuantity != 0f,
            )

            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition(
                positionId = position.positionId,
                product = position.mapUiProduct(),
                countedQuantity = position.countedQuantity,
                defectName = position.defectName,
                canBeDeleted = WriteOffDocumentPositionAction.DELETE in position.positionActions,
                isInLocalInventory = position.isInLocalInventory,
                currentQuantity = position.currentQuantity ?: 0f,
                canBeUpdated = WriteOffDocumentPositionAction.UPDATE in position.positionActions,
                canBeAddedCis = WriteOffDocumentPositionMarkingAction.ADD_CIS in position.positionMarkingActions,
            )

            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition(
                positionId = position.positionId,
                product = position.mapUiProduct(),
                countedQuantity = position.countedQuantity,
                defectName = position.defectName,
                isInLocalInventory = position.isInLocalInventory,
                canBeDeleted = WriteOffDocumentPositionAction.DELETE in position.positionActions,
                currentQuantity = position.currentQuantity ?: 0f,
                canBeAddedCis = WriteOffDocumentPositionAction.UPDATE in position.positionActions,
            )

        }
    }

    /**
     * Shared by every branch so all position kinds show the product the same way. photoUrl is
     * null when the product has no photos.
     */
    private fun WriteOffDocumentTypedPosition.mapUiProduct() = UiWriteOffDocumentTypedPosition.UiProduct(
        plu = product.plu,
        name = product.name,
        photoUrl = product.photos?.thumbnail,
        unit = product.unit,
        stock = product.stock,
    )
}
