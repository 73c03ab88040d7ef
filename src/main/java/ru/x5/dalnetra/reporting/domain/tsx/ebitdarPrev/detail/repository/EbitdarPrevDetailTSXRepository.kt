package ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.repository

import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.model.EbitdarPrevDetailTSXModel
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.model.EbitdarPrevPeriodsTSXModel

/**
 * Both calls suspend. Dates are plain strings, so this layer checks no format and no order of
 * dateFrom and dateTo.
 */
interface EbitdarPrevDetailTSXRepository {

    /**
     * Получение периодов
     */
    suspend fun getPeriods(): EbitdarPrevPeriodsTSXModel

    /**
     * Получение детальной статистики
     *
     * @param dateFrom дата начала отчетного периода за который надо получить статистику
     * @param dateTo дата конца отчетного периода за который надо получить статистику
     */
    suspend fun getDetail(dateFrom: String?, dateTo: String?): List<EbitdarPrevDetailTSXModel>
}
