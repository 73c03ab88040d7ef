package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoSortUi

/**
 * Состояние фильтров детального компонента «Экспресс-доставка по РТО».
 *
 * @property sort сортировка
 */
public data class ExpressDeliveryRtoFilterState(
    val sort: ExpressDeliveryRtoSortUi? = null,
)
