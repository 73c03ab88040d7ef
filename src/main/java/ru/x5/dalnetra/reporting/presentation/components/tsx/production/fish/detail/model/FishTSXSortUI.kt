package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

/**
 * Данные текущей сортировки таблицы
 */
data class FishTSXSortUI(
    val field: FishTSXOrderFieldUI = FishTSXOrderFieldUI.DEFAULT,
    val direction: UISortOrder = UISortOrder.DEFAULT,
)
