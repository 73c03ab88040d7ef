/*
 * Serializable payload naming a printer and a copy count, written under the keys printerName and
 * copiesCount.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GoodsReturnClaimPrintRequest(
    @SerialName("printerName") val printerName: String,
    @SerialName("copiesCount") val copiesCount: Int,
)
