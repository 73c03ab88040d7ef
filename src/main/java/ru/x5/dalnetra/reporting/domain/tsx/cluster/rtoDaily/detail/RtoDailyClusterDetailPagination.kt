/*
 * Paging values returned with a detail result; all six fields are non-null, unlike the domain
 * fields.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.detail

data class RtoDailyClusterDetailPagination(
    val page: Int,
    val pageSize: Int,
    val count: Int,
    val total: Int,
    val isFirst: Boolean,
    val isLast: Boolean
)
