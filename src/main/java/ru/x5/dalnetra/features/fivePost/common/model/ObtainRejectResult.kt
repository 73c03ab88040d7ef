/*
 * Result of an obtain rejection, holding only an optional message.
 */
package ru.x5.dalnetra.features.fivePost.common.model

data class ObtainRejectResult(
    val message: String?,
)
