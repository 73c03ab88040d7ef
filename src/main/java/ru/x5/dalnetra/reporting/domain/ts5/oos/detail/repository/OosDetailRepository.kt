/*
 * Declares suspendable access to out-of-stock detail: paged breakdowns by category, by UI3 within
 * one category and by PLU, plus a paged PLU list filtered by UI3 or category ids, and creation of
 * a shelf-check task from PluItemForTask entries. Each call wraps its outcome in Result.
 */
package ru.x5.dalnetra.reporting.domain.ts5.oos.detail.repository

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosCategoryDetail
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosPluListDetail
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.PluItemForTask

interface OosDetailRepository {

    suspend fun getOosCategoryDetail(
        paging: PagingParams,
        isWithRemainder: Boolean? = null
    ): Result<OosCategoryDetail>

    suspend fun getOosUi3Detail(
        paging: PagingParams,
        categoryId: String,
        isWithRemainder: Boolean? = null
    ): Result<OosCategoryDetail>

    /**
     * Both filters default to null, so a call may pass neither, one or both.
     */
    suspend fun getOosPluDetail(
        paging: PagingParams,
        categoryId: String? = null,
        ui3Id: String? = null,
        isWithRemainder: Boolean? = null
    ): Result<OosCategoryDetail>

    suspend fun getOosPluListForTasks(
        paging: PagingParams,
        ui3Ids: List<String>? = null,
        categoryIds: List<String>? = null
    ): Result<OosPluListDetail>

    /**
     * Returns Result of Unit, so callers learn only success or failure, with no data about the
     * created task.
     */
    suspend fun createCheckShelfTask(pluItems: List<PluItemForTask>): Result<Unit>
}
