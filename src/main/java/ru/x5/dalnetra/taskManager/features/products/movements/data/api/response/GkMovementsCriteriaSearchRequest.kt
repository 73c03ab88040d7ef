/*
 * Serializable request body wrapping search criteria: a result limit, a list of item identifiers
 * and a sales-group string.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class GkMovementsCriteriaSearchRequest(
    val searchCriteria: SearchCriteria
) {
    @Serializable
    class SearchCriteria(
        val limit: Int,
        val itemIds: List<String>,
        val groupSales: String,
    )
}
