/*
 * Turns a stored arrival position row into the domain Position used by the acceptance screens.
 * Unit codes go through ProductUnitMapper, and raw item-type strings go through
 * mapPositionItemType. Whether CIS nullification is offered is worked out from the row's
 * affordance list rather than read from a stored column.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ArrivalPositionEntity
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.Affordance
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.Position
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.PositionItemType

/**
 * Holds no state, so the same instance can map rows from any caller; isCisesNullifyAvailable is
 * true only when at least one affordance string resolves to MARKABLE_NULLIFY through
 * Affordance.of.
 */
object PositionMapper {
    /**
     * Builds the domain position from the stored row; isChecked always starts as null here.
     */
    operator fun invoke(entity: ArrivalPositionEntity): Position =
        Position(
            id = entity.id,
            plu = entity.article,
            itemName = entity.itemName,
            itemDesc = entity.itemDesc,
            unitOfMeasureCode = ProductUnitMapper(entity.unitOfMeasureCode),
            targetQuantity = entity.targetQuantity,
            packingListQuantity = entity.packingListQuantity,
            correctedQuantity = entity.correctedQuantity,
            veterinaryCertificateQuantity = entity.veterinaryCertificateQuantity,
            orderNumber = entity.orderNumber,
            expirationDateTime = entity.expirationDateTime,
            lastChangeDateTime = entity.lastChangeDateTime,
            returnQuantity = entity.returnQuantity,
            returnReasonId = entity.returnReasonId,
            returnReasonName = entity.returnReasonName,
            itemType = mapPositionItemType(entity.itemType),
            packingType = entity.packingType,
            isChecked = null,
            affordances = entity.affordances,
            isControlCisScanRequired = entity.isControlCisScanRequired,
            isEditAfterSingleScan = entity.isEditAfterSingleScan,
            controlCisRequiredQuantity = entity.controlCisRequiredQuantity,
            controlCisScannedQuantity = entity.controlCisScannedQuantity,
            isCisesNullifyAvailable = entity.affordances.any { Affordance.of(it) == Affordance.MARKABLE_NULLIFY }
        )

    /**
     * Public so other code can classify a raw item-type string in the same way as the row mapping
     * does.
     */
    fun mapPositionItemType(itemType: String): PositionItemType {
        // Upper-casing first makes the match ignore case, so "alcohol" and "Alcohol" both give
        // ALCOHOL; any other string, including an empty one, falls through to DEFAULT.
        return when (itemType.uppercase()) {
            // Each branch compares with the whole string, so "NON_MARKABLE_ALCOHOL" gives its own
            // type and does not match ALCOHOL.
            ITEM_TYPE_ALCOHOL -> PositionItemType.ALCOHOL
            ITEM_TYPE_NON_MARKABLE_ALCOHOL -> PositionItemType.NON_MARKABLE_ALCOHOL
            ITEM_TYPE_MARKABLE_ALCOHOL -> PositionItemType.MARKABLE_ALCOHOL
            else -> PositionItemType.DEFAULT
        }
    }
}

/**
 * These literals must stay upper-case, because the input is upper-cased before it is compared with
 * them.
 */
private const val ITEM_TYPE_ALCOHOL = "ALCOHOL"
private const val ITEM_TYPE_NON_MARKABLE_ALCOHOL = "NON_MARKABLE_ALCOHOL"
private const val ITEM_TYPE_MARKABLE_ALCOHOL = "MARKABLE_ALCOHOL"
