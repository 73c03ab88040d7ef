/*
 * Serializable result with optional config and data parts, each null when absent from the input.
 */
package ru.x5.dalnetra.reporting.data.tsAll.localInventory.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalInventoryResultResponse(
    val config: LocalInventoryConfigResponse? = null,
    val data: LocalInventoryDataResponse? = null
)
