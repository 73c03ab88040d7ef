package ru.x5.una.kmp.pagination.page

import ru.x5.una.kmp.pagination.base.DataPagerWithProperties
import ru.x5.una.kmp.pagination.base.PagingEvent
import ru.x5.una.kmp.pagination.base.PagingLoadState
import ru.x5.una.kmp.pagination.page.model.PagedResponse

/**
 * Page numbering starts at zero.
 */
private const val ZERO_FIRST_PAGE = 0

/**
 * Page-based implementation of [DataPagerWithProperties] for paginated loading.
 *
 * This pager uses numeric page keys for pagination and supports custom properties.
 *
 * @param Input Raw data type from API
 * @param Output Data type after transformation
 * @param Result Type of results emitted to UI
 * @property fetchPage Function to fetch a page of data
 * @property processInput Function to transform and filter data
 * @property processOutput Function to update local state
 * @property getResult Function to convert Output to UI result
 * @property firstPageNumber Page number used for refresh, and for append/prepend when no page key is known
 */
class PagePager<Input : Any, Output : Any, Result : Any, Props : Any>(
    private val fetchPage: suspend (pageSize: Int, pageNumber: Int, refresh: Boolean, props: Props?) -> PagedResponse<Input>,
    private val processInput: suspend (List<Input>, refresh: Boolean) -> List<Output>,
    private val processOutput: suspend (List<Output>, refresh: Boolean) -> Unit,
    private val getResult: suspend (List<Output>) -> List<Result>,
    private val firstPageNumber: Int = 0,
) : DataPagerWithProperties<Int, Result, Props>() {

    override suspend fun refresh(pageSize: Int, props: Props?) {
        try {
            emitEvent(PagingEvent.Refresh(PagingLoadState.Loading))
            
            // Keys are assigned only after fetchPage returns, so a failed fetch leaves prevPageKey
            // and nextPageKey unchanged.
            val result = fetchPage(pageSize, firstPageNumber, true, props)
            
            // Update keys after successful fetch
            prevPageKey = null // First page has no previous
            nextPageKey = result.next
            
            // Process data through transform chain
            val dtoList = processInput(result.results, true)
            // Local state is updated before getResult builds the emitted list from the same items.
            processOutput(dtoList, true)
            
            // The flags come from the keys just stored. After a refresh the first flag is always
            // false, and the second is true only when the response gave a next page.
            emitEvent(
                PagingEvent.Refresh(
                    PagingLoadState.Success(
                        prevPageKey != null,
                        nextPageKey != null
                    )
                ),
                getResult(dtoList)
            )
        } catch (e: Throwable) {
            emitEvent(
                PagingEvent.Refresh(PagingLoadState.Error(e)),
                getResult(emptyList())
            )
            // The failure is emitted to collectors first, then rethrown so the caller also sees
            // it. The accompanying result is built from an empty list.
            throw e
        }
    }

    override suspend fun append(pageSize: Int, props: Props?) {
        try {
            emitEvent(
                PagingEvent.Append(PagingLoadState.Loading),
                getResult(emptyList())
            )
            
            // With no known next key, the fetch falls back to firstPageNumber. For example, with
            // firstPageNumber = 1 and nextPageKey null, page 1 is requested.
            val key = nextPageKey ?: firstPageNumber
            val result = fetchPage(pageSize, key, false, props)
            
            // Process data through transform chain
            val dtoList = processInput(result.results, false)
            processOutput(dtoList, false)
            
            // The keys are set after processing, so a page that fails is fetched again on retry.
            // The previous key is taken only when append starts from the first page.
            if (nextPageKey == null) prevPageKey = result.previous
            nextPageKey = result.next
            
            emitEvent(
                PagingEvent.Append(
                    PagingLoadState.Success(
                        prevPageKey != null,
                        nextPageKey != null
                    )
                ),
                getResult(dtoList)
            )
        } catch (e: Throwable) {
            emitEvent(
                PagingEvent.Append(PagingLoadState.Error(e)),
                getResult(emptyList())
            )
            throw e
        }
    }

    override suspend fun prepend(pageSize: Int, props: Props?) {
        try {
            emitEvent(
                PagingEvent.Prepend(PagingLoadState.Loading),
                getResult(emptyList())
            )
            
            // A null prevPageKey falls back to firstPageNumber, the same way append does.
            val key = prevPageKey ?: firstPageNumber
            val result = fetchPage(pageSize, key, false, props)
            
            // Update keys after successful fetch
            if (prevPageKey == null) nextPageKey = result.next
            prevPageKey = result.previous
            
            // Process data through transform chain
            val dtoList = processInput(result.results, false)
            processOutput(dtoList, false)
            
            emitEvent(
                PagingEvent.Prepend(
                    PagingLoadState.Success(
                        prevPageKey != null,
                        nextPageKey != null
                    )
                ),
                getResult(dtoList)
            )
        } catch (e: Throwable) {
            emitEvent(
                PagingEvent.Prepend(PagingLoadState.Error(e)),
                getResult(emptyList())
            )
            throw e
        }
    }

    override suspend fun update() {
        // Re-emits the current event without fetching, with a result built from an empty list.
        emitEvent(currentEvent, getResult(emptyList()))
    }
}
