/*
 * Converts each domain write-off position variant into the matching UI model for the document
 * detail screen. The invoke operator branches on the concrete position type, copies the shared
 * fields, builds the product summary through mapUiProduct, and turns the position's action lists
 * into boolean permission flags. Marking stacks go to a separate stack mapper together with the
 * product unit, and an expiration date string is parsed into a LocalDate with a fallback format.
 * The object keeps no state, so calls can be made in any order and from any number of callers.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.mapper

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition

/**
 * Stateless singleton called like a function, as UiWriteOffDocumentTypedPositionMapper(position),
 * through its invoke operator.
 */
internal object UiWriteOffDocumentTypedPositionMapper {

    /**
     * The when is the returned expression and has no else branch, so it must cover every position
     * variant; a new variant needs its own branch here. Each branch reads DELETE from
     * positionActions for canBeDeleted, while the other flags may come from different action lists
     * depending on the variant.
     */
    operator fun invoke(position: WriteOffDocumentTypedPosition): UiWriteOffDocumentTypedPosition {
        return when (position) {
            is WriteOffDocumentTypedPosition.ManualCountPosition -> {
                UiWriteOffDocumentTypedPosition.UiManualCountPosition(
                    positionId = position.positionId,
                    product = mapUiProduct(position),
                    countedQuantity = position.countedQuantity,
                    defectName = position.defectName,
                    canBeDeleted = position.positionActions.contains(WriteOffDocumentPositionAction.DELETE),
                    stacks = position.stacks?.map {
                        // A null stacks list becomes an empty list, so the UI model never holds
                        // null stacks. Each stack is mapped with the position's product unit, so
                        // every stack in one position gets the same unit.
                        UiWriteOffDocumentPositionMarkingStackMapper(
                            stack = it,
                            unit = position.product.unit
                        )
                    } ?: emptyList(),
                    isInLocalInventory = position.isInLocalInventory,
                    quantity = position.quantity,
                    canBeUpdated = position.positionActions.contains(WriteOffDocumentPositionAction.UPDATE),
                )
            }

            is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                // For alcohol positions the stamp flags come from positionAlcoholActions rather
                // than positionActions. This model carries no stacks and no update flag.
                UiWriteOffDocumentTypedPosition.UiAlcoholPosition(
                    positionId = position.positionId,
                    product = mapUiProduct(position),
                    countedQuantity = position.countedQuantity,
                    defectName = position.defectName,
                    canBeDeleted = position.positionActions.contains(WriteOffDocumentPositionAction.DELETE),
                    isInLocalInventory = position.isInLocalInventory,
                    canBeAddedAlcoholStamp = position.positionAlcoholActions.contains(
                        WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP
                    ),
                    canBeDeletedAlcoholStamp = position.positionAlcoholActions.contains(
                        WriteOffDocumentPositionAlcoholAction.DELETE_ALCOHOL_STAMP
                    ),
                )
            }

            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                // The scanned count is the size of the currentScannedStamps list, and the set size
                // is passed through unchanged. For example, two scanned stamps in a set of six
                // give currentScannedStampsSize 2 and sizeOfAlcoholSet 6, which the UI can compare
                // to show progress.
                UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition(
                    positionId = position.positionId,
                    product = mapUiProduct(position),
                    countedQuantity = position.countedQuantity,
                    defectName = position.defectName,
                    canBeDeleted = position.positionActions.contains(WriteOffDocumentPositionAction.DELETE),
                    isInLocalInventory = position.isInLocalInventory,
                    currentScannedStampsSize = position.currentScannedStamps.size,
                    sizeOfAlcoholSet = position.sizeOfAlcoholSet,
                    canBeAddedAlcoholStamp = position.positionAlcoholActions.contains(
                        WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP
                    ),
                    canBeDeletedAlcoholStamp = position.positionAlcoholActions.contains(
                        WriteOffDocumentPositionAlcoholAction.DELETE_ALCOHOL_STAMP
                    ),
                )
            }

            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                // A missing currentQuantity becomes 0f. canBeAddedCis depends only on ADD_CIS in
                // positionMarkingActions, and canBeUpdated on UPDATE in positionActions.
                UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition(
                    positionId = position.positionId,
                    product = mapUiProduct(position),
                    countedQuantity = position.countedQuantity,
                    defectName = position.defectName,
                    canBeDeleted = position.positionActions.contains(WriteOffDocumentPositionAction.DELETE),
                    isInLocalInventory = position.isInLocalInventory,
                    currentQuantity = position.currentQuantity ?: 0f,
                    canBeUpdated = position.positionActions.contains(WriteOffDocumentPositionAction.UPDATE),
                    canBeAddedCis = position.positionMarkingActions.contains(
                        WriteOffDocumentPositionMarkingAction.ADD_CIS
                    ),
                )
            }

            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                // The old ready-food type maps to the common ready-food UI model. The UPDATE action
                // controls the marking entry.
                UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition(
                    positionId = position.positionId,
                    product = mapUiProduct(position),
                    countedQuantity = position.countedQuantity,
                    defectName = position.defectName,
                    canBeDeleted = position.positionActions.contains(WriteOffDocumentPositionAction.DELETE),
                    isInLocalInventory = position.isInLocalInventory,
                    currentQuantity = position.currentQuantity ?: 0f,
                    canBeAddedCis = position.positionActions.contains(WriteOffDocumentPositionAction.UPDATE),
                )
            }

            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                // canBeAddedCis is true when any one of ADD_CIS, SCAN_OR_WRITE, SCAN_BARCODE or
                // WRITE_BARCODE is present. canBeDeletedCis needs one of the four DELETE_* marking
                // actions and also a countedQuantity that is neither null nor 0f. For example,
                // DELETE_CIS with countedQuantity 0f gives false, and DELETE_QUANTITY with 3f
                // gives true. currentExpirationDate is parsed only when present, otherwise it
                // stays null, and a missing currentQuantity becomes 0f.
                UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition(
                    positionId = position.positionId,
                    product = mapUiProduct(position),
                    countedQuantity = position.countedQuantity,
                    defectName = position.defectName,
                    canBeDeleted = position.positionActions.contains(WriteOffDocumentPositionAction.DELETE),
                    stacks = position.stacks?.map {
                        // The stacks are built the same way as for manual-count positions: null
                        // becomes an empty list, and each stack is mapped with the product unit.
                        UiWriteOffDocumentPositionMarkingStackMapper(
                            stack = it,
                            unit = position.product.unit
                        )
                    } ?: emptyList(),
                    isInLocalInventory = position.isInLocalInventory,
                    isEnterQuantity = position.isEnterQuantity,
                    canBeAddedCis = position.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.ADD_CIS) ||
                            position.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.SCAN_OR_WRITE) ||
                            position.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.SCAN_BARCODE) ||
                            position.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.WRITE_BARCODE),
                    canBeDeletedCis = (
                            position.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.DELETE_CIS) ||
                                    position.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.DELETE_EXPIRATION_DATE) ||
                                    position.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.DELETE_PRODUCTION_DATE) ||
                                    position.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.DELETE_QUANTITY)
                            ) && position.countedQuantity != null && position.countedQuantity != 0f,

                    currentQuantity = position.currentQuantity ?: 0f,
                    currentExpirationDate = position.currentExpirationDate?.parseDateTime(),
                )
            }
        }
    }

    /**
     * Every branch uses this to build the shared product summary from the position's product.
     * photoUrl takes only the thumbnail and is null when the product has no photos, while plu,
     * name, unit and stock are copied unchanged.
     */
    private fun mapUiProduct(position: WriteOffDocumentTypedPosition) =
        UiWriteOffDocumentTypedPosition.UiProduct(
            plu = position.product.plu,
            name = position.product.name,
            photoUrl = position.product.photos?.thumbnail,
            unit = position.product.unit,
            stock = position.product.stock
        )

    /**
     * Парсит дату из строки: сначала как дату со временем, иначе как дату без времени.
     */
    private fun String.parseDateTime(): LocalDate {
        // Any exception from the first attempt, not only a format mismatch, sends the string to
        // the date-only format.
        return try {
            // .date keeps only the calendar date, so the parsed time of day is thrown away.
            LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(this).date
        } catch (e: Exception) {
            // This second parse is not wrapped in a try, so a string that matches neither format
            // throws out of parseDateTime and out of invoke for external marking positions.
            LocalDateTimeFormat.dd_MM_yyyy.parse(this)
        }
    }
}
