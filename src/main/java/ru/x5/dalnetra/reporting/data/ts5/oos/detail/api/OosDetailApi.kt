/*
 * Declares the suspend calls behind the OOS detail screens, each keyed by the store's SAP code and
 * most of them paged. Category, ui3 and PLU lists return the same OosCategoryDetailResponse, which
 * OosCategoryDetailMapper turns into the domain model. getOosPluListForTasks returns a separate
 * shape, read by OosPluListMapper. createCheckShelfTask sends a request built by
 * CheckShelfTaskRequestMapper.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.detail.api

import ru.x5.dalnetra.reporting.data.ts5.oos.detail.model.CreateCheckShelfTaskRequest
import ru.x5.dalnetra.reporting.data.ts5.oos.detail.model.OosCategoryDetailResponse
import ru.x5.dalnetra.reporting.data.ts5.oos.detail.model.OosPluListResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface OosDetailApi {

    suspend fun getOosCategoryList(
        sapCode: String,
        paging: PagingParams,
        isWithRemainder: Boolean? = null,
    ): OosCategoryDetailResponse

    /**
     * categoryId is nullable here and in the calls below, so a caller may leave the parent level
     * unset.
     */
    suspend fun getOosUi3List(
        sapCode: String,
        paging: PagingParams,
        categoryId: String?,
        isWithRemainder: Boolean? = null,
    ): OosCategoryDetailResponse

    suspend fun getOosPluList(
        sapCode: String,
        paging: PagingParams,
        categoryId: String?,
        ui3Id: String?,
        isWithRemainder: Boolean? = null,
    ): OosCategoryDetailResponse

    /**
     * Takes lists of ui3 and category ids, so a caller can ask for PLUs from several groups in one
     * request; both default to null.
     */
    suspend fun getOosPluListForTasks(
        sapCode: String,
        paging: PagingParams,
        ui3Ids: List<String>? = null,
        categoryIds: List<String>? = null,
    ): OosPluListResponse

    /**
     * Returns nothing, so a failed task creation reaches the caller only as a thrown exception.
     */
    suspend fun createCheckShelfTask(
        sapCode: String,
        request: CreateCheckShelfTaskRequest,
    )
}
