/*
 * Loads numbered pages through fetchPage, passes each page's results through processInput and then
 * processOutput, and then emits the full list from getResult together with a paging event. The
 * inherited nextPageKey and prevPageKey mark where append and prepend continue, and refresh
 * restarts from firstPageNumber. Each load first emits Loading, then emits Success with flags
 * taken from the keys, or Error if any step throws. After an Error the exception is rethrown to
 * the caller.
 */
package ru.x5.mrm.pagination.page

import ru.x5.mrm.pagination.base.DataPagerWithProperties
import ru.x5.mrm.pagination.base.PagingEvent
import ru.x5.mrm.pagination.base.PagingLoadState
import ru.x5.mrm.pagination.page.model.PagedResponse

private const val ZERO_FIRST_PAGE = 0

/**
 * PagePager is page-based implementation
 */
class PagePager<Input, Output, Result, Props : Any>(
    private val fetchPage: suspend (limit: Int, currentKey: Int?, refresh: Boolean, params: Props?) -> PagedResponse<Input>,
    private val processInput: suspend (results: List<Input>, refresh: Boolean) -> List<Output>,
    private val processOutput: suspend (results: List<Output>, refresh: Boolean) -> Unit,
    private val getResult: suspend () -> List<Result>,
    private val firstPageNumber: Int = 0,
) : DataPagerWithProperties<Int, Result, Props>() {

    /**
     * Passes refresh = true to all three callbacks, so they can replace stored data instead of
     * adding to it. Only nextPageKey is read from the response.
     */
    override suspend fun refresh(pageSize: Int, props: Props?) {
        runCatching {
            emitEvent(PagingEvent.Refresh(PagingLoadState.Loading))

            // Always fetches firstPageNumber, whatever keys earlier calls left behind.
            val response =
                fetchPage(pageSize, firstPageNumber, true, props)

            // Refresh ignores response.previous, so its Success always reports hasPreviousPage as false.
            prevPageKey = null
            nextPageKey = response.next

            val output = processInput(
                response.results,
                true
            )
            processOutput(output, true)

            // hasNextPage comes only from response.next. A first page with next = null reports no
            // further pages, so append has nothing to continue from.
            emitEvent(
                PagingEvent.Refresh(
                    PagingLoadState.Success(
                        hasPreviousPage = prevPageKey != null,
                        hasNextPage = nextPageKey != null
                    )
                ),
                items = getResult(),
            )
        }.onFailure { error ->
            emitEvent(
                PagingEvent.Refresh(PagingLoadState.Error(error)),
                items = getResult(),
            )
            // Rethrows after the Error event, so the caller still sees the failure while observers
            // receive the items that getResult currently holds.
            throw error
        }
    }

    override suspend fun append(pageSize: Int, props: Props?) {
        runCatching {
            emitEvent(
                PagingEvent.Append(PagingLoadState.Loading),
                items = getResult(),
            )

            // If nextPageKey is null, as on a new pager, this loads firstPageNumber. With the
            // default of 0, that means page 0.
            val response =
                fetchPage(pageSize, nextPageKey ?: firstPageNumber, false, props)

            val output = processInput(
                response.results,
                false
            )
            processOutput(output, false)

            // The keys are set after processing, so a page that fails is fetched again on retry.
            // The previous key is taken only when append starts from the first page.
            if (nextPageKey == null) prevPageKey = response.previous
            nextPageKey = response.next

            emitEvent(
                PagingEvent.Append(
                    PagingLoadState.Success(
                        hasPreviousPage = prevPageKey != null,
                        hasNextPage = nextPageKey != null
                    )
                ),
                items = getResult()
            )
        }.onFailure { error ->
            emitEvent(
                PagingEvent.Append(PagingLoadState.Error(error)),
                items = getResult(),
            )
            throw error
        }
    }

    override suspend fun prepend(pageSize: Int, props: Props?) {
        // The loading state is reported as a prepend event
        runCatching {
            emitEvent(
                pagingEvent = PagingEvent.Prepend(PagingLoadState.Loading),
                items = getResult(),
            )
            // Falls back to firstPageNumber when no previous key is stored.
            val response =
                fetchPage(pageSize, prevPageKey ?: firstPageNumber, false, props)
            // With no previous key, the page loaded here counts as the starting page. Its next
            // value is kept so that a later append continues after it.
            if (prevPageKey == null) nextPageKey = response.next
            prevPageKey = response.previous
            val output = processInput(
                response.results,
                false
            )
            processOutput(output, false)
            emitEvent(
                PagingEvent.Prepend(
                    loadState = PagingLoadState.Success(
                        hasPreviousPage = prevPageKey != null,
                        hasNextPage = nextPageKey != null
                    )
                ),
                items = getResult()
            )
        }.onFailure { error ->
            emitEvent(
                PagingEvent.Prepend(PagingLoadState.Error(error)),
                items = getResult(),
            )
            throw error
        }
    }

    /**
     * Fetches nothing. It re-emits the current event with a fresh getResult(), so observers see
     * changes to the stored items made outside a load.
     */
    override suspend fun update() {
        val status = currentEvent
        emitEvent(
            pagingEvent = status,
            items = getResult()
        )
    }

}
