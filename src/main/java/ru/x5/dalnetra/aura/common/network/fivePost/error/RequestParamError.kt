/*
 * Name-and-message pair; both default to null, so either key may be absent.
 */
package ru.x5.dalnetra.aura.common.network.fivePost.error

import kotlinx.serialization.Serializable

@Serializable
internal data class RequestParamError(
    val name: String? = null,
    val message: String? = null,
)
