/*
 * Holds one row of forecast figures, mostly nullable, whose child rows use the same type and form
 * a tree.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model

/**
 * Because items is non-null, a leaf row has an empty list rather than null.
 */
data class RtoForecastCategoryItemDomainModel(
    val name: String?,
    val rtoCurrentPeriod: Int?,
    val rtoLastPeriod: Int?,
    val rtoLflPeriod: Float?,
    val rtoLastYear: Int?,
    val rtoLflYear: Float?,
    val ratioRtoCurrentPeriod: Float?,
    val rtoRatioLflYear: Float?,
    val penetrationRtoCurrentPeriod: Float?,
    val penetrationRtoLflYear: Float?,
    val items: List<RtoForecastCategoryItemDomainModel>
)
