/*
 * Serializable request with RSL percent, status and id, each of which may be null.
 */
package ru.x5.mrm.gk.model.position

import kotlinx.serialization.Serializable

@Serializable
class RslDataRequest(
    val rslPercents: Float?,
    val rslStatus: RslStatusRequest?,
    val rslId: String?
)
