package ru.x5.dalnetra.reporting.data.ts5.oos.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A product of the out-of-stock list; every field defaults to null.
 */
@Serializable
data class OosPluItemResponse(
    @SerialName("ui3_id") val ui3Id: String? = null,
    @SerialName("ui3") val ui3Name: String? = null,
    @SerialName("ui2_id") val ui2Id: String? = null,
    @SerialName("ui2") val ui2Name: String? = null,
    @SerialName("plu_id") val pluId: String? = null,
    @SerialName("plu_nm") val pluName: String? = null,
    @SerialName("fast_mover_flg") val fastMoverFlg: Int? = null,
)
