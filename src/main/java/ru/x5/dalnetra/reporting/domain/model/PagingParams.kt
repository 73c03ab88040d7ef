package ru.x5.dalnetra.reporting.domain.model

/**
 * Данные для запроса пагинации
 */
data class PagingParams(
    val page: Int? = null,
    val size: Int? = null
)
