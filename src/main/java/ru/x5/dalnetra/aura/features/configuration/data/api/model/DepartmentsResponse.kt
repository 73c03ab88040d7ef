/*
 * Serializable department record decoded by kotlinx.serialization, where only segment accepts a
 * null value.
 */
package ru.x5.dalnetra.aura.features.configuration.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class DepartmentsResponse(
    val id: Int,
    val name: String,
    val segment: Int?
)
