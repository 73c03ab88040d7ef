/*
 * Paging metadata for the daily cluster detail; unlike the enclosing domain, every field here is
 * non-null.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.detail

data class RtoDailyClusterDetailPagination(
    val page: Int,
    val pageSize: Int,
    val total: Int,
    val isLast: Boolean
)
