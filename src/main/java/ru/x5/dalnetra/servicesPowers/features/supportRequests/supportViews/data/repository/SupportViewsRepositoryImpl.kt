/*
 * Loads support requests page by page from SupportViewsApi through a PagePager and exposes the
 * accumulated list as a flow of PagingState. Reading dataFlow builds the pager and stores it.
 * fetchSupportRequests appends the next page and refresh restarts paging; both pass the filter and
 * query wrapped in SupportRequestProperties. Each fetched page is mapped from response content to
 * SupportRequest and added to a list held by the repository, which is cleared on refresh. dataFlow
 * must be read before either call, because the pager starts unset.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.base.page.PagePager
import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.api.SupportViewsApi
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.SupportRequestParameters
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.SupportRequestRelation
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.SupportRequestPagedResponse.SupportRequestResponseContent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.mappers.SupportRequestFilterByStatusMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.mappers.SupportRequestRelationMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.mappers.SupportRequestResponseContentMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.mappers.SupportRequestSortMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequest
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestFilter
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.repository.SupportViewsRepository
import kotlin.properties.Delegates

internal class SupportViewsRepositoryImpl(
    private val supportViewsApi: SupportViewsApi,
) : SupportViewsRepository {

    /**
     * Set only by the dataFlow getter. Delegates.notNull makes fetchSupportRequests or refresh
     * throw IllegalStateException if either is called before dataFlow has been read.
     */
    private var supportRequestPager: PagePager<
            SupportRequestResponseContent,
            SupportRequest,
            SupportRequest,
            SupportRequestProperties
            > by Delegates.notNull()

    /**
     * All items loaded since the last refresh, in page order. processOutput rebuilds it and
     * getResult returns it, so each emitted state carries the whole list instead of only the
     * latest page. For example, with 20 items held, an appended page of 20 gives 40, while a
     * refreshed page of 20 leaves 20.
     */
    private var supportRequestList = emptyList<SupportRequest>()

    /**
     * Each request always uses the INITIATOR relation and DEFAULT_SORT, and sends the page number
     * as page. Null properties leave the query, status and date filters null.
     */
    override val dataFlow: Flow<PagingState<SupportRequest>>
        get() {
        // Each read of dataFlow replaces the stored pager with a new one. Later append and refresh
        // calls go to the pager whose flow was returned last.
        supportRequestPager = PagePager(
            fetchPage = { pageSize: Int, page: Int, _: Boolean, props: SupportRequestProperties? ->
                val response = supportViewsApi.fetchSupportAppeals(
                    SupportRequestParameters(
                        relation = listOf(SupportRequestRelationMapper(SupportRequestRelation.INITIATOR)),
                        page = page,
                        size = pageSize,
                        query = props?.query,
                        status = SupportRequestFilterByStatusMapper(props?.filter?.status),
                        startDate = props?.filter?.dateFilter?.startDate?.toString(),
                        endDate = props?.filter?.dateFilter?.endDate?.toString(),
                        sorting = SupportRequestSortMapper(DEFAULT_SORT)
                    )
                )
                Page(
                    response.pageable.getNext(),
                    response.pageable.getPrev(),
                    response.content
                )
            },

            processInput = { types: List<SupportRequestResponseContent>, _: Boolean ->
                types.map(SupportRequestResponseContentMapper::invoke)
            },

            processOutput = { items: List<SupportRequest>, refresh: Boolean ->
                if (refresh) supportRequestList = emptyList()
                supportRequestList = supportRequestList.plus(items)
            },

            getResult = { _: List<SupportRequest> -> supportRequestList }
        )

        return supportRequestPager.flow
    }

    /**
     * Runs the pager's append on Dispatchers.IO, so the API call inside fetchPage runs off the
     * caller's dispatcher.
     */
    override suspend fun fetchSupportRequests(
        pageSize: Int,
        filter: SupportRequestFilter,
        query: String?
    ) = withContext(Dispatchers.IO) {
        supportRequestPager.append(
            pageSize,
            SupportRequestProperties(filter = filter, query = query)
        )
    }

    /**
     * Unlike fetchSupportRequests, this calls the pager on the caller's context. When the pager
     * reports a refresh, processOutput empties the accumulated list before the new items are
     * added.
     */
    override suspend fun refresh(
        pageSize: Int,
        filter: SupportRequestFilter,
        query: String?
    ) = supportRequestPager.refresh(
        pageSize,
        SupportRequestProperties(filter = filter, query = query)
    )
}
