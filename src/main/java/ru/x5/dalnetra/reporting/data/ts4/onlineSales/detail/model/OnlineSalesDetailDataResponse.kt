/*
 * Serializable tree node of the online sales detail response; every field is optional and defaults
 * to null when absent.
 */
package ru.x5.dalnetra.reporting.data.ts4.onlineSales.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnlineSalesDetailDataResponse(
    @SerialName("status")
    val status: String? = null,
    @SerialName("value")
    val value: String? = null,
    @SerialName("children")
    val children: List<OnlineSalesDetailDataResponse?>? = null
)
