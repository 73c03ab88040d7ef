/*
 * Deserialized with kotlinx.serialization into an optional message plus two required boolean
 * flags.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class RedirectResponse(
    val message: String?,
    val needRedirect: Boolean,
    val needCheckStatus: Boolean,
)
