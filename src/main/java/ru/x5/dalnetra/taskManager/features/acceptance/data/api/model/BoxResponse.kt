/*
 * Holds one box decoded from an API response with kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key virtual fills isVirtual, and id, number and checkStatus must be present to decode.
 */
@Serializable
internal class BoxResponse(
    val id: Long,
    val number: String,
    val checkStatus: String,
    @SerialName("virtual")
    val isVirtual: Boolean = false,
    val article: String? = null
)
