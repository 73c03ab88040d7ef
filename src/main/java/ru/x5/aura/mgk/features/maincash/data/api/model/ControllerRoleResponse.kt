/*
 * Decodes a controller role from JSON, reading the keys shortName and default into name and
 * isDefault.
 */
package ru.x5.aura.mgk.features.maincash.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ControllerRoleResponse(
    val code: String,
    @SerialName("shortName")
    val name: String,
    @SerialName("default")
    val isDefault: Boolean
)
