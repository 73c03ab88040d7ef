/*
 * Pairs store rows with their pagination; the list, its elements and the pagination may be null.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.detail

data class RtoDailyClusterDetailDomain(
    val stores: List<RtoDailyClusterDetailStore?>?,
    val pagination: RtoDailyClusterDetailPagination?
)
