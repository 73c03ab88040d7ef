/*
 * Deserializes one incoming-item search result, an article and affordance list, both nullable.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class IncomingsItemSearchResponse(
    val article: String?,
    val affordances: List<String>?,
)
