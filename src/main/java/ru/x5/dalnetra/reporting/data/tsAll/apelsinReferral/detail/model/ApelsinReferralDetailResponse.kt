package ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.detail.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApelsinReferralDetailResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: ApelsinReferralDetailResultResponse? = null
)
