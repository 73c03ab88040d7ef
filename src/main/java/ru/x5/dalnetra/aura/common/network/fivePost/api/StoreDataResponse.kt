/*
 * Serializable store data with one boNumber string and no default.
 */
package ru.x5.dalnetra.aura.common.network.fivePost.api

import kotlinx.serialization.Serializable

@Serializable
data class StoreDataResponse(
    val boNumber: String,
)
