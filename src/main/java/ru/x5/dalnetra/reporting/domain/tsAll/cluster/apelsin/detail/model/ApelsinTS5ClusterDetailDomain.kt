package ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.model

/**
 * Детализация по магазинам для «Апельсин Кластер ТС5».
 */
data class ApelsinTS5ClusterDetailDomain(
    val stores: List<ApelsinTS5ClusterDetailStore?>?,
    val isLast: Boolean?,
)
