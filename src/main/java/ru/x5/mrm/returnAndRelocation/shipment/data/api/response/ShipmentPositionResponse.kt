/*
 * Holds one shipment position as decoded from JSON by kotlinx.serialization, with quantities,
 * dates and veterinary, alcohol and marking details. Most fields are nullable, so callers must
 * handle missing values.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id and article are non-null and have no default, so decoding fails without them. The four
 * Boolean flags read renamed keys, such as "markableFlag" into isMarkable, and become false when
 * the key is absent.
 */
@Serializable
class ShipmentPositionResponse(
    val id: String,
    val article: String,
    val itemName: String?,
    val targetQuantity: Float?,
    val quantity: Float?,
    val unitOfMeasureCode: String?,
    val hasVeterinaryCertificate: Boolean?,
    val veterinaryCertificateStatus: String?,
    val veterinaryCategoryQuantity: Float?,
    val productionDateTime: String?,
    val expirationDateTime: String?,
    @SerialName("minBottlingDate")
    val minBottlingDateTime: String?,
    val bottlingDatesCount: Int?,
    val sizeOfAlcoholSet: Int?,
    val alcoholStampsCount: Int?,
    val egaisStatus: String?,
    val affordances: List<String>?,
    @SerialName("markableFlag")
    val isMarkable: Boolean = false,
    @SerialName("inputBottlingDateFlag")
    val isNonExcisableAlcohol: Boolean = false,
    @SerialName("excisableAlcoholFlag")
    val isExcisableAlcohol: Boolean = false,
    @SerialName("hasActiveVetRiskCategory")
    val isVeterinaryRisk: Boolean = false,
    val markingType: String?,
)
