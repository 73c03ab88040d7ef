/*
 * Serializable wrapper for the detail rows; data defaults to null when the field is missing.
 */
package ru.x5.dalnetra.reporting.data.tsx.apelsinCard.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class ApelsinCardTSXDetailResultResponse(
    val data: List<ApelsinCardTSXDetailDataResponse>? = null

)
