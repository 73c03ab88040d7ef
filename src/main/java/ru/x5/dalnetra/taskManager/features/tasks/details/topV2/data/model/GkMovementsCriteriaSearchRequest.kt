/*
 * Serializable request body that nests one search criteria object: item ids, a change-date range
 * given as plain strings, a sales group and movement codes.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model

import kotlinx.serialization.Serializable

@Serializable
class GkMovementsCriteriaSearchRequest(
    val searchCriteria: SearchCriteria
) {
    @Serializable
    class SearchCriteria(
        val itemIds: List<String>,
        val changeDateFrom: String,
        val changeDateTo: String,
        val groupSales: String,
        val movementCodes: List<String>
    )
}
