package ru.x5.una.features.expirationDates.data.productList.mapper.writeOff

import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffDocumentPositionResponse
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit

private const val MARKING_TYPE_EXTERNAL = "external"
private const val MARKING_TYPE_INTERNAL = "internal"

/**
 * Maps one position response to exactly one typed position. Absent flags or lists fall back to
 * false or an empty list instead of failing.
 */
object WriteOffDocumentTypedPositionMapper :
    Function1<WriteOffDocumentPositionResponse, WriteOffDocumentTypedPosition> {
    // The position type is chosen by marking type first, then by the internal mark,
    // manual count and alcohol set flags.
    override fun invoke(response: WriteOffDocumentPositionResponse): WriteOffDocumentTypedPosition {
        // A missing flag counts as not allowed.
        val manualCountAllowed = response.manualCountAllowed ?: false
        // Lowercased so the marking type matches regardless of case. A null marking type matches
        // neither marking branch and falls through to the flag checks.
        val markingType = response.markingType?.lowercase()
        // Kept in a local so the null check below smart-casts it and it can be passed as non-null.
        val sizeOfAlcoholSet = response.sizeOfAlcoholSet
        // Branches are tested top to bottom and the first match wins. A position with a known
        // marking type ignores every flag, and one with both manual count and an alcohol set
        // becomes a manual count position. Reordering the branches changes the resulting type.
        return when {
            // Every branch runs the same affordances list through several action mappers. Each
            // mapper keeps only the strings it recognises, so one list can yield default, marking
            // and alcohol actions. Null affordances give empty lists, but null stacks stay null.
            markingType == MARKING_TYPE_EXTERNAL ->
                WriteOffDocumentTypedPosition.ExternalMarkingPosition(
                    id = response.id,
                    documentId = response.documentId,
                    stackNumber = response.countedQuantity,
                    defectName = response.defectName,
                    isInventoried = response.inventoried ?: false,
                    product = response.mapProduct(),
                    defaultActions = response.affordances?.mapNotNull { WriteOffDocumentPositionActionMapper(it) }
                        ?: emptyList(),
                    stacks = response.stacks?.map { WriteOffDocumentPositionMarkingStackMapper(it) },
                    producerInn = response.shelfLife,
                    tntvpList = response.barcodes,
                    markingActions = response.affordances?.mapNotNull { WriteOffProductMarkingActionMapper(it) }
                        ?: emptyList()
                )

            markingType == MARKING_TYPE_INTERNAL ->
                WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition(
                    id = response.id,
                    documentId = response.documentId,
                    stackNumber = response.countedQuantity,
                    defectName = response.defectName,
                    isInventoried = response.inventoried ?: false,
                    product = response.mapProduct(),
                    defaultActions = response.affordances?.mapNotNull { WriteOffDocumentPositionActionMapper(it) }
                        ?: emptyList(),
                    markingActions = response.affordances?.mapNotNull { WriteOffProductMarkingActionMapper(it) }
                        ?: emptyList()
                )

            // Compared with true so a null mark counts as absent.
            response.x5InternalMark == true ->
                WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition(
                    id = response.id,
                    documentId = response.documentId,
                    stackNumber = response.countedQuantity,
                    defectName = response.defectName,
                    isInventoried = response.inventoried ?: false,
                    product = response.mapProduct(),
                    defaultActions = response.affordances?.mapNotNull { WriteOffDocumentPositionActionMapper(it) }
                        ?: emptyList(),
                    markingActions = response.affordances?.mapNotNull { WriteOffProductMarkingActionMapper(it) }
                        ?: emptyList()
                )

            manualCountAllowed ->
                WriteOffDocumentTypedPosition.ManualCountPosition(
                    id = response.id,
                    documentId = response.documentId,
                    stackNumber = response.countedQuantity,
                    defectName = response.defectName,
                    isInventoried = response.inventoried ?: false,
                    product = response.mapProduct(),
                    defaultActions = response.affordances?.mapNotNull { WriteOffDocumentPositionActionMapper(it) }
                        ?: emptyList(),
                    stacks = response.stacks?.map { WriteOffDocumentPositionMarkingStackMapper(it) }
                )

            // A position that matches none of these checks, including one with an unrecognised
            // marking type, becomes the plain alcohol position in the last branch.
            sizeOfAlcoholSet != null ->
                WriteOffDocumentTypedPosition.AlcoholSetPosition(
                    id = response.id,
                    documentId = response.documentId,
                    stackNumber = response.countedQuantity,
                    defectName = response.defectName,
                    isInventoried = response.inventoried ?: false,
                    product = response.mapProduct(),
                    defaultActions = response.affordances?.mapNotNull { WriteOffDocumentPositionActionMapper(it) }
                        ?: emptyList(),
                    sizeOfAlcoholSet = sizeOfAlcoholSet,
                    alcoholActions = response.affordances?.mapNotNull {
                        WriteOffProductAlcoholActionMapper(it)
                    } ?: emptyList()
                )

            else ->
                WriteOffDocumentTypedPosition.AlcoholPosition(
                    id = response.id,
                    documentId = response.documentId,
                    stackNumber = response.countedQuantity,
                    defectName = response.defectName,
                    isInventoried = response.inventoried ?: false,
                    product = response.mapProduct(),
                    defaultActions = response.affordances?.mapNotNull { WriteOffDocumentPositionActionMapper(it) }
                        ?: emptyList(),
                    alcoholActions = response.affordances?.mapNotNull {
                        WriteOffProductAlcoholActionMapper(it)
                    } ?: emptyList(),
                )
        }
    }

    /**
     * A unit code that ProductUnit.of does not resolve falls back to ProductUnit.ST.
     */
    private fun WriteOffDocumentPositionResponse.mapProduct(): WriteOffDocumentTypedPosition.Product =
        WriteOffDocumentTypedPosition.Product(
            article = this.article,
            itemName = this.itemName,
            merchandiseGroupId = this.merchandiseGroupId,
            merchandiseGroupName = this.merchandiseGroupName,
            merchandiseGroupUi2Id = this.merchandiseGroupUI2Id,
            merchandiseGroupUi2Name = this.merchandiseGroupUI2Name,
            productUnit = ProductUnit.of(this.unitOfMeasureCode) ?: ProductUnit.ST,
            stockQuantity = this.stockQuantity
        )
}
