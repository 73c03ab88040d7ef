/*
 * Describes the JSON shape of one pallet position for kotlinx.serialization, keeping quantities as
 * Double, timestamps as unparsed strings and nested return data as a VeterinaryReturn object.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PalletPositionResponse(
    val id: String,
    val article: String?,
    val unitOfMeasureCode: String,
    val itemName: String,
    val targetQuantity: Double,
    val veterinaryCertificateQuantity: Double?,
    val correctedQuantity: Double?,
    @SerialName("controlCisRequiredQuantity")
    val requiredCisCount: Double?,
    @SerialName("controlCisScannedQuantity")
    val scannedCisQuantity: Double?,
    @SerialName("controlCisScanRequired")
    val isControlCisScanRequired: Boolean?,
    @SerialName("editAfterSingleScan")
    val isNeedEditAfterSingleScan: Boolean?,
    val packingListQuantity: Double?,
    val orderNumber: String,
    val affordances: List<String>?,
    val expirationDateTime: String?,
    val itemType: String?,
    val packingType: String?,
    val lastChangeDateTime: String,
    @SerialName("return")
    val veterinaryReturn: VeterinaryReturn?,
    @SerialName("egaisBlockType")
    val egaisState: String?,
    val boxesQuantity: Int?,
    @SerialName("markable")
    val isStatusMarkable: Boolean?
)
