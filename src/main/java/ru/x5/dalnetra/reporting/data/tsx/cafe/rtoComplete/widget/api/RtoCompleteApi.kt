package ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.widget.api

import ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.widget.model.RtoCompleteResponse

/**
 * API для загрузки виджета полноты ТСХ/Кофейня.
 */
interface RtoCompleteApi {
    /**
     * Загрузка данных полноты для магазина.
     *
     * @param sapCode SAP-код магазина.
     */
    suspend fun getRtoCompleteResponse(sapCode: String): RtoCompleteResponse
}
