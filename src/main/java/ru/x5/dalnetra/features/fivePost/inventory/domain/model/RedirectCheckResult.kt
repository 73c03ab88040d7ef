/*
 * Pairs a redirect-needed flag with a message that may be null.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.model

data class RedirectCheckResult(val needRedirect: Boolean, val message: String?)
