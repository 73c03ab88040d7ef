package ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.widget.model

import kotlinx.serialization.Serializable

/**
 * Result and data default to null, so a payload without them still decodes.
 */
@Serializable
data class ApelsinReferralWidgetResponse(
    val result: ApelsinReferralResultResponse? = null,
)

@Serializable
data class ApelsinReferralResultResponse(
    val data: ApelsinReferralDataResponse? = null,
)
