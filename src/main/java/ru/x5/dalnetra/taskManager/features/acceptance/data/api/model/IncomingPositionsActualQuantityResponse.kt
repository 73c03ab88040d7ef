/*
 * Serializable data pairing a nullable article with a nullable list of affordance strings.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class IncomingPositionsActualQuantityResponse(
    val article: String?,
    val affordances: List<String>?
)
