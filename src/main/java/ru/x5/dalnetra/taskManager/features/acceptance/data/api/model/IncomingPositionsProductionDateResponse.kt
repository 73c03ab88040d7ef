/*
 * Serializable response holding a nullable article and an optional list of affordance strings.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class IncomingPositionsProductionDateResponse(
    val article: String?,
    val affordances: List<String>?,
)
