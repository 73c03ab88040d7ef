package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.NpcDetailTableUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.sorting.UiNpcColumnsSortOrder

/**
 * Состояния таблицы NPC-детализации.
 *
 * Состояние с данными содержит модель таблицы и текущий порядок сортировки
 * колонок.
 */
sealed interface NpcDetailTableState {

    /** Загрузка таблицы */
    object Loading : NpcDetailTableState

    /** Ошибка загрузки таблицы */
    object Error : NpcDetailTableState

    /** Таблица загружена, но строк нет */
    object Empty : NpcDetailTableState

    /** Таблица сформирована */
    data class Content(
        /** Готовая модель таблицы NPC-детализации */
        val model: NpcDetailTableUI,
        /** Порядок сортировки столбцов */
        val columnsSortOrder: UiNpcColumnsSortOrder,
    ) : NpcDetailTableState
}
