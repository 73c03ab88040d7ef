/*
 * Declares a single suspend lookup of one item response by id, with optional expansions.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.api

import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemResponse

interface LocalInventoryGkApi {
    suspend fun getItem(itemId: String, expand: List<String>? = null): ItemResponse
}
