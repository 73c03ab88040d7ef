/*
 * Deserialization model for one losses-detail category row. SerialName maps the snake_case JSON
 * keys, and each property defaults to null, so absent keys still decode.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.losses.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CafeLossesCategoryResponse(
    val ui4: String? = null,
    @SerialName("losses_rub")
    val lossesRub: Double? = null,
    @SerialName("losses_qty")
    val lossesCnt: Double? = null,
    @SerialName("losses_rg_rub")
    val lossesRgRub: Double? = null,
    @SerialName("losses_rg_qty")
    val lossesRgCnt: String? = null,
    @SerialName("losses_rg_pct")
    val lossesRgRatio: String? = null,
    val period: String? = null,
)
