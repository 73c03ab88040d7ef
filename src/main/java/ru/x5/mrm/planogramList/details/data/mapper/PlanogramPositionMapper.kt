/*
 * Builds position entities for one segment, linking each to the given segment id and flattening
 * the nested change block into before and after fields. Stock is the only derived value. It comes
 * from a two-step lookup that joins the position's item id to an item's PLU, then that PLU to a
 * price check article.
 */
package ru.x5.mrm.planogramList.details.data.mapper

import ru.x5.mrm.database.entities.PlanogramPositionEntity
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.planogramList.data.PlanogramItemResponse
import ru.x5.mrm.planogramList.data.PlanogramPositionResponse

object PlanogramPositionMapper : Function4<
    String,
    List<PlanogramPositionResponse>,
    List<PriceCheckResponse>,
    List<PlanogramItemResponse>,
    List<PlanogramPositionEntity>
> {

    override fun invoke(
        segmentId: String,
        responses: List<PlanogramPositionResponse>,
        priceCheckResponses: List<PriceCheckResponse>,
        itemResponses: List<PlanogramItemResponse>,
    ): List<PlanogramPositionEntity> {
        return responses.map { response ->
            PlanogramPositionEntity(
                id = response.id,
                segmentId = segmentId,
                number = response.number,
                shelfNumber = response.shelfNumber,
                merchGroupCode = response.merchGroupCode,
                faceWidth = response.faceWidth,
                faceHeight = response.faceHeight,
                faceDepth = response.faceDepth,
                itemCount = response.itemCount,
                displayStyle = response.displayStyle,
                stock = mapStock(response.item, priceCheckResponses, itemResponses),
                status = response.status,
                item = response.item,
                merchGroupCodeBefore = response.changes.merchGroupCodeBefore,
                merchGroupCodeAfter = response.changes.merchGroupCodeAfter,
                segmentNumberBefore = response.changes.segmentNumberBefore,
                segmentNumberAfter = response.changes.segmentNumberAfter,
                shelfNumberBefore = response.changes.shelfNumberBefore,
                shelfNumberAfter = response.changes.shelfNumberAfter,
                positionNumberBefore = response.changes.positionNumberBefore,
                positionNumberAfter = response.changes.positionNumberAfter,
                faceCountBefore = response.changes.faceCountBefore,
                faceCountAfter = response.changes.faceCountAfter,
                displayStyleBefore = response.changes.displayStyleBefore,
                displayStyleAfter = response.changes.displayStyleAfter,
            )
        }
    }

    /**
     * Maps a position's item id to its stock. For example, item "A1" matches the item response
     * with id "A1" and PLU 1234, and the price check entry with article 1234 and stock 5.0 then
     * gives 5.0. The result is null when the item or its price check entry is missing.
     */
    private fun mapStock(
        item: String,
        priceCheckResponses: List<PriceCheckResponse>,
        itemResponses: List<PlanogramItemResponse>,
    ): Float? {
        // Takes the first item with a matching id, so duplicate ids resolve to the earliest one.
        // Both lookups scan their lists linearly for every position.
        val plu = itemResponses.firstOrNull { it.id == item }?.plu
            ?: return null

        // Returns the stock of the first price check entry for the PLU, and may still be null if
        // that entry carries no stock.
        return priceCheckResponses.firstOrNull { it.article == plu }?.stock
    }

}
