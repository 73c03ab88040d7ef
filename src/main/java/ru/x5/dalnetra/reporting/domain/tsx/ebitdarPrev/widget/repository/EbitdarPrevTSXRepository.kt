package ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.widget.model.EbitdarPrevTSXModel

/**
 * The returned model is never null, though any of its fields may be.
 */
interface EbitdarPrevTSXRepository {

    /**
     * Получение данных для заполнения блока отчета
     */
    suspend fun getWidget(): EbitdarPrevTSXModel
}
