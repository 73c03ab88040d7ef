package ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/** Сортировка: поле и направление. */
data class BakeryTSXSort(
    val field: BakeryTSXOrderField,
    val direction: SortDirection
)
