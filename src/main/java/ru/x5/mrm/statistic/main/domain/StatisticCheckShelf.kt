/*
 * One check-shelf statistic entry: its title, type and four integer counters.
 */
package ru.x5.mrm.statistic.main.domain

class StatisticCheckShelf(
    val title: String,
    val type: StatisticCheckShelfType,
    val checked: Int,
    val putOnShelf: Int,
    val markSet: Int,
    val overdue: Int
)
