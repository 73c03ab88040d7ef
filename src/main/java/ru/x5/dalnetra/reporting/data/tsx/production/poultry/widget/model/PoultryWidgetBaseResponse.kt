/*
 * Holds the optional has_detail flag from JSON, which is null when the key is absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.poultry.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PoultryWidgetBaseResponse(
    @SerialName("has_detail")
    val hasDetail: Boolean? = null
)
