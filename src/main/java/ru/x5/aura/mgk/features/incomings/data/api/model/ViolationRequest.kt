/*
 * Serializable pair of a name and an integer count, with the same fields as ViolationResponse.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ViolationRequest(
    val name: String,
    val count: Int
)
