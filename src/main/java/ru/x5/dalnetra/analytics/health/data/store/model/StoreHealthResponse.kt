/*
 * Serializable response wrapper whose optional store decodes to null when its key is absent.
 */
package ru.x5.dalnetra.analytics.health.data.store.model

import kotlinx.serialization.Serializable

@Serializable
data class StoreHealthResponse(
    val store: StoreApiModel? = null,
)
