/*
 * Turns one search-result item from the server into the write-off domain product, together with an
 * optional photo. The invoke method first picks a single position type and then builds the product
 * from it: the type decides the alcohol actions and whether ready-food positions get a default
 * update action. Marking affordance strings go through WriteOffProductMarkingActionMapper and
 * position affordance strings go through WriteOffDocumentPositionActionMapper. Both drop values
 * they do not recognise. Missing text fields become empty strings, and missing flags become false.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffItemSearchesItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.Photos
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffProduct

private const val EMPTY = ""


internal object WriteOffProductMapper {

    operator fun invoke(response: WriteOffItemSearchesItemResponse, photo: ProductPhoto?): WriteOffProduct {

        // The branches are checked top to bottom and the first match wins, so their order sets
        // priority. For example, an item with the external marking type and manualCountAllowed
        // true becomes MARKING_EXTERNAL, not MANUAL_COUNT. An item with none of these markers set
        // falls through to ALCOHOL.
        val positionType = when {
            response.markingType == MARKING_TYPE_EXTERNAL -> WriteOffDocumentPositionType.MARKING_EXTERNAL
            response.markingType == MARKING_TYPE_INTERNAL -> WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR
            response.x5InternalMark == true -> WriteOffDocumentPositionType.MARKING_READY_FOOD
            response.manualCountAllowed == true -> WriteOffDocumentPositionType.MANUAL_COUNT
            response.sizeOfAlcoholSet != null -> WriteOffDocumentPositionType.ALCOHOL_SET
            else -> WriteOffDocumentPositionType.ALCOHOL
        }

        // A null affordance list gives an empty list. Strings the marking mapper returns null for
        // are dropped, so unknown actions never reach the domain model.
        val affordances = response.affordances?.mapNotNull { WriteOffProductMarkingActionMapper(it) }.orEmpty()

        // If ProductUnit.of gives null for the unit code, the unit falls back to ST. Only ALCOHOL
        // and ALCOHOL_SET positions get the add and delete stamp actions; every other type gets an
        // empty alcohol action list.
        return WriteOffProduct(
            positionType = positionType,
            plu = response.article.orEmpty(),
            photo = photo.toPhoto(),
            name = response.itemName.orEmpty(),
            categoryUi4Code = response.merchandiseGroupId.orEmpty(),
            categoryUi4Name = response.merchandiseGroupName.orEmpty(),
            unit = ProductUnit.of(response.unitOfMeasureCode) ?: ProductUnit.ST,
            positionId = response.writeOffItem?.positionId,
            quantity = response.writeOffItem?.countedQuantity,
            allowedWriteOffQuantity = response.allowedWriteOffQuantity,
            writeOffNotAllowedMessage = response.additionForbiddenReason?.description,
            manualCountAllowed = response.manualCountAllowed ?: false,
            stock = response.stock,
            sizeOfAlcoholSet = response.sizeOfAlcoholSet,
            netWeight = response.barcode?.netWeight,
            defectName = response.defectName,
            isInLocalInventory = response.inventoried ?: false,
            x5InternalMark = response.x5InternalMark,
            shelfLife = response.shelfLife,
            barcodes = response.barcodes,
            stacks = response.stacks?.map { WriteOffDocumentPositionMarkingStackMapper(it) },
            positionActions = mapPositionActions(positionType, response.writeOffItem?.affordances),
            markingActions = affordances,
            alcoholActions = when (positionType) {
                in arrayOf(
                    WriteOffDocumentPositionType.ALCOHOL,
                    WriteOffDocumentPositionType.ALCOHOL_SET
                ) -> listOf(
                    WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP,
                    WriteOffDocumentPositionAlcoholAction.DELETE_ALCOHOL_STAMP,
                )

                else -> emptyList()
            }
        )
    }

    /**
     * A non-null server list always wins, even when it is empty. So an empty list for a
     * MARKING_READY_FOOD position yields no actions, while a null list yields just UPDATE. Other
     * position types with a null list get an empty list.
     */
    private fun mapPositionActions(
        positionType: WriteOffDocumentPositionType,
        positionAffordances: List<String>?
    ): List<WriteOffDocumentPositionAction> {
        return mutableListOf<WriteOffDocumentPositionAction>().apply {
            if (positionAffordances != null) {
                addAll(positionAffordances.mapNotNull { WriteOffDocumentPositionActionMapper(it) })
            } else if (positionType == WriteOffDocumentPositionType.MARKING_READY_FOOD) {
                // Ready food positions without server affordances can still be updated
                add(WriteOffDocumentPositionAction.UPDATE)
            }
        }
    }

    /**
     * A null photo still produces a Photos object, with both URLs null, so the product always has
     * a photo holder.
     */
    private fun ProductPhoto?.toPhoto() = Photos(
        thumbnail = this?.photoThumbnail,
        fullSize = this?.photoFullSize
    )
}
