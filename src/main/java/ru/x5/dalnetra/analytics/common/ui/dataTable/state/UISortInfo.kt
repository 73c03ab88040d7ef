package ru.x5.dalnetra.analytics.common.ui.dataTable.state

import ru.x5.dalnetra.analytics.common.ui.dataTable.model.UISortOrder

/**

Модель, содержащая информацию о сортировке, используемую в UI. Используется для передачи
информации о том, какая колонка и в каком порядке применена к таблице.

 * Используется для хранения состояния сортировки в UI.
 * @property sortColumn Колонка, по которой выполнена сортировка.
 * @property direction Направление сортировки.
 */
data class UISortInfo(
    val sortColumn: UIDetailTableColumn,
    val direction: UISortOrder
) {
}
