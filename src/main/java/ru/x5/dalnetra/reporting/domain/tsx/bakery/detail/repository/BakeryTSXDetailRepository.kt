package ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.repository

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model.BakeryTSXDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model.BakeryTSXSort

/**
 * Репозиторий детализации «Пекарня TSX»: фильтр по программе, сортировка, пагинация.
 */
interface BakeryTSXDetailRepository {
    /** Возвращает список программ. */
    suspend fun getProgram(): List<String>

    /** Возвращает страницу детализации с учётом периода, программ и сортировки. */
    suspend fun getDetail(
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        program: List<String>?,
        sort: BakeryTSXSort?
    ): BakeryTSXDetailModel
}
