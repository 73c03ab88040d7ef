/*
 * Serializable result payload grouping the detail header config, config and data, each null when
 * absent; the header config is read from the key detail_header_config.
 */
package ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LossesTSHDResultResponse(
    @SerialName("detail_header_config")
    val detailHeaderConfig: LossesTSHDDetailHeaderConfigResponse? = null,
    val config: LossesTSHDConfigResponse? = null,
    val data: LossesTSHDDataResponse? = null
)
