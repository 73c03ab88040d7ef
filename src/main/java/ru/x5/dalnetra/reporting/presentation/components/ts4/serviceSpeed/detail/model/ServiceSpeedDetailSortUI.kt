package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

/**
 * Состояние объекта сортировки таблицы.
 */
data class ServiceSpeedDetailSortUI(
    val field: ServiceSpeedDetailSortFieldUI = ServiceSpeedDetailSortFieldUI.CASHIER,
    val direction: UISortOrder = UISortOrder.DEFAULT,
)
