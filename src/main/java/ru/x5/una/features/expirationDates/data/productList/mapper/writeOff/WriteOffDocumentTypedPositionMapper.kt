/*
 * Converts one write-off position response into one of six typed domain positions, picking the
 * type in a single `when` whose first matching branch wins. Every branch copies the same common
 * fields and builds the product block through mapProduct. The branches differ in which extra data
 * they carry: stacks, shelf life, barcodes, alcohol set size, and which action lists they build.
 * Every action list comes from the same affordances strings, run through a different action mapper
 * whose null results are dropped.
 */
package ru.x5.una.features.expirationDates.data.productList.mapper.writeOff

import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffDocumentPositionResponse
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit

/**
 * Compared against the lowercased marking type, so a response value such as "EXTERNAL" also
 * matches.
 */
private const val MARKING_TYPE_EXTERNAL = "external"
private const val MARKING_TYPE_INTERNAL = "internal"

internal object WriteOffDocumentTypedPositionMapper :
    Function1<WriteOffDocumentPositionResponse, WriteOffDocumentTypedPosition> {
    // The position type is chosen by marking type first, then by the internal mark,
    // manual count and alcohol set flags.
    override fun invoke(response: WriteOffDocumentPositionResponse): WriteOffDocumentTypedPosition {
        // A missing flag counts as false, so such positions fall through to the alcohol checks.
        val manualCountAllowed = response.manualCountAllowed ?: false
        // Lowercasing makes the match case-insensitive; a null marking type matches neither
        // constant and falls through to the flag checks.
        val markingType = response.markingType?.lowercase()
        // Held in a local value so that the non-null check in the alcohol-set branch smart-casts
        // it for the sizeOfAlcoholSet argument.
        val sizeOfAlcoholSet = response.sizeOfAlcoholSet
        // Order decides ties: a position with markingType "external" and x5InternalMark true
        // becomes ExternalMarkingPosition. Anything left over, with no marking type, no true
        // internal mark, no manual count and a null set size, becomes AlcoholPosition.
        return when {
            // The only branch that also carries shelf life and barcodes. Stacks stay null when the
            // response has none, while the action lists fall back to empty.
            markingType == MARKING_TYPE_EXTERNAL ->
                WriteOffDocumentTypedPosition.ExternalMarkingPosition(
                    positionId = response.id,
                    documentId = response.documentId,
                    countedQuantity = response.countedQuantity,
                    defectName = response.defectName,
                    isInLocalInventory = response.inventoried ?: false,
                    product = response.mapProduct(),
                    positionActions = response.affordances?.mapNotNull { WriteOffDocumentPositionActionMapper(it) }
                        ?: emptyList(),
                    stacks = response.stacks?.map { WriteOffDocumentPositionMarkingStackMapper(it) },
                    shelfLife = response.shelfLife,
                    barcodes = response.barcodes,
                    markingActions = response.affordances?.mapNotNull { WriteOffProductMarkingActionMapper(it) }
                        ?: emptyList()
                )

            // Unlike the external branch, no stacks, shelf life or barcodes are passed.
            markingType == MARKING_TYPE_INTERNAL ->
                WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition(
                    positionId = response.id,
                    documentId = response.documentId,
                    countedQuantity = response.countedQuantity,
                    defectName = response.defectName,
                    isInLocalInventory = response.inventoried ?: false,
                    product = response.mapProduct(),
                    positionActions = response.affordances?.mapNotNull { WriteOffDocumentPositionActionMapper(it) }
                        ?: emptyList(),
                    markingActions = response.affordances?.mapNotNull { WriteOffProductMarkingActionMapper(it) }
                        ?: emptyList()
                )

            // Only an explicit true selects this branch; null or false falls through.
            response.x5InternalMark == true ->
                WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition(
                    positionId = response.id,
                    documentId = response.documentId,
                    countedQuantity = response.countedQuantity,
                    defectName = response.defectName,
                    isInLocalInventory = response.inventoried ?: false,
                    product = response.mapProduct(),
                    positionActions = response.affordances?.mapNotNull { WriteOffDocumentPositionActionMapper(it) }
                        ?: emptyList(),
                    markingActions = response.affordances?.mapNotNull { WriteOffProductMarkingActionMapper(it) }
                        ?: emptyList()
                )

            // Carries stacks but no marking actions.
            manualCountAllowed ->
                WriteOffDocumentTypedPosition.ManualCountPosition(
                    positionId = response.id,
                    documentId = response.documentId,
                    countedQuantity = response.countedQuantity,
                    defectName = response.defectName,
                    isInLocalInventory = response.inventoried ?: false,
                    product = response.mapProduct(),
                    positionActions = response.affordances?.mapNotNull { WriteOffDocumentPositionActionMapper(it) }
                        ?: emptyList(),
                    stacks = response.stacks?.map { WriteOffDocumentPositionMarkingStackMapper(it) }
                )

            // Any non-null set size selects this branch, zero included.
            sizeOfAlcoholSet != null ->
                WriteOffDocumentTypedPosition.AlcoholSetPosition(
                    positionId = response.id,
                    documentId = response.documentId,
                    countedQuantity = response.countedQuantity,
                    defectName = response.defectName,
                    isInLocalInventory = response.inventoried ?: false,
                    product = response.mapProduct(),
                    positionActions = response.affordances?.mapNotNull { WriteOffDocumentPositionActionMapper(it) }
                        ?: emptyList(),
                    sizeOfAlcoholSet = sizeOfAlcoholSet,
                    alcoholActions = response.affordances?.mapNotNull {
                        // Unrecognised affordances map to null and are dropped, so
                        // ["add-alcohol-stamp", "other"] gives [ADD_ALCOHOL_STAMP].
                        WriteOffProductAlcoholActionMapper(it)
                    } ?: emptyList()
                )

            else ->
                WriteOffDocumentTypedPosition.AlcoholPosition(
                    positionId = response.id,
                    documentId = response.documentId,
                    countedQuantity = response.countedQuantity,
                    defectName = response.defectName,
                    isInLocalInventory = response.inventoried ?: false,
                    product = response.mapProduct(),
                    positionActions = response.affordances?.mapNotNull { WriteOffDocumentPositionActionMapper(it) }
                        ?: emptyList(),
                    alcoholActions = response.affordances?.mapNotNull {
                        // Same alcohol actions as the set branch, but no set size is passed.
                        WriteOffProductAlcoholActionMapper(it)
                    } ?: emptyList(),
                )
        }
    }

    /**
     * Renames response fields to the domain product. A unit code that ProductUnit.of does not
     * resolve, returning null, defaults to ST.
     */
    private fun WriteOffDocumentPositionResponse.mapProduct(): WriteOffDocumentTypedPosition.Product =
        WriteOffDocumentTypedPosition.Product(
            plu = this.article,
            name = this.itemName,
            categoryUi4Code = this.merchandiseGroupId,
            categoryUi4Name = this.merchandiseGroupName,
            categoryUi2Code = this.merchandiseGroupUI2Id,
            categoryUi2Name = this.merchandiseGroupUI2Name,
            unit = ProductUnit.of(this.unitOfMeasureCode) ?: ProductUnit.ST,
            stock = this.stockQuantity
        )
}
