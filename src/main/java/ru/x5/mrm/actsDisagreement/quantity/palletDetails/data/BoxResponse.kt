/*
 * A box returned by the server, read from the JSON keys id, number, checkStatus and virtual; the
 * position mapper copies only these four fields into its entity.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BoxResponse(
    @SerialName("id") val boxId: Int,
    @SerialName("number") val boxNumber: String,
    @SerialName("checkStatus") val boxCheckStatus: String,
    @SerialName("virtual") val boxIsVirtual: Boolean,
    val article: String,
    val scannedStamps: Int,
    val itemsQuantity: Int,
    val requiredStamps: Int
)
