/*
 * Decoded value nested in a summary entry; the JSON key text_color fills textColor, and any absent
 * key decodes to null.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CafeProductionValueResponse(
    val type: String? = null,
    val text: String? = null,
    @SerialName("text_color")
    val textColor: String? = null,
)
