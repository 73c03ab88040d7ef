/*
 * Holds store entries for the losses detail; the list, its elements and isLast may each be null.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model

data class LossesTS5ClusterDetailDomain(
    val stores: List<LossesTS5ClusterDetailStore?>?,
    val isLast: Boolean?
)
