package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoSort
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoOrderFieldUi

/** Намерения детального компонента «Экспресс-доставка по РТО». */
public sealed interface ExpressDeliveryRtoDetailIntent : UiIntent {
    /** Обновление данных. */
    public data object Refresh : ExpressDeliveryRtoDetailIntent

    /** Обновление по pull-to-refresh. */
    public data object PullToRefresh : ExpressDeliveryRtoDetailIntent

    /** Показать шторку выбора вариантов «Экспресс-доставка по РТО». */
    public data object ShowExpressDeliveryRtoSelection : ExpressDeliveryRtoDetailIntent

    /**
     * Изменить фильтры таблицы.
     *
     * @param sort выбранная сортировка
     */
    public data class SetFilters(val sort: ExpressDeliveryRtoSort? = null) :
        ExpressDeliveryRtoDetailIntent

    /**
     * Переключить сортировку таблицы.
     *
     * @param field поле сортировки
     */
    public data class ToggleSort(val field: ExpressDeliveryRtoOrderFieldUi) :
        ExpressDeliveryRtoDetailIntent
}
