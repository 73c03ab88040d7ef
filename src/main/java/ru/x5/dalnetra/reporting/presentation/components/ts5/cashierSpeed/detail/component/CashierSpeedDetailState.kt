package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedDetailSortUI

/**
 * UI-стейт экрана детализации скорости касс.
 *
 *  - [headerState] — состояние шапки.
 *  - [tableState] — состояние таблицы.
 *  - [periodState] — состояние периодов.
 *  - [selectedPeriod] — выбранный период, по умолчанию «Все».
 */
data class CashierSpeedDetailState(
    val headerState: CashierSpeedHeaderState = CashierSpeedHeaderState.Loading,
    val tableState: CashierSpeedTableState = CashierSpeedTableState.Loading,
    val periodState: CashierSpeedPeriodState = CashierSpeedPeriodState.Loading,
    val selectedPeriod: String? = "\u0412\u0441\u0435",
    val sort: CashierSpeedDetailSortUI? = null,
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false
) : UiState
