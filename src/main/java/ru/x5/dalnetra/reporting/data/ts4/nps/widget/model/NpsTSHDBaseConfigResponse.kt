/*
 * Serializable base config with a color string and detail flag; missing JSON keys default to null.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NpsTSHDBaseConfigResponse(
    @SerialName("color")
    val color: String? = null,
    @SerialName("has_detail")
    val hasDetail: Boolean? = null
)
