/*
 * Deserializable body section of the cafe production widget config; every property defaults to
 * null, so absent JSON keys decode without error.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CafeProductionBodyResponse(
    val type: String? = null,
    @SerialName("annotation_1x1") val annotation1x1: String? = null,
    @SerialName("annotation_1x2") val annotation1x2: String? = null,
)
