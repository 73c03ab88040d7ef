/*
 * Fetches out-of-stock detail for the current store and creates shelf-check tasks through
 * OosDetailApi, turning each response into a domain model with a mapper. Each method reads the
 * store's SAP code from CurrentStoreProvider as a string, passes it with the caller's filters to
 * one API call, then maps the result. Any exception from these steps comes back as a failed Result
 * instead of being thrown.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.detail.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.oos.detail.api.OosDetailApi
import ru.x5.dalnetra.reporting.data.ts5.oos.detail.mapper.CheckShelfTaskRequestMapper
import ru.x5.dalnetra.reporting.data.ts5.oos.detail.mapper.OosCategoryDetailMapper
import ru.x5.dalnetra.reporting.data.ts5.oos.detail.mapper.OosPluListMapper
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosCategoryDetail
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosPluListDetail
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.PluItemForTask
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.repository.OosDetailRepository

/**
 * Реализация репозитория для получения детализации OOS
 */
class OosDetailRepositoryImpl(
    private val oosDetailApi: OosDetailApi,
    private val storeProvider: CurrentStoreProvider,
) : OosDetailRepository {

    /**
     * Category-level detail: paging and the optional remainder flag go to the API unchanged, and a
     * null flag is passed on as null.
     */
    override suspend fun getOosCategoryDetail(
        paging: PagingParams,
        isWithRemainder: Boolean?,
    ): Result<OosCategoryDetail> {
        return kotlin.runCatching {
            // The SAP code is read on every call, so a store change between calls applies to the
            // next request.
            val sapCode = storeProvider.getCurrentSapCode().toString()
            val response = oosDetailApi.getOosCategoryList(sapCode, paging, isWithRemainder)
            OosCategoryDetailMapper(response)
        }
    }

    /**
     * The level below category, limited to the given categoryId.
     */
    override suspend fun getOosUi3Detail(
        paging: PagingParams,
        categoryId: String,
        isWithRemainder: Boolean?,
    ): Result<OosCategoryDetail> {
        return kotlin.runCatching {
            val sapCode = storeProvider.getCurrentSapCode().toString()
            val response = oosDetailApi.getOosUi3List(
                sapCode = sapCode,
                paging = paging,
                categoryId = categoryId,
                isWithRemainder = isWithRemainder,
            )
            OosCategoryDetailMapper(response)
        }
    }

    /**
     * Both categoryId and ui3Id may be null and are forwarded as given. The same
     * OosCategoryDetailMapper as the two coarser levels maps the result, so all three return
     * OosCategoryDetail.
     */
    override suspend fun getOosPluDetail(
        paging: PagingParams,
        categoryId: String?,
        ui3Id: String?,
        isWithRemainder: Boolean?,
    ): Result<OosCategoryDetail> {
        return kotlin.runCatching {
            val sapCode = storeProvider.getCurrentSapCode().toString()
            val response = oosDetailApi.getOosPluList(
                sapCode = sapCode,
                paging = paging,
                categoryId = categoryId,
                ui3Id = ui3Id,
                isWithRemainder = isWithRemainder,
            )
            OosCategoryDetailMapper(response)
        }
    }

    /**
     * Takes lists of ids for choosing items for tasks and maps the result with OosPluListMapper
     * instead.
     */
    override suspend fun getOosPluListForTasks(
        paging: PagingParams,
        ui3Ids: List<String>?,
        categoryIds: List<String>?,
    ): Result<OosPluListDetail> {
        return kotlin.runCatching {
            val sapCode = storeProvider.getCurrentSapCode().toString()
            val response = oosDetailApi.getOosPluListForTasks(
                sapCode = sapCode,
                paging = paging,
                ui3Ids = ui3Ids,
                categoryIds = categoryIds,
            )
            OosPluListMapper(response)
        }
    }

    override suspend fun createCheckShelfTask(
        pluItems: List<PluItemForTask>,
    ): Result<Unit> {
        return kotlin.runCatching {
            val sapCode = storeProvider.getCurrentSapCode().toString()
            // The request is built before the API call, so a mapping exception fails the Result
            // without any network call.
            val request = CheckShelfTaskRequestMapper(pluItems)
            oosDetailApi.createCheckShelfTask(sapCode, request)
        }
    }
}
