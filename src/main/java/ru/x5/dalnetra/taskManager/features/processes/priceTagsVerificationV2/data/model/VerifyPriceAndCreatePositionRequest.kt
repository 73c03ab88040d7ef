/*
 * Serializable body that pairs a required barcode with a required document id.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class VerifyPriceAndCreatePositionRequest(
    val barcode: String,
    @SerialName("verificationId") val documentId: String,
)
