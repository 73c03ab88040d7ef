/*
 * Converts a stored arrival position entity into the domain Position, copying most fields across
 * unchanged. Three values are transformed on the way: the unit code is resolved to a ProductUnit,
 * the item type string is matched to a PositionItemType, and the nullify flag is found by scanning
 * affordances for MARKABLE_NULLIFY.
 */
package ru.x5.mrm.acceptance.domain.orderDetails

import ru.x5.mrm.acceptance.domain.acceptance.Affordance
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.ArrivalPositionEntity

/**
 * Matched against the upper-cased entity itemType; any value other than these three constants
 * yields DEFAULT.
 */
private const val ITEM_TYPE_ALCOHOL = "ALCOHOL"

private const val ITEM_TYPE_NON_MARKABLE_ALCOHOL = "NON_MARKABLE_ALCOHOL"

private const val ITEM_TYPE_MARKABLE_ALCOHOL = "MARKABLE_ALCOHOL"

/**
 * Implements the function type (ArrivalPositionEntity) -> Position, so the object itself can be
 * passed wherever such a mapping is expected, e.g. entities.map(PositionMapper).
 */
object PositionMapper : (ArrivalPositionEntity) -> Position {
    override fun invoke(entity: ArrivalPositionEntity) = entity.run {
        // A unit code that ProductUnit.of cannot resolve falls back to ST. itemType is upper-cased
        // before matching, so its casing does not matter.
        Position(
            id = id,
            plu = article,
            itemName = itemName,
            itemDesc = itemDesc,
            unitOfMeasureCode = ProductUnit.of(unitOfMeasureCode) ?: ProductUnit.ST,
            targetQuantity = targetQuantity,
            packingListQuantity = packingListQuantity,
            correctedQuantity = correctedQuantity,
            veterinaryCertificateQuantity = veterinaryCertificateQuantity,
            orderNumber = orderNumber,
            expirationDateTime = expirationDateTime,
            lastChangeDateTime = lastChangeDateTime,
            returnQuantity = returnQuantity,
            returnReasonId = returnReasonId,
            returnReasonName = returnReasonName,
            itemType = itemType.uppercase().mapPositionItemType(),
            isChecked = null,
            affordances = affordances,
            packingType = packingType,
            isControlCisScanRequired = isControlCisScanRequired,
            isEditAfterSingleScan = isEditAfterSingleScan,
            controlCisRequiredQuantity = controlCisRequiredQuantity,
            controlCisScannedQuantity = controlCisScannedQuantity,
            isCisesNullifyAvailable = affordances.any { Affordance.of(it) == Affordance.MARKABLE_NULLIFY }
        )
    }

    /**
     * Exact string match, so "markable_alcohol" only matches after the caller's uppercase() turns
     * it into MARKABLE_ALCOHOL, while a value such as "WINE" falls through to DEFAULT.
     */
    private fun String.mapPositionItemType(): PositionItemType = when (this) {
        ITEM_TYPE_ALCOHOL -> PositionItemType.ALCOHOL
        ITEM_TYPE_NON_MARKABLE_ALCOHOL -> PositionItemType.NON_MARKABLE_ALCOHOL
        ITEM_TYPE_MARKABLE_ALCOHOL -> PositionItemType.MARKABLE_ALCOHOL
        else -> PositionItemType.DEFAULT
    }
}
