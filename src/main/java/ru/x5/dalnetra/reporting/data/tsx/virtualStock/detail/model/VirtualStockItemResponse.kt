/*
 * Holds one virtual stock item decoded with kotlinx.serialization, mapping snake_case JSON keys to
 * camelCase properties. Every property is nullable and defaults to null, so a missing key decodes
 * as null instead of failing.
 */
package ru.x5.dalnetra.reporting.data.tsx.virtualStock.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("PropertyName")
@Serializable
data class VirtualStockItemResponse(
    @SerialName("plu") val plu: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("ui3") val ui3: String? = null,
    @SerialName("last_supply") val lastSupply: String? = null,
    @SerialName("last_sales") val lastSales: String? = null,
    @SerialName("virtual_sum") val virtualSum: Double? = null,
    @SerialName("virtual_qty") val virtualQty: Double? = null,
    @SerialName("stock") val stock: Double? = null,
)
