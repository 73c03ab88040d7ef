/*
 * Request body for one incoming item, given by EAN, production date and data matrix, optionally
 * marked cancelled with a reason.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The cancelled property maps to the JSON key canceled.
 */
@Serializable
internal class IncomingCisesRequest(
    val ean: String?,
    val productionDate: String?,
    val dataMatrix: String?,
    @SerialName("canceled")
    val cancelled: Boolean? = null,
    val cancelReason: CancelReasonRequest? = null,
)
