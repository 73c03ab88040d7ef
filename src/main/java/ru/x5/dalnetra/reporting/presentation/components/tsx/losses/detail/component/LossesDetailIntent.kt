/*
 * Lists the actions the losses-detail screen accepts as UiIntent objects: data-less load and
 * reload triggers, paging, filter application and sort toggling. SetFilters defaults its dates and
 * sort to null but always needs a pageSize. Its sort is the domain LossesSort, while ToggleSort
 * carries a UI column field.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.component

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesSort
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesOrderFieldUi

/**
 * Интенты экрана "Инструмент потерь → Подробно".
 */
interface LossesDetailIntent : UiIntent {

    /**
     * Первая загрузка экрана.
     */
    data object Init : LossesDetailIntent

    /**
     * Перезапрос данных.
     */
    data object Refresh : LossesDetailIntent

    /**
     * Жест pull-to-refresh.
     */
    data object PullToRefresh : LossesDetailIntent

    /**
     * Подгрузить следующую страницу таблицы.
     */
    data object LoadMore : LossesDetailIntent

    /**
     * Применить параметры фильтрации.
     */
    data class SetFilters(
        val dateFrom: LocalDate? = null,
        val dateTo: LocalDate? = null,
        val sort: LossesSort? = null,
        val pageSize: Int,
    ) : LossesDetailIntent

    /**
     * Переключить сортировку по столбцу.
     */
    data class ToggleSort(val field: LossesOrderFieldUi) : LossesDetailIntent

    /**
     * Carries no data; it only asks to open the period calendar sheet.
     */
    data object OpenCalendarSheetPeriod : LossesDetailIntent
}
