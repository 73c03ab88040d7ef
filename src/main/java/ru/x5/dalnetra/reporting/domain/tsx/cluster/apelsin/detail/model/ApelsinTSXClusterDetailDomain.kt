package ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.model

/** Страница детализации магазинов кластера */
data class ApelsinTSXClusterDetailDomain(
    val stores: List<ApelsinTSXClusterDetailStore?>?, //Список магазинов
    val isLast: Boolean?, //Признак последней страницы
)
