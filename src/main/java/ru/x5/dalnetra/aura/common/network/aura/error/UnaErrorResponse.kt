/*
 * Serializable error body in which every field is optional and defaults to null when absent.
 */
package ru.x5.dalnetra.aura.common.network.aura.error

import kotlinx.serialization.Serializable

@Serializable
class UnaErrorResponse(
    val detail: String? = null,
    val message: String? = null,
    val code: String? = null,
    @Serializable(with = JsonAsStringSerializer::class)
    val data: String? = null
)
