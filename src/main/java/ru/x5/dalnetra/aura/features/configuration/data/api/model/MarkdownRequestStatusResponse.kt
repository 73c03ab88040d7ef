/*
 * Holds one markdown request status decoded with kotlinx.serialization; the JSON key short_name
 * fills shortName.
 */
package ru.x5.dalnetra.aura.features.configuration.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MarkdownRequestStatusResponse(
    val id: Int,
    val name: String,
    val color: Int,
    @SerialName("short_name") val shortName: String,
    val stage: Int
)
