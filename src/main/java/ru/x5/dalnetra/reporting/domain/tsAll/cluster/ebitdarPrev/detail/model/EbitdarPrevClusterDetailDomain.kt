/*
 * Pairs a nullable list of nullable store rows with a nullable isLast flag.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.model

data class EbitdarPrevClusterDetailDomain(
    val stores: List<EbitdarPrevClusterDetailStore?>?,
    val isLast: Boolean?
)
