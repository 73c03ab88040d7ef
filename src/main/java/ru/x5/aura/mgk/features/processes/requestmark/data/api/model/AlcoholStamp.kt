/*
 * Serializable alcohol stamp record holding a number, a series and optional type and kind.
 */
package ru.x5.aura.mgk.features.processes.requestmark.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "series" decodes into the rank property.
 */
@Serializable
internal data class AlcoholStamp(
    val number: String,
    @SerialName("series") val rank: String,
    val type: Type?,
    val kind: Kind?,
)
