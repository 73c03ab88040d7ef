/*
 * Wraps the reply's data list; the list itself and each of its entries may be null.
 */
package ru.x5.dalnetra.reporting.data.ts4.onlineSales.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class OnlineSalesDetailResultResponse(
    val data: List<OnlineSalesDetailDataResponse?>? = null
)
