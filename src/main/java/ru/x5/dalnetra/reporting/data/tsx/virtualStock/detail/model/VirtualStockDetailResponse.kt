/*
 * Models a serializable response carrying an optional list of item responses.
 */
package ru.x5.dalnetra.reporting.data.tsx.virtualStock.detail.model

import kotlinx.serialization.Serializable

/**
 * An absent results key decodes as null instead of failing.
 */
@Serializable
data class VirtualStockDetailResponse(
    val results: List<VirtualStockItemResponse>? = null
)
