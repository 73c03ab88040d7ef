/*
 * Carries statistic detail query values: an optional plu and name, a type, its subtypes and a Long
 * range from dateFrom to dateTo.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

class StatisticDetailParameters(
    val plu: String? = null,
    val name: String? = null,
    val type: String,
    val subtype: List<String>,
    val dateFrom: Long,
    val dateTo: Long,
)
