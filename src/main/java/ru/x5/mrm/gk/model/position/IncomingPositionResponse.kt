/*
 * Holds one incoming position as decoded from JSON by kotlinx.serialization, with the property
 * names differing from the JSON keys where SerialName is given, such as "article" filling plu and
 * "return" filling returnData.
 */
package ru.x5.mrm.gk.model.position

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the fields with defaults may be missing from the JSON: quantityAlcoSet becomes 0 and the
 * four CIS and edit fields become null. Any other missing field makes decoding fail.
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
    @SerialName("editAfterSingleScan") val isEditAfterSingleScan: Boolean? = null
)
