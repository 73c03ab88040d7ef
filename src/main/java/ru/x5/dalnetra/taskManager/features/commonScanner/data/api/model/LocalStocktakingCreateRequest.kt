/*
 * Serializable payload giving a new local stocktaking's name, creation time and optional origin.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalStocktakingCreateRequest(
    val creationDateTime: String,
    val name: String,
    val origin: String? = null
)
