/*
 * Declares a suspending call that loads local inventory detail for one store, filtered by
 * completion flag, paging, optional date bounds and optional ordering.
 */
package ru.x5.dalnetra.reporting.data.tsAll.localInventory.detail.api

import ru.x5.dalnetra.reporting.data.tsAll.localInventory.detail.model.LocalInventoryDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

/**
 * Получение детализации локальных инвентаризаций
 */
interface LocalInventoryDetailApi {

    suspend fun getLocalInventoryDetail(
        sapCode: String,
        isDone: Boolean,
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        ordering: String?,
    ): LocalInventoryDetailResponse
}
