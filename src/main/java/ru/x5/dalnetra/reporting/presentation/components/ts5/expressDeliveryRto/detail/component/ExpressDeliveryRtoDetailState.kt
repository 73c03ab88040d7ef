package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.TableFilterPeriod

/**
 * Состояние детального компонента «Экспресс-доставка по РТО».
 *
 * @property tableState состояние таблицы
 * @property headerState состояние хедера
 * @property filterState состояние фильтров
 * @property selectedGroup период таблицы
 * @property pullRefreshing флаг pull-to-refresh
 * @property isOrientationUnlocked true — ориентация разблокирована (landscape)
 */
public data class ExpressDeliveryRtoDetailState(
    val tableState: ExpressDeliveryRtoTableState = ExpressDeliveryRtoTableState.Loading,
    val headerState: ExpressDeliveryRtoHeaderState = ExpressDeliveryRtoHeaderState.Loading,
    val filterState: ExpressDeliveryRtoFilterState = ExpressDeliveryRtoFilterState(),
    val selectedGroup: TableFilterPeriod = TableFilterPeriod.CURRENT_WEEK,
    /** Флаг индикатора pull-to-refresh. */
    val pullRefreshing: Boolean = false,
    /** Разрешена ли смена ориентации (landscape). */
    val isOrientationUnlocked: Boolean = false,
) : UiState
