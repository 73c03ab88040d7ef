package ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.model

import kotlinx.serialization.Serializable

@Serializable
internal data class CafeProductionDetailConfigResponse(
    val table: CafeProductionDetailTableResponse? = null,
)
