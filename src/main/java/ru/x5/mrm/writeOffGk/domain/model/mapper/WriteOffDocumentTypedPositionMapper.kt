/*
 * Converts one write-off document position response into one of six typed position variants,
 * choosing the variant from the response's marking and flag fields in a fixed priority order.
 * Every branch fills the same common fields and the same product built by mapProduct. The branches
 * differ only in which extra data they carry: stacks, barcodes, shelf life, set size, or action
 * lists. All action lists come from the same affordances strings, passed through different action
 * mappers that each drop strings they do not recognise. The object is itself a function, so it can
 * be handed straight to map.
 */
package ru.x5.mrm.writeOffGk.domain.model.mapper

import java.util.Locale

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentPositionResponse
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition

/**
Преобразование типизированных позиций списания
 */
object WriteOffDocumentTypedPositionMapper : (WriteOffDocumentPositionResponse) -> WriteOffDocumentTypedPosition {

    /**
     * The first matching branch wins, so a response with markingType "external" and x5InternalMark
     * true becomes an ExternalMarkingPosition, and a manual-count response with a set size becomes
     * a ManualCountPosition.
     */
    override fun invoke(response: WriteOffDocumentPositionResponse): WriteOffDocumentTypedPosition
        = with(response) {
            when {
                // Lowercasing with Locale.ROOT lets "External" or "EXTERNAL" match regardless of
                // the device locale. A null markingType fails both marking checks and falls
                // through to the flag checks.
                markingType?.lowercase(Locale.ROOT) == MARKING_TYPE_EXTERNAL -> {
                    // Only this variant keeps barcodes and shelf life. It also takes both position
                    // and marking actions from the same affordances list. A missing affordances
                    // list gives empty action lists, while missing stacks stay null.
                    WriteOffDocumentTypedPosition.ExternalMarkingPosition(
                        positionId = id,
                        documentId = documentId,
                        product = mapProduct(),
                        countedQuantity = countedQuantity,
                        defectName = defectName,
                        isInLocalInventory = inventoried ?: false,
                        positionActions = affordances?.mapNotNull(WriteOffDocumentPositionActionMapper) ?: emptyList(),
                        barcodes = barcodes,
                        shelfLife = shelfLife,
                        stacks = stacks?.map(WriteOffDocumentPositionMarkingStackMapper),
                        markingActions = affordances?.mapNotNull(WriteOffProductMarkingActionMapper) ?: emptyList(),
                    )
                }

                // Unlike the external variant, this one carries no barcodes, shelf life or stacks.
                markingType?.lowercase(Locale.ROOT) == MARKING_TYPE_INTERNAL -> {
                    WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition(
                        positionId = id,
                        documentId = documentId,
                        product = mapProduct(),
                        countedQuantity = countedQuantity,
                        defectName = defectName,
                        isInLocalInventory = inventoried ?: false,
                        positionActions = affordances?.mapNotNull(WriteOffDocumentPositionActionMapper) ?: emptyList(),
                        markingActions = affordances?.mapNotNull(WriteOffProductMarkingActionMapper) ?: emptyList(),
                    )
                }

                // Comparing with true makes a null flag count as false, so the check falls through
                // to the next branch.
                x5InternalMark == true -> {
                    WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition(
                        positionId = id,
                        documentId = documentId,
                        product = mapProduct(),
                        countedQuantity = countedQuantity,
                        defectName = defectName,
                        isInLocalInventory = inventoried ?: false,
                        positionActions = affordances?.mapNotNull(WriteOffDocumentPositionActionMapper) ?: emptyList(),
                        markingActions = affordances?.mapNotNull(WriteOffProductMarkingActionMapper) ?: emptyList(),
                    )
                }
                // This variant keeps stacks but builds no marking or alcohol actions, so
                // stamp-related affordances are ignored here.
                manualCountAllowed == true -> {
                    WriteOffDocumentTypedPosition.ManualCountPosition(
                        positionId = id,
                        documentId = documentId,
                        product = mapProduct(),
                        countedQuantity = countedQuantity,
                        defectName = defectName,
                        isInLocalInventory = inventoried ?: false,
                        positionActions = affordances?.mapNotNull(WriteOffDocumentPositionActionMapper) ?: emptyList(),
                        stacks = stacks?.map(WriteOffDocumentPositionMarkingStackMapper)
                    )
                }

                // Any non-null set size, zero included, selects the set variant, and the size is
                // copied unchanged.
                sizeOfAlcoholSet != null -> {
                    WriteOffDocumentTypedPosition.AlcoholSetPosition(
                        positionId = id,
                        documentId = documentId,
                        product = mapProduct(),
                        countedQuantity = countedQuantity,
                        defectName = defectName,
                        isInLocalInventory = inventoried ?: false,
                        positionActions = affordances?.mapNotNull(WriteOffDocumentPositionActionMapper) ?: emptyList(),
                        alcoholActions = affordances?.mapNotNull(WriteOffProductAlcoholActionMapper) ?: emptyList(),
                        sizeOfAlcoholSet = sizeOfAlcoholSet
                    )
                }

                else -> {
                    // This is the fallback for any response that matches no earlier case,
                    // including one where every checked field is null.
                    WriteOffDocumentTypedPosition.AlcoholPosition(
                        positionId = id,
                        documentId = documentId,
                        product = mapProduct(),
                        countedQuantity = countedQuantity,
                        defectName = defectName,
                        isInLocalInventory = inventoried ?: false,
                        positionActions = affordances?.mapNotNull(WriteOffDocumentPositionActionMapper) ?: emptyList(),
                        alcoholActions = affordances?.mapNotNull(WriteOffProductAlcoholActionMapper) ?: emptyList(),
                    )
                }
            }

        }

    /**
     * Builds the product shared by all variants. An unrecognised unit code, for which
     * ProductUnit.of yields null, becomes ProductUnit.ST.
     */
    private fun WriteOffDocumentPositionResponse.mapProduct() = WriteOffDocumentTypedPosition.Product(
        plu = article,
        name = itemName,
        categoryUi4Code = this.merchandiseGroupId,
        categoryUi4Name = this.merchandiseGroupName,
        categoryUi2Code = this.merchandiseGroupUI2Id,
        categoryUi2Name = this.merchandiseGroupUI2Name,
        unit =  ProductUnit.of(this.unitOfMeasureCode) ?: ProductUnit.ST,
        stock = this.stockQuantity
    )
}

/**
 * This is compared with the lowercased markingType, so it must stay lowercase or no response would
 * ever match it.
 */
private const val MARKING_TYPE_EXTERNAL = "external"

private const val MARKING_TYPE_INTERNAL = "internal"
