/*
 * Holds one position record decoded from JSON by kotlinx.serialization, with each property bound
 * to its JSON key through SerialName. Dates stay as raw strings and quantities as Float, so any
 * parsing happens elsewhere.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with a null default may be missing from the JSON. Every property without a default,
 * such as id, expirationDateTime, availableQuantity, expirationUnitCount or palletId, must be
 * present, or decoding throws a MissingFieldException.
 */
@Serializable
@Deprecated("")
data class ActDisagreementPositionResponse(
    @SerialName("id")
    val id: String,

    @SerialName("article")
    val article: String,
    @SerialName("itemName")
    val itemName: String,
    @SerialName("unitOfMeasureCode")
    val unitOfMeasureCode: String,

    @SerialName("incomingQuantity")
    val incomingQuantity: Float,
    @SerialName("productionDateTime")
    val productionDateTime: String? = null,
    @SerialName("expirationDateTime")
    val expirationDateTime: String,

    @SerialName("status")
    val status: String? = null,
    @SerialName("availableQuantity")
    val availableQuantity: Float,
    @SerialName("defectPercent")
    val defectPercent: Float? = null,
    @SerialName("defectCharacteristic")
    val defectCharacteristic: String? = null,
    @SerialName("expirationUnitCount")
    val expirationUnitCount: Int,
    @SerialName("expirationUnitType")
    val expirationUnitType: String? = null,
    @SerialName("defectCount")
    val defectCount: Float? = null,
    @SerialName("supplierName")
    val supplierName: String? = null,

    @SerialName("palletNumber")
    val palletNumber: String,
    @SerialName("palletId")
    val palletId: Long,
    @SerialName("commentary")
    val commentary: String? = null
)
