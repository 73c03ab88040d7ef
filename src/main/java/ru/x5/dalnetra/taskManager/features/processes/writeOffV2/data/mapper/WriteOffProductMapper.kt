/*
 * Converts a write-off item search response into the domain WriteOffProduct. It first picks a
 * position type from a fixed priority of response flags, and that type then decides which position
 * and alcohol actions the product gets. Missing text fields become empty strings and a missing or
 * unknown unit falls back to ProductUnit.ST. Marking affordances go through the marking action
 * mapper, and any string it does not recognise is dropped.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffItemSearchesItemResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.Photos
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentPositionAction
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentPositionType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffProduct

fun WriteOffItemSearchesItemResponse.toWriteOffProduct(photo: ProductPhoto?): WriteOffProduct {
    // The first matching branch wins, so an item with manualCountAllowed true is MANUAL_COUNT even
    // if it also has x5InternalMark or an alcohol set size; anything matching no branch, including
    // a null markingType, becomes ALCOHOL.
    val positionType = when {
        manualCountAllowed == true -> WriteOffDocumentPositionType.MANUAL_COUNT
        x5InternalMark == true -> WriteOffDocumentPositionType.MARKING_READY_FOOD
        sizeOfAlcoholSet != null -> WriteOffDocumentPositionType.ALCOHOL_SET
        markingType == MARKING_TYPE_EXTERNAL -> WriteOffDocumentPositionType.MARKING_EXTERNAL
        markingType == MARKING_TYPE_INTERNAL -> WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR
        else -> WriteOffDocumentPositionType.ALCOHOL
    }
    // positionId and quantity stay null when the response has no writeOffItem. Position actions
    // come from the writeOffItem's affordances, while marking actions come from the item's own
    // affordances.
    return WriteOffProduct(
        positionType = positionType,
        plu = article ?: "",
        photo = photo.toPhoto(),
        name = this.itemName ?: "",
        categoryUi4Code = this.merchandiseGroupId ?: "",
        categoryUi4Name = this.merchandiseGroupName ?: "",
        unit = ProductUnit.of(this.unitOfMeasureCode) ?: ProductUnit.ST,
        positionId = writeOffItem?.positionId,
        quantity = writeOffItem?.countedQuantity,
        allowedWriteOffQuantity = allowedWriteOffQuantity,
        writeOffNotAllowedMessage = additionForbiddenReason?.description,
        stock = stock,
        sizeOfAlcoholSet = sizeOfAlcoholSet,
        netWeight = barcode?.netWeight,
        defectName = defectName,
        isInLocalInventory = inventoried ?: false,
        x5InternalMark = x5InternalMark,
        shelfLife = shelfLife,
        barcodes = barcodes,
        stacks = stacks?.map { it.toWriteOffDocumentPositionMarkingStack() },
        positionActions = mapPositionActions(positionType, writeOffItem?.affordances),
        markingActions = this.affordances
            ?.mapNotNull { it.toWriteOffDocumentPositionMarkingAction() }
            ?: listOf(),
        alcoholActions = if (positionType in arrayOf(
                WriteOffDocumentPositionType.ALCOHOL,
                WriteOffDocumentPositionType.ALCOHOL_SET
            )
        ) {
            // Only ALCOHOL and ALCOHOL_SET positions get both stamp actions; every other type gets
            // an empty list.
            listOf(
                WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP,
                WriteOffDocumentPositionAlcoholAction.DELETE_ALCOHOL_STAMP
            )
        } else {
            listOf()
        }
    )
}

/**
 * A null photo still yields a Photos object, with both thumbnail and full size null.
 */
private fun ProductPhoto?.toPhoto() = Photos(
    thumbnail = this?.photoThumbnail,
    fullSize = this?.photoFullSize,
)

// Without position affordances, ready-food marking positions still allow an update.
private fun mapPositionActions(
    positionType: WriteOffDocumentPositionType,
    positionAffordances: List<String>?,
): List<WriteOffDocumentPositionAction> {
    val actions = ArrayList<WriteOffDocumentPositionAction>()
    // A non-null list takes priority even when empty, so an empty affordance list gives no
    // actions, even for MARKING_READY_FOOD.
    if (positionAffordances != null) {
        // Affordance strings that map to null are skipped, not kept as placeholders.
        val anyActions: List<WriteOffDocumentPositionAction> = positionAffordances.mapNotNull {
            it.toWriteOffDocumentPositionAction()
        }
        actions.addAll(anyActions)
    } else if (positionType == WriteOffDocumentPositionType.MARKING_READY_FOOD) {
        actions.add(WriteOffDocumentPositionAction.UPDATE)
    }
    return actions
}

/**
 * Compared with markingType when the position type is chosen; the match is exact and
 * case-sensitive.
 */
private const val MARKING_TYPE_EXTERNAL = "external"
private const val MARKING_TYPE_INTERNAL = "internal"
