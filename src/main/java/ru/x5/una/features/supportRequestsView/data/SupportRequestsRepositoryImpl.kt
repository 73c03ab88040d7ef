/*
 * Loads support requests page by page from the API and exposes them as a flow of paging states.
 * Reading dataFlow builds a new PagePager. Its fetchPage turns the stored filter and query into
 * request parameters, processInput maps response content to domain items, and processOutput grows
 * one shared list that getResult returns. dataFlow must be read before fetchSupportRequests or
 * refresh, because both call the pager that only that getter assigns.
 */
package ru.x5.una.features.supportrequestsview.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.pagination.base.PagingState
import ru.x5.mrm.pagination.page.PagePager
import ru.x5.una.features.supportrequestsview.data.datasource.SupportRequestViewApi
import ru.x5.una.features.supportrequestsview.data.model.SupportRequestPagedResponse
import ru.x5.una.features.supportrequestsview.data.model.SupportRequestRelation
import ru.x5.una.features.supportrequestsview.data.model.SupportRequestRequestParameters
import ru.x5.una.features.supportrequestsview.data.model.mappers.SupportRequestFilterByStatusMapper
import ru.x5.una.features.supportrequestsview.data.model.mappers.SupportRequestRelationMapper
import ru.x5.una.features.supportrequestsview.data.model.mappers.SupportRequestResponseContentMapper
import ru.x5.una.features.supportrequestsview.data.model.mappers.SupportRequestSortMapper
import ru.x5.una.features.supportrequestsview.domain.model.SupportRequest
import ru.x5.una.features.supportrequestsview.domain.model.SupportRequestFilter
import ru.x5.una.features.supportrequestsview.domain.repository.SupportRequestsRepository
import kotlin.properties.Delegates

internal class SupportRequestsRepositoryImpl(
    private val supportRequestViewApi: SupportRequestViewApi,
) : SupportRequestsRepository {
    /**
     * Assigned only in the dataFlow getter, and each later read of dataFlow replaces it;
     * Delegates.notNull makes any use before the first read throw IllegalStateException.
     */
    private var supportRequestPager: PagePager<
        SupportRequestPagedResponse.SupportRequestResponseContent,
        SupportRequest,
        SupportRequest,
        SupportRequestProperties
        >
            by Delegates.notNull()
    /**
     * Pages gathered since the last refresh; it is replaced with a new list on each change, not
     * mutated.
     */
    private var supportRequestList: List<SupportRequest> = listOf()

    override suspend fun fetchSupportRequests(
        pageSize: Int,
        filter: SupportRequestFilter,
        query: String?,
    ) {
        // Appends the next page on the IO dispatcher, wrapping filter and query so fetchPage
        // receives them as properties.
        withContext(Dispatchers.IO) {
            supportRequestPager.append(pageSize, SupportRequestProperties(filter, query))
        }
    }

    override suspend fun refresh(
        pageSize: Int,
        filter: SupportRequestFilter,
        query: String?,
    ) {
        // Runs on the caller's dispatcher rather than switching to IO.
        supportRequestPager.refresh(pageSize, SupportRequestProperties(filter, query))
    }

    override val dataFlow: Flow<PagingState<SupportRequest>>
        get() {
            // Every fetch asks for relation INITIATOR with DEFAULT_SORT; when properties is null,
            // the query, both dates and the status mapper's input are null.
            supportRequestPager =
                PagePager(
                    fetchPage = { pageSize, pageNumber, _, properties ->
                        val relation: SupportRequestRelation = SupportRequestRelation.INITIATOR
                        val relationTextList =
                            listOf(SupportRequestRelationMapper(relation))
                        val sort = DEFAULT_SORT
                        val sorting: String = SupportRequestSortMapper(sort)
                        val pagedSupportRequestResponse =
                            supportRequestViewApi.fetchSupportAppeals(
                                SupportRequestRequestParameters(
                                    relation = relationTextList,
                                    page = pageNumber,
                                    size = pageSize,
                                    query = properties?.query,
                                    status = SupportRequestFilterByStatusMapper(properties?.filter?.status),
                                    startDate = properties?.filter?.dateFilter?.startDate?.toString(),
                                    endDate = properties?.filter?.dateFilter?.endDate?.toString(),
                                    sorting = sorting,
                                ),
                            )
                        pagedSupportRequestResponse
                    },
                    processInput = { content, _ ->
                        content.map(SupportRequestResponseContentMapper)
                    },
                    processOutput = { newList, isRefresh ->
                        if (isRefresh) {
                            // A refresh empties the list first, so with 20 items held and 20 new
                            // ones the result is 20, whereas an append gives 40.
                            supportRequestList = listOf()
                        }

                        supportRequestList = supportRequestList + newList
                    },
                    getResult = { supportRequestList },
                )

            // Returns the flow of the pager built just above, which fetchSupportRequests and
            // refresh then drive.
            return supportRequestPager.flow
        }
}
