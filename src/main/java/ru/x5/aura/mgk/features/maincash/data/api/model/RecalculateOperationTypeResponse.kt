/*
 * Serializable operation type whose code and name are both non-null.
 */
package ru.x5.aura.mgk.features.maincash.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class RecalculateOperationTypeResponse(
    val code: String,
    val name: String,
)
