/*
 * Decodes a JSON portal object in which both "name" and "url" strings are required, since neither
 * has a default.
 */
package ru.x5.dalnetra.aura.features.configuration.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PortalResponse(
    @SerialName("name") val name: String,
    @SerialName("url") val url: String,
)
