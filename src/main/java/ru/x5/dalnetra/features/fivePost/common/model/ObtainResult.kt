/*
 * Result of an obtain operation, holding only an optional message.
 */
package ru.x5.dalnetra.features.fivePost.common.model

data class ObtainResult(
    val message: String?,
)
