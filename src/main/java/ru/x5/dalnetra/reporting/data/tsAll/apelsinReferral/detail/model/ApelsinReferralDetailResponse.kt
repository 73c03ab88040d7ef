/*
 * JSON envelope with a code, a message and a result payload, each null when absent.
 */
package ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class ApelsinReferralDetailResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: ApelsinReferralDetailResultResponse? = null
)
