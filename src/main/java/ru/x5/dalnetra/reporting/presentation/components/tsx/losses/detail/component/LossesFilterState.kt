package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.component

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesSortUi

/**
 * Состояние фильтров экрана "Инструмент потерь → Подробно".
 *
 * @property dateFrom Дата начала периода.
 * @property dateTo Дата конца периода.
 * @property sort Выбранное поле и направление сортировки. null — сортировка не применена.
 * @property pageSize Размер страницы.
 */
data class LossesFilterState(
    val dateFrom: LocalDate? = null,
    val dateTo: LocalDate? = null,
    val sort: LossesSortUi? = null,
    val pageSize: Int = DEFAULT_PAGE_SIZE,
)
