/*
 * Converts a stored arrival position into an order-details Position. It copies the fields in
 * constructor order and derives three values: the unit through ProductUnitMapper, the item type
 * through PositionMapper.mapPositionItemType, and the nullify flag from the affordance strings.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ArrivalPositionEntity
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.Affordance
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.Position

object EntityToPositionMapper {
    operator fun invoke(entity: ArrivalPositionEntity): Position =
        entity.run {
            // The leading arguments are positional and must match the Position constructor order,
            // while the named ones after the literal null may appear in any order. Affordances are
            // passed on as the stored strings with no Affordance.of filtering; only the nullify
            // flag resolves them.
            Position(
                id,
                article,
                itemName,
                itemDesc,
                ProductUnitMapper(entity.unitOfMeasureCode),
                targetQuantity,
                packingListQuantity,
                correctedQuantity,
                veterinaryCertificateQuantity,
                orderNumber,
                expirationDateTime,
                lastChangeDateTime,
                returnQuantity,
                returnReasonId,
                returnReasonName,
                PositionMapper.mapPositionItemType(itemType),
                packingType,
                null,
                affordances = affordances ?: emptyList(),
                isControlCisScanRequired = isControlCisScanRequired,
                isEditAfterSingleScan = isEditAfterSingleScan,
                controlCisRequiredQuantity = controlCisRequiredQuantity,
                controlCisScannedQuantity = controlCisScannedQuantity,
                isCisesNullifyAvailable = affordances.any {
                    // isCisesNullifyAvailable is true only when some affordance resolves to MARKABLE_NULLIFY.
                    // With no affordances it is false.
                    Affordance.of(it) == Affordance.MARKABLE_NULLIFY
                }
            )
        }
}
