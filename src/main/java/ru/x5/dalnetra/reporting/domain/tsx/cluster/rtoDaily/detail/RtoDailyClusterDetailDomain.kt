/*
 * Pairs a list of stores with paging info; the list, its entries and pagination may each be null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.detail

data class RtoDailyClusterDetailDomain(
    val stores: List<RtoDailyClusterDetailStore?>?,
    val pagination: RtoDailyClusterDetailPagination?
)
