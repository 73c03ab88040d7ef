package ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/**
 * Сортировка данных для [MeatLoadParams]
 * */
data class MeatSort(val field: MeatOrderField, val direction: SortDirection)
