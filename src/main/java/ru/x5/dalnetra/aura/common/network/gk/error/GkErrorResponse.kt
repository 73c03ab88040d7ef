/*
 * Holds the optional message and code read from a GK error response body.
 */
package ru.x5.dalnetra.aura.common.network.gk.error

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a body missing either key still deserializes.
 */
@Serializable
internal class GkErrorResponse
(
    val message: String? = null,
    val code: String? = null,
)
