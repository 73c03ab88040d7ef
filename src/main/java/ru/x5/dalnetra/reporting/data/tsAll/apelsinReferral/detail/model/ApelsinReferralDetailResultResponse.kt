/*
 * Serializable detail response holding a nullable list of nullable entries, which is null when the
 * field is missing.
 */
package ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class ApelsinReferralDetailResultResponse(
    val data: List<ApelsinReferralDetailDataResponse?>? = null,
)
