package ru.x5.dalnetra.mrm_una.bridge.configuration.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A portal of the store: its name and link. */
@Serializable
data class PortalResponse(
    @SerialName("name") val name: String,
    @SerialName("url") val url: String,
)
