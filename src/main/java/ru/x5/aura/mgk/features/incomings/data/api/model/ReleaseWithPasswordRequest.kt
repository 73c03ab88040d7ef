/*
 * Carries a password, which may be null, and a packing-unit violation flag as a request body
 * serialized with kotlinx.serialization.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ReleaseWithPasswordRequest(
    val password: String?,
    val needToSetViolationForPackingUnit: Boolean
)
