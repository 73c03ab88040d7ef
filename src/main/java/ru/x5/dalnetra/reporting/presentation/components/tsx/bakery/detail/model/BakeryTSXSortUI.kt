package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

/**
 * Текущее состояние сортировки ТСХ хлеб.
 *
 * @property field Поле, по которому применяется сортировка.
 * @property direction Направление сортировки.
 */
data class BakeryTSXSortUI(
    val field: BakeryTSXOrderFieldUI = BakeryTSXOrderFieldUI.DEFAULT,
    val direction: UISortOrder = UISortOrder.DEFAULT,
)
