/*
 * Plain integer counters for the expiration check, with no range checks or derived totals.
 */
package ru.x5.mrm.statistic.main.domain

class StatisticCheckExpiration(
    val processed: Int,
    val toProcess: Int,
    val markdown: Int,
    val markdownProcessed: Int,
    val writeOff: Int,
    val writeOffProcessed: Int,
    val stackCreated: Int,
    val deleted: Int
)
