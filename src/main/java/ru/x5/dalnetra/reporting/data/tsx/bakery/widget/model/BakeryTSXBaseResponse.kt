/*
 * Reads the JSON key has_detail into a nullable flag, which stays null when the key is absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BakeryTSXBaseResponse(
    @SerialName("has_detail")
    val hasDetail: Boolean? = null
)
