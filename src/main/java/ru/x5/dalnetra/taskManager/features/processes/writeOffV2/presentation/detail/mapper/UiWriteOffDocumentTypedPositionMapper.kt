/*
 * Converts each domain write-off position into its UI model, turning the position's action sets
 * into boolean permission flags the screen can read directly. toUiTypedPosition picks the UI
 * subtype by matching the position's concrete type, and every branch fills the shared fields the
 * same way: id, product through mapUiProduct, counted quantity, defect name, local-inventory flag,
 * total sum and a delete flag from the DELETE action. The branches differ in which action
 * collection they read and which extra fields they carry. Stored expiration dates are turned into
 * LocalDate by parseDateTime, which accepts two string layouts.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.mapper

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentPositionAction
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiWriteOffDocumentTypedPosition

/**
 * The when is used as an expression with no else branch, so it must cover every subtype. A new
 * WriteOffDocumentTypedPosition subtype will not compile here until it gets its own branch.
 */
internal fun WriteOffDocumentTypedPosition.toUiTypedPosition(): UiWriteOffDocumentTypedPosition =
    when (this) {

        is WriteOffDocumentTypedPosition.AlcoholPosition -> {
            // Stamp permissions come only from positionAlcoholActions, so an alcohol position
            // whose positionActions hold UPDATE still cannot add stamps unless ADD_ALCOHOL_STAMP
            // is present.
            UiWriteOffDocumentTypedPosition.UiAlcoholPosition(
                positionId = positionId,
                product = mapUiProduct(this),
                countedQuantity = countedQuantity,
                defectName = defectName,
                canBeDeleted = positionActions.contains(WriteOffDocumentPositionAction.DELETE),
                isInLocalInventory = isInLocalInventory,
                totalSum = totalSum,
                canBeAddedAlcoholStamp = positionAlcoholActions.contains(WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP),
                canBeDeletedAlcoholStamp = positionAlcoholActions.contains(WriteOffDocumentPositionAlcoholAction.DELETE_ALCOHOL_STAMP)
            )
        }

        is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
            // Only the count of scanned stamps reaches the UI, not the stamps themselves; for
            // example, 2 scanned stamps in a set of 6 become currentScannedStampsSize 2 and
            // sizeOfAlcoholSet 6.
            UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition(
                positionId = positionId,
                product = mapUiProduct(this),
                countedQuantity = countedQuantity,
                defectName = defectName,
                canBeDeleted = positionActions.contains(WriteOffDocumentPositionAction.DELETE),
                isInLocalInventory = isInLocalInventory,
                totalSum = totalSum,
                currentScannedStampsSize = currentScannedStamps.size,
                sizeOfAlcoholSet = sizeOfAlcoholSet,
                canBeAddedAlcoholStamp = positionAlcoholActions.contains(WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP),
                canBeDeletedAlcoholStamp = positionAlcoholActions.contains(WriteOffDocumentPositionAlcoholAction.DELETE_ALCOHOL_STAMP)
            )
        }

        is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
            // Null stacks become an empty list, and each stack is converted with the product's
            // unit. A null currentQuantity shows as 0f. Adding is allowed when any one of four
            // marking actions is present. Deleting also needs a non-zero counted quantity, so a
            // position with DELETE_CIS but countedQuantity 0f or null gets canBeDeletedCis false.
            UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition(
                positionId = positionId,
                product = mapUiProduct(this),
                countedQuantity = countedQuantity,
                defectName = defectName,
                canBeDeleted = positionActions.contains(WriteOffDocumentPositionAction.DELETE),
                stacks = stacks?.map { it.toUiMarkingStack(product.unit) } ?: emptyList(),
                isInLocalInventory = isInLocalInventory,
                totalSum = totalSum,
                currentQuantity = currentQuantity ?: 0f,
                currentExpirationDate = currentExpirationDate?.let(::parseDateTime),
                isEnterQuantity = isEnterQuantity,
                canBeAddedCis = positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.ADD_CIS) ||
                        positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.SCAN_OR_WRITE) ||
                        positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.SCAN_BARCODE) ||
                        positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.WRITE_BARCODE),
                canBeDeletedCis = (positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.DELETE_CIS) ||
                        positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.DELETE_EXPIRATION_DATE) ||
                        positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.DELETE_PRODUCTION_DATE) ||
                        positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.DELETE_QUANTITY)) && countedQuantity != null && countedQuantity != 0f
            )
        }

        is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
            // Unlike the external marking branch, adding codes here depends on ADD_CIS alone, and
            // the position carries no stacks. UPDATE in positionActions gives canBeUpdated.
            UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition(
                positionId = positionId,
                product = mapUiProduct(this),
                countedQuantity = countedQuantity,
                defectName = defectName,
                canBeDeleted = positionActions.contains(WriteOffDocumentPositionAction.DELETE),
                isInLocalInventory = isInLocalInventory,
                totalSum = totalSum,
                currentQuantity = currentQuantity ?: 0f,
                canBeUpdated = positionActions.contains(WriteOffDocumentPositionAction.UPDATE),
                canBeAddedCis = positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.ADD_CIS)
            )
        }

        is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
            // The UPDATE position action controls the marking entry.
            UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition(
                positionId = positionId,
                product = mapUiProduct(this),
                countedQuantity = countedQuantity,
                defectName = defectName,
                canBeDeleted = positionActions.contains(WriteOffDocumentPositionAction.DELETE),
                isInLocalInventory = isInLocalInventory,
                totalSum = totalSum,
                currentQuantity = currentQuantity ?: 0f,
                canBeAddedCis = positionActions.contains(WriteOffDocumentPositionAction.UPDATE),
            )
        }

        is WriteOffDocumentTypedPosition.ManualCountPosition -> {
            // quantity is taken as is, with no 0 fallback, unlike the marking positions.
            UiWriteOffDocumentTypedPosition.UiManualCountPosition(
                positionId = positionId,
                product = mapUiProduct(this),
                countedQuantity = countedQuantity,
                defectName = defectName,
                canBeDeleted = positionActions.contains(WriteOffDocumentPositionAction.DELETE),
                stacks = stacks?.map { it.toUiMarkingStack(product.unit) } ?: emptyList(),
                isInLocalInventory = isInLocalInventory,
                totalSum = totalSum,
                quantity = quantity,
                canBeUpdated = positionActions.contains(WriteOffDocumentPositionAction.UPDATE)
            )
        }
    }

