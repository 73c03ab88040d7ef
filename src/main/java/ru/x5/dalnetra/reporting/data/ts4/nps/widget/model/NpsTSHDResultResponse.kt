/*
 * Serializable result payload that groups three nullable sections, each defaulting to null when
 * missing.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NpsTSHDResultResponse(
    @SerialName("detail_header_config")
    val detailHeaderConfig: NpsTSHDDetailHeaderConfigResponse? = null,
    val config: NpsTSHDConfigResponse? = null,
    val data: NpsTSHDDataResponse? = null
)
