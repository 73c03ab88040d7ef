package ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.detail

import ru.x5.dalnetra.reporting.domain.model.PagingParams

/**
 * Параметры запроса детализации выручки кластера за день: пагинация и сортировка
 */
data class RtoDailyClusterReqParams(
    val paginationParams: PagingParams,
    val orderParams: List<String>
)
