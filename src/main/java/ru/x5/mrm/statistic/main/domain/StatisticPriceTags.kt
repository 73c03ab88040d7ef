/*
 * Total and done counts for correct, wrong and replaced price tags.
 */
package ru.x5.mrm.statistic.main.domain

class StatisticPriceTags(
    val correctTotal: Int,
    val correctDone: Int,
    val wrongTotal: Int,
    val wrongDone: Int,
    val replacedTotal: Int,
    val replacedDone: Int
)
