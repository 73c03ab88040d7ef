/*
 * Decodes one status stage, just an id and a name, from JSON.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model.api

import kotlinx.serialization.Serializable

@Serializable
class MarkdownRequestStatusesStageResponse(
    val id: Int,
    val name: String
)
