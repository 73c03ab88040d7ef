/*
 * Serializable RSL data sent in requests, in which the percent, status and id may each be null.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class RslDataRequest(
    val rslPercents: Float?,
    val rslStatus: RslStatusRequest?,
    val rslId: String?,
)
