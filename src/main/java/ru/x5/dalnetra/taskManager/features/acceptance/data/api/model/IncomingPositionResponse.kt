/*
 * Holds one incoming position decoded by kotlinx.serialization, mapping the JSON keys article,
 * return, controlCisScanRequired and editAfterSingleScan onto differently named properties.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from the JSON. Nullable properties without a default,
 * such as itemDesc, must still be present, even if only as null.
 */
@Serializable
class IncomingPositionResponse(
    val id: String,
    @SerialName("article") val plu: String,
    val itemName: String,
    val itemDesc: String?,
    val unitOfMeasureCode: String,
    val targetQuantity: Float?,
    val packingListQuantity: Float?,
    val correctedQuantity: Float?,
    val veterinaryCertificateQuantity: Float?,
    val orderNumber: String,
    val expirationDateTime: String?,
    val lastChangeDateTime: String?,
    @SerialName("return") val returnData: IncomingPositionReturn?,
    val itemType: String,
    val packingType: String?,
    val quantityAlcoSet: Int = 0,
    val affordances: List<String>,
    val controlCisRequiredQuantity: Int? = null,
    val controlCisScannedQuantity: Int? = null,
    @SerialName("controlCisScanRequired") val isControlCisScanRequired: Boolean? = null,
    @SerialName("editAfterSingleScan") val isEditAfterSingleScan: Boolean? = null,
)
