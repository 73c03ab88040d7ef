/*
 * Serializable name and integer count; its fields match ViolationRequest, but it is a separate
 * type.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ViolationResponse(
    val name: String,
    val count: Int
)
