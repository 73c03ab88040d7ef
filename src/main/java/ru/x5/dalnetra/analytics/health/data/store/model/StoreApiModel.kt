/*
 * Decodes a store's name and integer score, reading sapCode from sap_id; missing keys become null.
 */
package ru.x5.dalnetra.analytics.health.data.store.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreApiModel(
    @SerialName("sap_id") val sapCode: String? = null,
    val name: String? = null,
    val score: Int? = null,
)
