/*
 * Holds an optional item count, ruble sum and lfl value, each defaulting to null.
 */
package ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models

data class CountSumDomainModel(
    val itemsCount: Int? = null,
    val sumRubles: Int? = null,
    val lfl: Float? = null
)
