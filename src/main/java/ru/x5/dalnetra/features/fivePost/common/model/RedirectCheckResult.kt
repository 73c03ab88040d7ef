/*
 * Result of a redirect check: whether a redirect is needed, plus an optional message.
 */
package ru.x5.dalnetra.features.fivePost.common.model

data class RedirectCheckResult(
    val needRedirect: Boolean,
    val message: String?,
)
