/*
 * Serializable list of stocktaking documents; a missing inventories field decodes as empty.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalStocktakingListResponse(
    val inventories: List<LocalStocktakingDocumentResponse> = emptyList()
)
