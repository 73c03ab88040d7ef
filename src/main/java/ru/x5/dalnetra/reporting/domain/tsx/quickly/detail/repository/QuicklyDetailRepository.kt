/*
 * Declares where the quickly detail data comes from: one call loads a page chosen by paging and an
 * optional sort, another loads the following page from a URL.
 */
package ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.repository

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model.QuicklyDetail
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model.QuicklySort

interface QuicklyDetailRepository {
    /**
     * A null sort asks for no particular ordering, so the implementation's default applies.
     */
    suspend fun getQuicklyDetail(paging: PagingParams, sort: QuicklySort?): Result<QuicklyDetail>
    suspend fun getNext(nextUrl: String): Result<QuicklyDetail>
}
