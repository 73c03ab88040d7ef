/*
 * Nullable widget fields: detail flag, period, primary text, two description texts and main color.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.avgCheck

data class AvgCheckClusterDomain(
    val hasDetail: Boolean?,
    val period: String?,
    val primaryText: String?,
    val descriptionText1: String?,
    val descriptionText2: String?,
    val mainColor: String?,
)
