/*
 * Carries detail parameters plus a mutable list of selected types and an optional creation date.
 */
package ru.x5.mrm.statistic.checkExpiration.ui.model

import java.util.Date

import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.statistic.checkExpiration.domain.StatisticCheckExpirationType

data class StatisticCheckExpirationParameters(
    val detailParams: StatisticDetailParameters,
    var selectedTypes: MutableList<StatisticCheckExpirationType> = ArrayList(),
    var createdAt: Date? = null,
)
