/*
 * Serializable record of a returned quantity, which may be fractional since it is a Double, with
 * its reason's id and name.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class VeterinaryReturn(
    val quantity: Double,
    val reasonId: Long,
    val reasonName: String
)
