/*
 * Turns one write-off position response, plus an optional product photo, into one of six typed
 * position variants. The single invoke method picks the variant by checking these in priority
 * order: the lowercased marking type, the x5InternalMark flag, the manual-count flag, and whether
 * an alcohol-set size is present. Anything else falls back to an alcohol position. Every variant
 * gets the same ids, product, counted quantity, defect name, inventory flag and position actions.
 * The variants differ only in the extra lists they carry. The private helpers build the shared
 * product and its photos.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentPositionResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.Photos
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition.AlcoholPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition.AlcoholSetPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition.ExternalMarkingPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition.ManualCountPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition

object WriteOffDocumentTypedPositionMapper {
    /**
     * The order of the when branches decides the result when several conditions hold at once. For
     * example, a response with markingType "EXTERNAL", manualCountAllowed true and
     * sizeOfAlcoholSet 6 becomes an ExternalMarkingPosition, because the first matching branch
     * wins.
     */
    operator fun invoke(response: WriteOffDocumentPositionResponse, photo: ProductPhoto?): WriteOffDocumentTypedPosition {
        // A null flag counts as false, so only an explicit true selects the manual-count branch.
        val manualCountAllowed = response.manualCountAllowed ?: false
        // Lowercasing makes the comparison case-insensitive, so "External" matches. A null marking
        // type matches neither constant and falls through to the later checks.
        val markingType = response.markingType?.lowercase()
        return when {
            // The same affordance list is parsed twice, by the position-action mapper and the
            // marking-action mapper, and mapNotNull drops whatever each mapper does not recognise.
            // Missing affordances give empty lists, while missing stacks stay null. This is the
            // only variant that carries stacks, shelf life, barcodes and marking actions together.
            markingType == MARKING_TYPE_EXTERNAL -> ExternalMarkingPosition(
                positionId = response.id,
                documentId = response.documentId,
                product = mapProduct(response, photo),
                countedQuantity = response.countedQuantity,
                defectName = response.defectName,
                isInLocalInventory = response.inventoried ?: false,
                positionActions = response.affordances?.mapNotNull { WriteOffDocumentPositionActionMapper(it) }
                    ?: emptyList(),
                stacks = response.stacks?.map { WriteOffDocumentPositionMarkingStackMapper(it) },
                shelfLife = response.shelfLife,
                barcodes = response.barcodes,
                markingActions = response.affordances?.mapNotNull { WriteOffProductMarkingActionMapper(it) } ?: emptyList(),
            )

            // The internal variant carries marking actions like the external one, but no stacks,
            // shelf life or barcodes.
            markingType == MARKING_TYPE_INTERNAL -> InternalMarkingBlackCaviarPosition(
                positionId = response.id,
                documentId = response.documentId,
                product = mapProduct(response, photo),
                countedQuantity = response.countedQuantity,
                defectName = response.defectName,
                isInLocalInventory = response.inventoried ?: false,
                positionActions = response.affordances?.mapNotNull { WriteOffDocumentPositionActionMapper(it) }
                    ?: emptyList(),
                markingActions = response.affordances?.mapNotNull { WriteOffProductMarkingActionMapper(it) } ?: emptyList(),
            )

            // The explicit == true is needed because the field is nullable, so null and false both
            // fall through. This branch is reached only when the marking type is neither external
            // nor internal.
            response.x5InternalMark == true -> ReadyFoodOldMarkingPosition(
                positionId = response.id,
                documentId = response.documentId,
                product = mapProduct(response, photo),
                countedQuantity = response.countedQuantity,
                defectName = response.defectName,
                isInLocalInventory = response.inventoried ?: false,
                positionActions = response.affordances?.mapNotNull { WriteOffDocumentPositionActionMapper(it) }
                    ?: emptyList(),
                markingActions = response.affordances?.mapNotNull { WriteOffProductMarkingActionMapper(it) } ?: emptyList(),
            )

            // The manual-count variant keeps the stacks but gets no marking or alcohol actions.
            manualCountAllowed -> ManualCountPosition(
                positionId = response.id,
                documentId = response.documentId,
                product = mapProduct(response, photo),
                countedQuantity = response.countedQuantity,
                defectName = response.defectName,
                isInLocalInventory = response.inventoried ?: false,
                positionActions = response.affordances?.mapNotNull { WriteOffDocumentPositionActionMapper(it) }
                    ?: emptyList(),
                stacks = response.stacks?.map { WriteOffDocumentPositionMarkingStackMapper(it) },
            )

            // A non-null set size selects this variant and is passed through unchanged. A response
            // that fails every earlier check becomes an AlcoholPosition, for example one with all
            // flags and the marking type null. Both alcohol variants keep only the add and remove
            // stamp affordances as alcohol actions.
            response.sizeOfAlcoholSet != null -> AlcoholSetPosition(
                positionId = response.id,
                documentId = response.documentId,
                product = mapProduct(response, photo),
                countedQuantity = response.countedQuantity,
                defectName = response.defectName,
                isInLocalInventory = response.inventoried ?: false,
                positionActions = response.affordances?.mapNotNull { WriteOffDocumentPositionActionMapper(it) }
                    ?: emptyList(),
                sizeOfAlcoholSet = response.sizeOfAlcoholSet,
                alcoholActions = response.affordances?.mapNotNull { WriteOffProductAlcoholActionMapper(it) }
                    ?: emptyList(),
            )

            else -> AlcoholPosition(
                positionId = response.id,
                documentId = response.documentId,
                product = mapProduct(response, photo),
                countedQuantity = response.countedQuantity,
                defectName = response.defectName,
                isInLocalInventory = response.inventoried ?: false,
                positionActions = response.affordances?.mapNotNull { WriteOffDocumentPositionActionMapper(it) }
                    ?: emptyList(),
                alcoholActions = response.affordances?.mapNotNull { WriteOffProductAlcoholActionMapper(it) }
                    ?: emptyList(),
            )
        }
    }

    /**
     * Article becomes the PLU, the plain merchandise group fields fill the UI4 category and the
     * UI2 fields fill the UI2 category. An unrecognised unit code, where ProductUnit.of returns
     * null, defaults to ProductUnit.ST.
     */
    private fun mapProduct(response: WriteOffDocumentPositionResponse, photo: ProductPhoto?): Product =
        Product(
            plu = response.article,
            name = response.itemName,
            photos = photo.toPhoto(),
            categoryUi4Code = response.merchandiseGroupId,
            categoryUi4Name = response.merchandiseGroupName,
            categoryUi2Code = response.merchandiseGroupUI2Id,
            categoryUi2Name = response.merchandiseGroupUI2Name,
            unit = ProductUnit.of(response.unitOfMeasureCode) ?: ProductUnit.ST,
            stock = response.stockQuantity,
        )

    /**
     * The receiver is nullable, so a missing photo still produces a Photos object, with both
     * thumbnail and full size null, rather than a null Photos.
     */
    private fun ProductPhoto?.toPhoto() = Photos(
        thumbnail = this?.photoThumbnail,
        fullSize = this?.photoFullSize
    )
}
