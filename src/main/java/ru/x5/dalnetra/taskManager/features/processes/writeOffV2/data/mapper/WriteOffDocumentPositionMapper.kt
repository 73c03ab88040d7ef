/*
 * Converts a write-off position response into exactly one typed position variant and attaches a
 * product built from the response plus an optional photo. The variant is chosen by checking, in
 * order, the marking type, the internal-mark flag, manual-count permission and alcohol-set size,
 * with a plain alcohol position as the fallback. Every variant gets the same common fields, and
 * the response's affordances are filtered into the action lists that variant supports. Null flags
 * and null affordance lists default to false and to empty lists.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffDocumentPositionResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.Photos
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentTypedPosition

/**
 * These are compared against the lowercased response value, so they must stay lowercase or no
 * position would ever match them.
 */
private const val MARKING_TYPE_EXTERNAL = "external"
private const val MARKING_TYPE_INTERNAL = "internal"

/**
 * The first matching branch wins. For example, markingType "EXTERNAL" with manualCountAllowed true
 * yields ExternalMarkingPosition, never ManualCountPosition. A response with every flag null and
 * no set size becomes AlcoholPosition.
 */
fun WriteOffDocumentPositionResponse.toWriteOffDocumentPosition(photo: ProductPhoto?): WriteOffDocumentTypedPosition {

    // A missing flag counts as not allowed, so only an explicit true reaches the manual-count
    // branch.
    val manualCountAllowed = this.manualCountAllowed ?: false
    // Lowercasing makes the match case-insensitive. A null marking type matches neither marking
    // branch and falls through to the later checks.
    val markingType = this.markingType?.lowercase()

    return when {
        // Only this variant carries shelfLife and barcodes. It and ManualCountPosition are the
        // only variants that map stacks.
        markingType == MARKING_TYPE_EXTERNAL -> {
            // The same affordance list is converted twice, once into position actions and once
            // into marking actions. mapNotNull drops affordances that do not convert to the
            // requested kind, so each list holds only the matching actions.
            WriteOffDocumentTypedPosition.ExternalMarkingPosition(
                positionId = id,
                documentId = documentId,
                product = mapProduct(photo),
                countedQuantity = countedQuantity,
                defectName = defectName,
                isInLocalInventory = inventoried ?: false,
                positionActions = affordances?.mapNotNull { it.toWriteOffDocumentPositionAction() } ?: emptyList(),
                stacks = stacks?.map { it.toWriteOffDocumentPositionMarkingStack() },
                allowedWriteOffQuantity = allowedWriteOffQuantity,
                creationDateTime = creationDateTime,
                totalSum = totalSum,
                shelfLife = shelfLife,
                barcodes = barcodes,
                markingActions = affordances?.mapNotNull { it.toWriteOffDocumentPositionMarkingAction() } ?: emptyList()
            )
        }

        // Reached only for the internal marking type. It carries marking actions but no stacks.
        markingType == MARKING_TYPE_INTERNAL -> {
            WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition(
                positionId = id,
                documentId = documentId,
                product = mapProduct(photo),
                countedQuantity = countedQuantity,
                defectName = defectName,
                isInLocalInventory = inventoried ?: false,
                positionActions = affordances?.mapNotNull { it.toWriteOffDocumentPositionAction() } ?: emptyList(),
                allowedWriteOffQuantity = allowedWriteOffQuantity,
                creationDateTime = creationDateTime,
                totalSum = totalSum,
                markingActions = affordances?.mapNotNull { it.toWriteOffDocumentPositionMarkingAction() } ?: emptyList()
            )
        }

        // The explicit comparison with true is needed because the flag is nullable, so both null
        // and false fall through. This branch is reached only when markingType is neither external
        // nor internal.
        x5InternalMark == true -> {
            WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition(
                positionId = id,
                documentId = documentId,
                product = mapProduct(photo),
                countedQuantity = countedQuantity,
                defectName = defectName,
                isInLocalInventory = inventoried ?: false,
                positionActions = affordances?.mapNotNull { it.toWriteOffDocumentPositionAction() } ?: emptyList(),
                allowedWriteOffQuantity = allowedWriteOffQuantity,
                creationDateTime = creationDateTime,
                totalSum = totalSum,
                markingActions = affordances?.mapNotNull { it.toWriteOffDocumentPositionMarkingAction() } ?: emptyList()
            )
        }

        // A manual-count position keeps stacks but gets no marking or alcohol actions.
        manualCountAllowed -> {
            WriteOffDocumentTypedPosition.ManualCountPosition(
                positionId = id,
                documentId = documentId,
                product = mapProduct(photo),
                countedQuantity = countedQuantity,
                defectName = defectName,
                isInLocalInventory = inventoried ?: false,
                positionActions = affordances?.mapNotNull { it.toWriteOffDocumentPositionAction() } ?: emptyList(),
                stacks = stacks?.map { it.toWriteOffDocumentPositionMarkingStack() },
                allowedWriteOffQuantity = allowedWriteOffQuantity,
                creationDateTime = creationDateTime,
                totalSum = totalSum
            )
        }

        // Any non-null set size, including zero, selects this variant. Here affordances become
        // alcohol actions instead of marking actions.
        sizeOfAlcoholSet != null -> WriteOffDocumentTypedPosition.AlcoholSetPosition(
            positionId = id,
            documentId = documentId,
            product = mapProduct(photo),
            countedQuantity = countedQuantity,
            defectName = defectName,
            isInLocalInventory = inventoried ?: false,
            positionActions = affordances?.mapNotNull { it.toWriteOffDocumentPositionAction() } ?: emptyList(),
            allowedWriteOffQuantity = allowedWriteOffQuantity,
            creationDateTime = creationDateTime,
            totalSum = totalSum,
            sizeOfAlcoholSet = sizeOfAlcoholSet,
            alcoholActions = affordances?.mapNotNull { it.toWriteOffDocumentPositionAlcoholAction() } ?: emptyList(),
        )

        else -> {
            // This catch-all is used when no earlier condition holds.
            WriteOffDocumentTypedPosition.AlcoholPosition(
                positionId = id,
                documentId = documentId,
                product = mapProduct(photo),
                countedQuantity = countedQuantity,
                defectName = defectName,
                isInLocalInventory = inventoried ?: false,
                positionActions = affordances?.mapNotNull { it.toWriteOffDocumentPositionAction() } ?: emptyList(),
                allowedWriteOffQuantity = allowedWriteOffQuantity,
                creationDateTime = creationDateTime,
                totalSum = totalSum,
                alcoholActions = affordances?.mapNotNull { it.toWriteOffDocumentPositionAlcoholAction() } ?: emptyList()
            )
        }
    }
}

/**
 * Builds the product shared by all variants. An unrecognised or missing unit code, for which
 * ProductUnit.of returns null, falls back to ProductUnit.ST.
 */
private fun WriteOffDocumentPositionResponse.mapProduct(
    photo: ProductPhoto?
): WriteOffDocumentTypedPosition.Product {
    return WriteOffDocumentTypedPosition.Product(
        plu = article,
        name = itemName,
        photos = photo.toPhoto(),
        categoryUi4Code = merchandiseGroupId,
        categoryUi4Name = merchandiseGroupName,
        categoryUi2Code = merchandiseGroupUI2Id,
        categoryUi2Name = merchandiseGroupUI2Name,
        unit = ProductUnit.of(unitOfMeasureCode) ?: ProductUnit.ST,
        stock = stockQuantity
    )
}

/**
 * A null photo still produces a Photos object, with both thumbnail and full-size set to null, so
 * the product never holds a null Photos.
 */
private fun ProductPhoto?.toPhoto(): Photos = Photos(this?.photoThumbnail, this?.photoFullSize)
