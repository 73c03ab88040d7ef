/*
 * Converts detail responses into table models, one per element, keeping list order.
 */
package ru.x5.dalnetra.reporting.data.ts4.srto.detail.mapper

import ru.x5.dalnetra.reporting.data.ts4.srto.detail.model.SrtoDetailResponse
import ru.x5.dalnetra.reporting.domain.ts4.srto.detail.model.SrtoTableModel

/**
 * avgRto is passed by position as the first argument, and factPercent becomes fact.
 */
fun SrtoDetailResponse.toDomain() =
    SrtoTableModel(
        avgRto,
        plan = plan,
        fact = factPercent,
    )

fun List<SrtoDetailResponse>.toDomain() =
    map { it.toDomain() }
