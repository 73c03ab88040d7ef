package ru.x5.dalnetra.reporting.data.ts5.oos.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The full answer of the product list endpoint.
 */
@Serializable
data class OosPluListResponse(
    @SerialName("result")
    val result: OosPluListResultResponse? = null
)
