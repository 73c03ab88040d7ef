/*
 * A public factory that turns a date string into the details screen's navigation node.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.ui

import ru.x5.mrm.navigation.core.node.NavigationNode

@Suppress("FunctionName")
fun StatisticDetailScreen(date: String): NavigationNode = StatisticsDetailsScreen(date)
