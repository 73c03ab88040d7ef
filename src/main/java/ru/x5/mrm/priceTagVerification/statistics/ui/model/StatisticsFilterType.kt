/*
 * The two filter choices carried in UiVerificationStatistics.filterType.
 */
package ru.x5.mrm.priceTagVerification.statistics.ui.model

internal enum class StatisticsFilterType {
    PLU, PRICE_TAG
}
