/*
 * Declares the source of paged support requests: both suspend calls take a page size, filter and
 * optional query and return nothing, so the interface exposes data only through dataFlow.
 */
package ru.x5.una.features.supportrequestsview.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.pagination.base.PagingState
import ru.x5.una.features.supportrequestsview.domain.model.SupportRequest
import ru.x5.una.features.supportrequestsview.domain.model.SupportRequestFilter

interface SupportRequestsRepository {

    suspend fun fetchSupportRequests(
        pageSize: Int,
        filter: SupportRequestFilter,
        query: String? = null
    )
    suspend fun refresh(
        pageSize: Int,
        filter: SupportRequestFilter,
        query: String? = null
    )
    val dataFlow: Flow<PagingState<SupportRequest>>
}
