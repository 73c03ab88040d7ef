/*
 * Describes one PnL row decoded by kotlinx.serialization; every field defaults to null, and JSON
 * parent_id fills parentCode.
 */
package ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EbitdarPrevPnlTSXResponse(
    val name: String? = null,
    val code: String? = null,
    @SerialName("parent_id")
    val parentCode: String? = null,
)
