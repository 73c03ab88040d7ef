/*
 * Result of an obtain check: whether placement is allowed, plus an optional message.
 */
package ru.x5.dalnetra.features.fivePost.common.model

data class ObtainCheckResult(
    val canBePlaced: Boolean,
    val message: String?,
)
