/*
 * Models a result payload of three optional sections, each left null when its JSON key is absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the header config is read from a snake_case key.
 */
@Serializable
data class CafeProductionResultResponse(
    @SerialName("detail_header_config") val detailHeaderConfig: CafeProductionDetailHeaderConfigResponse? = null,
    val config: CafeProductionConfigResponse? = null,
    val data: CafeProductionDataResponse? = null
)
