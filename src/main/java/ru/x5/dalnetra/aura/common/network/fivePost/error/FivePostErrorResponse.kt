/*
 * Error body model; all three fields default to null, so missing keys still decode.
 */
package ru.x5.dalnetra.aura.common.network.fivePost.error

import kotlinx.serialization.Serializable

@Serializable
internal data class FivePostErrorResponse(
    val errorCode: String? = null,
    val message: String? = null,
    val errorDescription: String? = null,
)
