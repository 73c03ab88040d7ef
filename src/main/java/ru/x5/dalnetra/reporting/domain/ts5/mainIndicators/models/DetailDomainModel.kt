/*
 * Groups a nullable title with count and sum figures for today, week and year.
 */
package ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models

data class DetailDomainModel(
    val title: String?,
    val today: CountSumDomainModel,
    val week: CountSumDomainModel,
    val year: CountSumDomainModel
)
