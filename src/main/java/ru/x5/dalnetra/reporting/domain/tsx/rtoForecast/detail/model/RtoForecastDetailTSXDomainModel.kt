/*
 * Wraps one page of category rows with a total count and optional previous and next page strings.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model

class RtoForecastDetailTSXDomainModel(
    val count: Int,
    val next: String?,
    val previous: String?,
    val items: List<RtoForecastCategoryItemDomainModel>
)
