/*
 * Detail reply envelope whose code, message and result default to null when absent from the input.
 */
package ru.x5.dalnetra.reporting.data.tsx.apelsinCard.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class ApelsinCardTSXDetailResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: ApelsinCardTSXDetailResultResponse? = null
)
