package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ArrivalPositionEntity
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.Affordance
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.Position
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.PositionItemType

object PositionMapper {
    /**
     * Builds the domain position from the stored row; acceptedQty always starts as null here.
     */
    operator fun invoke(entity: ArrivalPositionEntity): Position =
        Position(
            id = entity.id,
            article = entity.article,
            name = entity.itemName,
            description = entity.itemDesc,
            unit = ProductUnitMapper(entity.unitOfMeasureCode),
            targetQty = entity.targetQuantity,
            packingListQty = entity.packingListQuantity,
            correctedQty = entity.correctedQuantity,
            vetCertificateQty = entity.veterinaryCertificateQuantity,
            orderNumber = entity.orderNumber,
            expirationDateTime = entity.expirationDateTime,
            lastChangeDateTime = entity.lastChangeDateTime,
            returnQty = entity.returnQuantity,
            returnReasonId = entity.returnReasonId,
            returnReason = entity.returnReasonName,
            itemType = mapPositionItemType(entity.itemType),
            packingType = entity.packingType,
            acceptedQty = null,
            affordances = entity.affordances,
            isControlCisScanRequired = entity.isControlCisScanRequired,
            isEditAfterSingleScan = entity.isEditAfterSingleScan,
            controlCisRequiredQuantity = entity.controlCisRequiredQuantity,
            controlCisScannedQuantity = entity.controlCisScannedQuantity,
            isMarkableNullify = entity.affordances.any { Affordance.of(it) == Affordance.MARKABLE_NULLIFY }
        )

    /**
     * Matching ignores case, since the code is uppercased first. Kotlin's uppercase() does not
     * depend on the device locale. Any unknown or empty code becomes DEFAULT.
     */
    fun mapPositionItemType(itemType: String): PositionItemType {
        return when (itemType.uppercase()) {
            ITEM_TYPE_ALCOHOL -> PositionItemType.ALCOHOL
            ITEM_TYPE_NON_MARKABLE_ALCOHOL -> PositionItemType.NON_MARKABLE_ALCOHOL
            ITEM_TYPE_MARKABLE_ALCOHOL -> PositionItemType.MARKABLE_ALCOHOL
            else -> PositionItemType.DEFAULT
        }
    }
}

private const val ITEM_TYPE_ALCOHOL = "ALCOHOL"
private const val ITEM_TYPE_NON_MARKABLE_ALCOHOL = "NON_MARKABLE_ALCOHOL"
private const val ITEM_TYPE_MARKABLE_ALCOHOL = "MARKABLE_ALCOHOL"
