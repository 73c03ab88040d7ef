/*
 * Serializable request body that sends a list of string numbers together with a product PLU and a
 * box id that may be null, each under the JSON key of the same name.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AlcoholPackageStampListRequest(
    @SerialName("numbers")
    val numbers: List<String>,
    @SerialName("boxId")
    val boxId: Int?,
    @SerialName("productPlu")
    val productPlu: String,
)
