/*
 * Serializable payload with two required boolean flags and a nullable message.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class RedirectResponse(
    val needRedirect: Boolean,
    val needCheckStatus: Boolean,
    val message: String?,
)
