/*
 * Serializable role record: a code, a name and whether it is the default.
 */
package ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon

import kotlinx.serialization.Serializable

@Serializable
data class ControllerRole(
    val code: String,
    val name: String,
    val isDefault: Boolean
)
