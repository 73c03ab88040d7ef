/*
 * Serializable wrapper around the response data, which decodes as null when absent.
 */
package ru.x5.dalnetra.reporting.data.ts4.onlineSales.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class OnlineSalesResultResponse(
    val data: OnlineSalesDataResponse? = null
)
