/*
 * Holds one status stage, an id and a name, decoded with kotlinx.serialization.
 */
package ru.x5.dalnetra.aura.features.configuration.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class MarkdownRequestStatusesStageResponse(
    val id: Int,
    val name: String
)
