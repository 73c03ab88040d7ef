/*
 * Serializable record of a returned quantity plus the chosen reason's id and name.
 */
package ru.x5.mrm.gk.model.position

import kotlinx.serialization.Serializable

@Serializable
class IncomingPositionReturn(
    val quantity: Float,
    val reasonId: Int,
    val reasonName: String
)
