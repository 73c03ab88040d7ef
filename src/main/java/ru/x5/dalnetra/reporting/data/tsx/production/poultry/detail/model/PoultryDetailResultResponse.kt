/*
 * Models one page of poultry detail rows, plus a totals row read from the total_kg key and
 * pagination data.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.poultry.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse

/**
 * All fields default to null, so missing keys decode without error.
 */
@Serializable
data class PoultryDetailResultResponse(
    val data: List<PoultryDetailDataResponse?>? = null,
    @SerialName("total_kg")
    val totalKg: PoultryDetailDataResponse? = null,
    val pagination: PaginationDetailResponse? = null
)
