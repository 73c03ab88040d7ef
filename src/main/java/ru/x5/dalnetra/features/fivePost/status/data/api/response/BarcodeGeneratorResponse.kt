/*
 * Serializable response body carrying one required string field, result.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeGeneratorResponse(
    val result: String
)
