package ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.model

/**
 * Параметры загрузки данных
 * */
data class MeatLoadParams(
    val page: Int = 1,
    val isDone: Boolean = false,
    val pageSize: Int? = null,
    val startDt: String? = null,
    val endDt: String? = null,
    val sort: MeatSort? = null
)
