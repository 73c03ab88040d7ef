/*
 * Holds an optional color and detail flag decoded by kotlinx.serialization.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let either key be absent; hasDetail reads the has_detail key.
 */
@Serializable
data class CafeProductionBaseResponse(
    val color: String? = null,
    @SerialName("has_detail") val hasDetail: Boolean? = null
)
