/*
 * Count payload; maxExceeded becomes false whenever the JSON omits it.
 */
package ru.x5.dalnetra.profile.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ReadTaskCountResponse(
    val count: Int,
    val maxExceeded: Boolean = false,
)
