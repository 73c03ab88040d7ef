/*
 * Carries one incoming item's EAN, production date and Data Matrix code, optionally flagged as
 * cancelled with a reason.
 */
package ru.x5.mrm.gk.model.incomings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The cancelled flag travels under the JSON key canceled.
 */
@Serializable
class IncomingCisesRequest(
    val ean: String?,
    val productionDate: String?,
    val dataMatrix: String?,
    @SerialName("canceled")
    val cancelled: Boolean? = null,
    val cancelReason: CancelReasonRequest? = null
)
