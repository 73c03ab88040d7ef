/*
 * Carries the traffic cluster widget data: a detail flag, a period, texts and a main color, all
 * nullable.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.traffic

data class TrafficClusterDomain(
    val hasDetail: Boolean?,
    val period: String?,
    val primaryText: String?,
    val descriptionText1: String?,
    val descriptionText2: String?,
    val mainColor: String?
)
