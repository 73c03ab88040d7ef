/*
 * Holds one losses category row decoded from JSON by kotlinx.serialization.
 */
package ru.x5.dalnetra.reporting.data.tsx.losses.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent keys decode to null instead of failing.
 */
@Serializable
internal data class LossesCategoryResponse(
    val name: String? = null,
    val rto: Long? = null,
    @SerialName("writeoff") val writeOff: Int? = null,
    val inventories: Int? = null,
    val losses: Int? = null,
    @SerialName("writeoff_ratio") val writeoffRatio: Double? = null
)
