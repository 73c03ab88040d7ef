/*
 * Nested RSL data block whose percent value, status details and id may each be null.
 */
package ru.x5.mrm.gk.model.rslStatus

import kotlinx.serialization.Serializable

@Serializable
class RslDataResponse(
    val rslPercents: Float?,
    val rslStatus: RslStatusDetailsResponse?,
    val rslId: String?
)
