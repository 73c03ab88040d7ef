/*
 * Groups a result's data, config and detail header config, read from the key detail_header_config.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a missing key still decodes.
 */
@Serializable
data class EbitdarPrevClusterResult(
    val data: EbitdarPrevClusterData? = null,
    val config: EbitdarPrevClusterConfig? = null,
    @SerialName("detail_header_config")
    val detailHeaderConfig: EbitdarPrevClusterDetailHeaderConfig? = null
)
