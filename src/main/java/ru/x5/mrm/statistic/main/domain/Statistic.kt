/*
 * Domain snapshot of the statistics; priceTags and lastUpdate may be null.
 */
package ru.x5.mrm.statistic.main.domain

import java.util.Date

class Statistic(
    val checkExpiration: StatisticCheckExpiration,
    val checkShelf: List<StatisticCheckShelf>,
    val priceTags: StatisticPriceTags?,
    val lastUpdate: Date?
)
