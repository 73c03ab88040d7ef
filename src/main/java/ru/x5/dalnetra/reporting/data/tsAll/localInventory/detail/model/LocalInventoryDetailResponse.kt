/*
 * Top-level serializable envelope; a missing result field deserializes to null instead of failing.
 */
package ru.x5.dalnetra.reporting.data.tsAll.localInventory.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalInventoryDetailResponse(
    val result: LocalInventoryDetailResultResponse? = null,
)