/**
 * photoUrl is null when the product has no photos.
 */
private fun mapUiProduct(typedPosition: WriteOffDocumentTypedPosition): UiWriteOffDocumentTypedPosition.UiProduct {
    // Takes the base type, so every branch can share it, reading only the common product field.
    // Unit and stock are copied unchanged, without the ProductUnit.ST default that toProduct
    // applies.
    return UiWriteOffDocumentTypedPosition.UiProduct(
        plu = typedPosition.product.plu,
        name = typedPosition.product.name,
        photoUrl = typedPosition.product.photos?.thumbnail,
        unit = typedPosition.product.unit,
        stock = typedPosition.product.stock,
    )
}

/**
 * Accepts both a date-time string and a date-only string and always returns just the calendar
 * date. It is used only for the external marking position's currentExpirationDate.
 */
private fun parseDateTime(dateTimeStr: String): LocalDate {
    // The date-time layout is tried first, and the date-only layout is used only after the first
    // parse throws, so strings with a time part never go through the second format.
    return try {
        // .date drops the time of day, so two values on the same day with different times map to
        // the same LocalDate.
        LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(dateTimeStr).date
    } catch (e: Exception) {
        // This parse is not guarded, so a string matching neither layout throws out of
        // parseDateTime and out of toUiTypedPosition for the whole position.
        LocalDateTimeFormat.dd_MM_yyyy.parse(dateTimeStr)
    }
}
