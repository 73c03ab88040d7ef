/*
 * Models an item search result decoded with kotlinx.serialization; only article and
 * allowedForInventory must be present, and the other fields fall back to defaults.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model

import kotlinx.serialization.Serializable

/**
 * A missing itemName decodes as an empty string; the other optional keys decode as null.
 */
@Serializable
data class SearchItemResponse(
    val article : String,
    val itemName : String = "",
    val allowedForInventory: AllowedForInventoryResponse,
    val dependentArticles: List<String>? = null,
    val dependentArticlesRequired: Boolean? = null,
    val ownManufactoryType: String? = null,
    val activeInventories: List<ActiveInventoryResponse>? = null,
)
