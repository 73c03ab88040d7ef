/*
 * Defines the serializable outer response of the poultry detail request.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.poultry.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys decode as null.
 */
@Serializable
data class PoultryDetailResponse(
    @SerialName("code") val code: Int? = null,
    @SerialName("message") val message: String? = null,
    @SerialName("result") val result: PoultryDetailResultResponse? = null,
)
