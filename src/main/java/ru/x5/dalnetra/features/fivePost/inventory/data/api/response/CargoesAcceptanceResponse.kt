/*
 * Serializable response holding only a nullable message string.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class CargoesAcceptanceResponse(
    val message: String?
)
