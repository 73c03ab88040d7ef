package ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.model

import ru.x5.dalnetra.reporting.domain.model.PagingParams

/**
 * Пейджинг
 * Поля для сортировки
 */
data class ApelsinTSXClusterParams(
    val paginationParams: PagingParams, val orderParams : List<String>,
)
