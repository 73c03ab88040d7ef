/*
 * Serializable RSL data read from responses, shaped like RslDataRequest but with a status details
 * type in place of the request status.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class RslDataResponse(
    val rslPercents: Float?,
    val rslStatus: RslStatusDetailsResponse?,
    val rslId: String?,
)
