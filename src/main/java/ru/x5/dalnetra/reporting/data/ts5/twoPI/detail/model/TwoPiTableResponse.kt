/*
 * Holds one decoded 2PI table row and maps the JSON keys to the property names.
 */
package ru.x5.dalnetra.reporting.data.ts5.twoPI.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a row missing either key still decodes.
 */
@Serializable
data class TwoPiTableResponse(
    @SerialName("hierarchy_lvl_nm")
    val groupProducts: String? = null,
    @SerialName("inventory_pct")
    val writeoffPt: Double? = null,
)
