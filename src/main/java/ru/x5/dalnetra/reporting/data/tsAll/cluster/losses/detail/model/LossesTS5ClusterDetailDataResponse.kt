package ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A store row of the cluster losses table; every field defaults to null.
 */
@Serializable
data class LossesTS5ClusterDetailDataResponse(
    @SerialName("store_name_sap_id") val storeNameSapId: String? = null,
    @SerialName("store_sap_id") val storeSapId: String? = null,
    @SerialName("losses_rub_fmt") val lossesRubFmt: String? = null,
    @SerialName("share_losses_pct_fmt") val shareLossesPctFmt: String? = null,
)
