/*
 * Holds the string values that pick which metric forecast category rows are sorted by, and in
 * which direction.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.model

/**
 * Each ascending value equals a SerialName in RtoForecastDetailTSXCategoryItemApiModel. Its
 * descending partner is the same key with a leading minus, for example rto_last_year and
 * -rto_last_year.
 */
object RtoForecastTSXOrdering {
    const val RTO_CURRENT_PERIOD_ASC = "rto_current_period"
    const val RTO_CURRENT_PERIOD_DESC = "-rto_current_period"
    const val RTO_LAST_PERIOD_ASC = "rto_last_period"
    const val RTO_LAST_PERIOD_DESC = "-rto_last_period"
    const val RATIO_RTO_CURRENT_PERIOD_ASC = "ratio_rto_current_period"
    const val RATIO_RTO_CURRENT_PERIOD_DESC = "-ratio_rto_current_period"
    const val RTO_LAST_YEAR_ASC = "rto_last_year"
    const val RTO_LAST_YEAR_DESC = "-rto_last_year"
    const val RTO_RATIO_LFL_YEAR_ASC = "rto_ratio_lfl_year"
    const val RTO_RATIO_LFL_YEAR_DESC = "-rto_ratio_lfl_year"
    const val PENETRATION_RTO_CURRENT_PERIOD_ASC = "penetration_rto_current_period"
    const val PENETRATION_RTO_CURRENT_PERIOD_DESC = "-penetration_rto_current_period"
    const val PENETRATION_RTO_LFL_YEAR_ASC = "penetration_rto_lfl_year"
    const val PENETRATION_RTO_LFL_YEAR_DESC = "-penetration_rto_lfl_year"
}
