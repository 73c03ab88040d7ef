package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoHeaderUi

/**
 * Состояние хедера детального экрана «Экспресс-доставка по РТО».
 *
 * - [Loading] — загрузка данных.
 * - [Content] — хедер загружен и доступен.
 * - [Error] — ошибка загрузки данных для хедера.
 */
public sealed interface ExpressDeliveryRtoHeaderState {
    /** Состояние загрузки. */
    public data object Loading : ExpressDeliveryRtoHeaderState

    /**
     * Состояние успешной загрузки хедера.
     *
     * @property data данные хедера
     */
    public data class Content(
        val data: ExpressDeliveryRtoHeaderUi,
    ) : ExpressDeliveryRtoHeaderState

    /** Состояние ошибки при загрузке хедера. */
    public data object Error : ExpressDeliveryRtoHeaderState
}
