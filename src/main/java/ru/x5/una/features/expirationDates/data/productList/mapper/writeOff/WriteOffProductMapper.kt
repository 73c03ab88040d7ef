/*
 * Turns one write-off search item from the server, plus an optional product photo, into the domain
 * WriteOffProduct. A priority chain picks the position type first, and that type then decides
 * which position actions and alcohol-stamp actions the product gets. Missing text fields become
 * empty strings and an unknown or missing unit becomes ST. Marking stacks, position affordances
 * and marking affordances are each converted by a separate mapper.
 */
package ru.x5.una.features.expirationDates.data.productList.mapper.writeOff

import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffItemSearchesItemResponse
import ru.x5.una.kmp.features.processes.writeOff.domain.model.Photos
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentPositionAction
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentPositionType
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.una.kmp.features.products.common.domain.model.ProductPhoto
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit

private const val EMPTY = ""

/**
 * These marking types are matched by exact, case-sensitive string equality, so any other value
 * falls through to the flag checks below.
 */
private const val MARKING_TYPE_EXTERNAL = "external"
private const val MARKING_TYPE_INTERNAL = "internal"

/**
 * Маппер сырых данных по списанию [WriteOffItemSearchesItemResponse] в модель товара [WriteOffProduct]
 */
internal object WriteOffProductMapper : (WriteOffItemSearchesItemResponse, ProductPhoto?) -> WriteOffProduct {
    override fun invoke(response: WriteOffItemSearchesItemResponse, photo: ProductPhoto?): WriteOffProduct {
        // The first matching branch wins, so the order is a priority. For example, markingType
        // "external" with x5InternalMark true gives MARKING_EXTERNAL. A response with no marking
        // type, no true flags and no set size falls through to ALCOHOL.
        val type = when {
            response.markingType == MARKING_TYPE_EXTERNAL -> WriteOffDocumentPositionType.MARKING_EXTERNAL
            response.markingType == MARKING_TYPE_INTERNAL -> WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR
            response.x5InternalMark == true -> WriteOffDocumentPositionType.MARKING_READY_FOOD
            response.manualCountAllowed == true -> WriteOffDocumentPositionType.MANUAL_COUNT
            // Any non-null set size counts here, including zero.
            response.sizeOfAlcoholSet != null -> WriteOffDocumentPositionType.ALCOHOL_SET
            else -> WriteOffDocumentPositionType.ALCOHOL
        }
        return WriteOffProduct(
            positionType = type,
            plu = response.article ?: EMPTY,
            photo = toPhoto(photo),
            name = response.itemName ?: EMPTY,
            categoryUi4Code = response.merchandiseGroupId ?: EMPTY,
            categoryUi4Name = response.merchandiseGroupName ?: EMPTY,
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
            positionActions = mapPositionActions(type, response.writeOffItem?.affordances),
            markingActions = response.affordances?.mapNotNull { WriteOffProductMarkingActionMapper(it) } ?: emptyList(),
            alcoholActions = when (type) {
                // Only the two alcohol types get stamp actions, and they always get both add and
                // delete regardless of server data.
                WriteOffDocumentPositionType.ALCOHOL, WriteOffDocumentPositionType.ALCOHOL_SET -> listOf(
                    WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP,
                    WriteOffDocumentPositionAlcoholAction.DELETE_ALCOHOL_STAMP
                )
                else -> emptyList()
            },
        )
    }

    /**
     * A Photos object is always returned. A null photo yields one with both thumbnail and fullSize
     * null.
     */
    private fun toPhoto(photo: ProductPhoto?): Photos {
        return Photos(
            thumbnail = photo?.photoThumbnail,
            fullSize = photo?.photoFullSize,
        )
    }

    // Без действий от сервера позиции готовой еды доступно только обновление
    private fun mapPositionActions(
        type: WriteOffDocumentPositionType,
        positionAffordances: List<String>?,
    ): List<WriteOffDocumentPositionAction> {
        val positionActions = mutableListOf<WriteOffDocumentPositionAction>()
        // Server affordances take precedence whenever the list is present, even if it is empty. An
        // empty list therefore gives a ready-food position no actions at all, while a null list
        // gives it UPDATE.
        if (positionAffordances != null) {
            positionActions.addAll(positionAffordances.mapNotNull { WriteOffDocumentPositionActionMapper(it) })
        } else if (type == WriteOffDocumentPositionType.MARKING_READY_FOOD) {
            // Every other type with a null affordance list ends up with an empty action list.
            positionActions.add(WriteOffDocumentPositionAction.UPDATE)
        }
        return positionActions
    }
}
