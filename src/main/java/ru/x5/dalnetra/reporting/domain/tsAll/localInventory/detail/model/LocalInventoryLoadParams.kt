package ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model

/** Параметры загрузки отчёта: постраничная загрузка, даты, сортировка. */
data class LocalInventoryLoadParams(
    val page: Int = 1,
    val isDone: Boolean = false,
    val pageSize: Int? = null,
    val startDt: String? = null,
    val endDt: String? = null,
    val sort: LocalInventorySort? = null,
)
