/*
 * Serializable holder for an optional message and two Boolean flags, needRedirect and
 * needCheckStatus, which have no defaults.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class RedirectResponse(
    val message: String?,
    val needRedirect: Boolean,
    val needCheckStatus: Boolean,
)
