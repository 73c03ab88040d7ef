/*
 * Data class pairing a nullable article with its affordance strings.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails

data class ItemSearchResult(
    val article: String?,
    val affordances: List<String>
)
