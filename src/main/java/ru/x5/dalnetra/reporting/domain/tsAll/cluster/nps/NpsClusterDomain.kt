/*
 * Holds one widget's display data; every field is nullable, so consumers must handle absent
 * values.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.nps

data class NpsClusterDomain(
    val hasDetail: Boolean?,
    val period: String?,
    val primaryText: String?,
    val mainColor: String?,
    val min: Double?,
    val max: Double?,
    val value: Double?,
)
