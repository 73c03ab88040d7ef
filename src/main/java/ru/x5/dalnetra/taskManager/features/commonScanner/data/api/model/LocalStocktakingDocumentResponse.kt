/*
 * Serializable reply identifying one stocktaking document by numeric id and number.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalStocktakingDocumentResponse(
    val id: Long,
    val docNumber: String
)
