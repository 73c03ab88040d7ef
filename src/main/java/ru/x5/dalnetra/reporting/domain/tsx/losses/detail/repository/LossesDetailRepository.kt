/*
 * Contract for fetching losses detail pages, either by paging and filters or by a next URL.
 */
package ru.x5.dalnetra.reporting.domain.tsx.losses.detail.repository

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesSort

interface LossesDetailRepository {
    /**
     * Every argument has a default, so a call with none asks for default paging with no date range
     * and no sort.
     */
    suspend fun getCategoriesPage(
        paging: PagingParams = PagingParams(),
        dateFrom: LocalDate? = null,
        dateTo: LocalDate? = null,
        sort: LossesSort? = null,
    ): Result<LossesDetailModel>

    suspend fun getNext(nextUrl: String): Result<LossesDetailModel>
}
