/*
 * Serializable rating holding one integer value, which is required and cannot be null.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RatingResponse(
    val value: Int
)
