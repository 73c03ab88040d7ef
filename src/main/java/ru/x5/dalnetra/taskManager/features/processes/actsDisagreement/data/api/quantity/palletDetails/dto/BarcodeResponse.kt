/*
 * Serializable record with an optional net weight that becomes null when the field is absent.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.palletDetails.dto

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeResponse(
    val netWeight: Float? = null
)
