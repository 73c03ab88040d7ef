/*
 * Converts an item search response into an ItemSearchResult, keeping the article and replacing a
 * missing affordance list with an empty one so callers never receive null.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingsItemSearchResponse
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.ItemSearchResult

object ItemSearchResultMapper {
    operator fun invoke(response: IncomingsItemSearchResponse): ItemSearchResult =
        response.run {
            ItemSearchResult(
                article = article,
                affordances = affordances ?: emptyList()
            )
        }
}
