/*
 * Turns one write-off item search response into the domain WriteOffProduct used for write-off
 * positions. The invoke method first settles a single position type and then uses it twice: once
 * to choose the default position actions and once to decide whether the alcohol stamp actions are
 * offered. Stacks, marking actions and position actions are each converted by their own mapper
 * objects. Missing text fields become empty strings, so the product always has non-null text for
 * these fields.
 */
package ru.x5.mrm.writeOffGk.domain.model.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gk.model.writeOff.WriteOffItemSearchesItemResponse
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionType
import ru.x5.mrm.writeOffGk.domain.model.WriteOffProduct

private const val MARKING_TYPE_EXTERNAL = "external"
private const val MARKING_TYPE_INTERNAL = "internal"

internal object WriteOffProductMapper : (WriteOffItemSearchesItemResponse) -> WriteOffProduct {

    override fun invoke(response: WriteOffItemSearchesItemResponse): WriteOffProduct {

        // The branches are checked in order and the first match wins, so a marking type outranks
        // the flags below it. For example, "EXTERNAL" with x5InternalMark true gives
        // MARKING_EXTERNAL. A null markingType matches neither string. An item with no marking
        // type and no flags falls through to ALCOHOL.
        val positionType = when {
            response.markingType.equals(MARKING_TYPE_EXTERNAL, ignoreCase = true) -> WriteOffDocumentPositionType.MARKING_EXTERNAL
            response.markingType.equals(MARKING_TYPE_INTERNAL, ignoreCase = true) -> WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR
            response.x5InternalMark == true -> WriteOffDocumentPositionType.MARKING_READY_FOOD
            response.manualCountAllowed == true -> WriteOffDocumentPositionType.MANUAL_COUNT
            // Any non-null set size, including zero, selects ALCOHOL_SET.
            response.sizeOfAlcoholSet != null -> WriteOffDocumentPositionType.ALCOHOL_SET
            else -> WriteOffDocumentPositionType.ALCOHOL
        }

        // The unit falls back to ST when the code is not recognised. Unrecognised marking
        // affordances are dropped, and a missing affordance list becomes an empty one. Only
        // ALCOHOL and ALCOHOL_SET positions get the add and delete stamp actions.
        return WriteOffProduct(
            positionType = positionType,
            plu = response.article.orEmpty(),
            name = response.itemName.orEmpty(),
            categoryUi4Code = response.merchandiseGroupId.orEmpty(),
            categoryUi4Name = response.merchandiseGroupName.orEmpty(),
            unit = ProductUnit.of(response.unitOfMeasureCode) ?: ProductUnit.ST,
            positionId = response.writeOffItem?.positionId,
            quantity = response.writeOffItem?.countedQuantity,
            allowedWriteOffQuantity = response.allowedWriteOffQuantity,
            writeOffNotAllowedMessage = response.additionForbiddenReason?.description,
            stock = response.stock,
            sizeOfAlcoholSet = response.sizeOfAlcoholSet,
            netWeight = response.barcode?.netWeight,
            defectName = response.defectName,
            isInLocalInventory = response.inventoried ?: false,
            x5InternalMark = response.x5InternalMark,
            shelfLife = response.shelfLife,
            barcodes = response.barcodes,
            stacks = response.stacks?.map { WriteOffDocumentPositionMarkingStackMapper(it) },
            positionActions = mapPositionActions(
                positionType = positionType,
                positionAffordances = response.writeOffItem?.affordances
            ),
            markingActions = response.affordances
                ?.mapNotNull { WriteOffProductMarkingActionMapper(it) }
                ?: emptyList(),
            alcoholActions = if (positionType in arrayOf(
                    WriteOffDocumentPositionType.ALCOHOL,
                    WriteOffDocumentPositionType.ALCOHOL_SET
                )
            ) listOf(
                WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP,
                WriteOffDocumentPositionAlcoholAction.DELETE_ALCOHOL_STAMP
            ) else emptyList()
        )
    }

    /**
     * Builds the position actions from the server's affordances when they are present, otherwise
     * from a default that depends on the position type.
     */
    private fun mapPositionActions(
        positionType: WriteOffDocumentPositionType,
        positionAffordances: List<String>?
    ): List<WriteOffDocumentPositionAction> {
        val result = mutableListOf<WriteOffDocumentPositionAction>()
        // A present list wins even when it is empty. A ready-food item with an empty list
        // therefore gets no actions, not UPDATE. Strings that are not recognised are dropped.
        if (positionAffordances != null) {
            result.addAll(positionAffordances.mapNotNull {
                WriteOffDocumentPositionActionMapper(it)
            })
        } else if (positionType == WriteOffDocumentPositionType.MARKING_READY_FOOD) {
            // This default applies only when the affordances are null. Every other type then gets
            // an empty list.
            result.add(WriteOffDocumentPositionAction.UPDATE)
        }
        return result
    }
}
