/*
 * Decodes a cafe production header from JSON with kotlinx.serialization; any missing key leaves
 * its field null, and titleIcon reads the title_icon key.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CafeProductionHeaderResponse(
    val type: String? = null,
    val title: String? = null,
    @SerialName("title_icon")
    val titleIcon: String? = null,
    val info: String? = null,
    val period: String? = null
)
