package ru.x5.dalnetra.reporting.data.tsx.apelsinCard.widget.model

import kotlinx.serialization.Serializable

/**
 * Result and data default to null, so a payload without them still decodes.
 */
@Serializable
data class ApelsinCardTSXResponse(
    val result: ApelsinCardTSXResultResponse? = null,
)

@Serializable
data class ApelsinCardTSXResultResponse(
    val data: ApelsinCardTSXDataResponse? = null,
)
