/*
 * Sets out how support requests are loaded page by page. Both loading calls return nothing, so
 * callers get results only by collecting dataFlow as PagingState.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequest
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestFilter

interface SupportViewsRepository {
    suspend fun fetchSupportRequests(
        pageSize: Int,
        filter: SupportRequestFilter,
        query: String? = null
    )

    val dataFlow: Flow<PagingState<SupportRequest>>

    /**
     * Takes the same arguments as fetchSupportRequests, and the query may be omitted.
     */
    suspend fun refresh(
        pageSize: Int,
        filter: SupportRequestFilter,
        query: String? = null
    )
}
