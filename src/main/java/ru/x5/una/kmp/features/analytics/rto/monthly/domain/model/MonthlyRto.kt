/*
 * Holds a monthly predicted sum and plan sum, either of which may be null.
 */
package ru.x5.una.kmp.features.analytics.rto.monthly.domain.model

class MonthlyRto(
    val predictSum: Double?,
    val planSum: Double?,
)
