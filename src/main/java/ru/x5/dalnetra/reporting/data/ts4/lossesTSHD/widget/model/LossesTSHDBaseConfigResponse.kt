/*
 * Decodes a widget's color and detail flag from JSON.
 */
package ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys absent from the JSON decode as null.
 */
@Serializable
data class LossesTSHDBaseConfigResponse(
    val color: String? = null,
    @SerialName("has_detail") val hasDetail: Boolean? = null
)
