/*
 * Body for a roll cage status change, carrying only the new status string.
 */
package ru.x5.mrm.rollcages.layout.data.api.request

import kotlinx.serialization.Serializable

@Serializable
class UpdateRollCageStatusRequest(
    val status: String,
)
