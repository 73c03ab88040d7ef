package ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.widget.model

import kotlinx.serialization.Serializable

/**
 * Result, data and config default to null, so a payload without them still decodes.
 */
@Serializable
data class CafeFrontMarginResponse(
    val result: CafeFrontMarginResultResponse? = null,
)

@Serializable
data class CafeFrontMarginResultResponse(
    val data: CafeFrontMarginDataResponse? = null,
    val config: CafeFrontMarginConfigResponse? = null,
)
