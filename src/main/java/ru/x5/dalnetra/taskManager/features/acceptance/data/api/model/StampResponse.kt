/*
 * Internal serializable stamp model. The JSON keys stampCode and article are read into code and
 * plu, and the stamp also holds a nested box.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class StampResponse(
    @SerialName("stampCode")
    val code: String,
    @SerialName("article")
    val plu: String,
    val box: BoxResponse
)
