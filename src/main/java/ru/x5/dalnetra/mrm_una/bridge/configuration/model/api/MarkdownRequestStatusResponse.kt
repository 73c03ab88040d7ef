/*
 * Holds one markdown request status decoded from JSON by kotlinx.serialization, reading the
 * short_name key into shortName.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MarkdownRequestStatusResponse(
    val id: Int,
    val name: String,
    val color: Int,
    @SerialName("short_name")
    val shortName: String,
    val stage: Int
)
