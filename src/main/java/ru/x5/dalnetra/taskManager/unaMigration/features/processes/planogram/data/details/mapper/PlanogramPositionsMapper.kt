/*
 * Converts the position responses of one segment into database position entities. Besides copying
 * fields and flattening the nested changes into before/after columns, it fills stock through two
 * joins. The position's item id is matched to the item responses to get a PLU, and that PLU is
 * matched to the price check responses. Stock is found only for items that appear in both lists.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.mapper

import ru.x5.dalnetra.aura.common.database.entities.PlanogramPositionEntity
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.api.response.PlanogramItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.api.response.PlanogramPositionResponse

internal object PlanogramPositionsMapper {
    operator fun invoke(
        segmentId: String,
        responses: List<PlanogramPositionResponse>,
        priceCheckResponses: List<PriceCheckResponse>,
        itemResponses: List<PlanogramItemResponse>,
    ): List<PlanogramPositionEntity> {
        // The item id is stored as it comes in the item column, and the details mapper later
        // resolves it against stored items. Stock is computed once here and saved, and reading it
        // back just copies entity.stock.
        return responses.map {
            PlanogramPositionEntity(
                id = it.id,
                segmentId = segmentId,
                number = it.number,
                shelfNumber = it.shelfNumber,
                merchGroupCode = it.merchGroupCode,
                faceWidth = it.faceWidth,
                faceHeight = it.faceHeight,
                faceDepth = it.faceDepth,
                itemCount = it.itemCount,
                displayStyle = it.displayStyle,
                stock = mapStock(
                    item = it.item,
                    priceCheckResponses = priceCheckResponses,
                    itemResponses = itemResponses,
                ),
                status = it.status,

                item = it.item,
                merchGroupCodeBefore = it.changes.merchGroupCodeBefore,
                merchGroupCodeAfter = it.changes.merchGroupCodeAfter,
                segmentNumberBefore = it.changes.segmentNumberBefore,
                segmentNumberAfter = it.changes.segmentNumberAfter,
                shelfNumberBefore = it.changes.shelfNumberBefore,
                shelfNumberAfter = it.changes.shelfNumberAfter,
                positionNumberBefore = it.changes.positionNumberBefore,
                positionNumberAfter = it.changes.positionNumberAfter,
                faceCountBefore = it.changes.faceCountBefore,
                faceCountAfter = it.changes.faceCountAfter,
                displayStyleBefore = it.changes.displayStyleBefore,
                displayStyleAfter = it.changes.displayStyleAfter,
            )
        }
    }

    // Resolves the item's PLU and takes the stock from the matching price check result.
    private fun mapStock(
        item: String,
        priceCheckResponses: List<PriceCheckResponse>,
        itemResponses: List<PlanogramItemResponse>,
    ): Float? {
        // Both lookups are linear and take the first match. For example, item "a" with PLU "100"
        // and a price check whose article is "100" with stock 5.0 gives 5.0. If no item has id
        // "a", or no price check has article "100", the result is null.
        return itemResponses.firstOrNull { it.id == item }?.plu?.let { plu ->
            priceCheckResponses.firstOrNull { it.article == plu }?.stock
        }
    }
}
