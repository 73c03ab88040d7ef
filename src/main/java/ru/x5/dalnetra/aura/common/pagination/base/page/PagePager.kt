/*
 * Drives page-index pagination. Each load fetches a page through the injected callbacks, passes
 * its items through processInput and then processOutput, and emits a Loading event followed by
 * Success with items from getResult. Refresh restarts at firstPageNumber and clears the previous
 * key. Append and prepend continue from the stored next and previous keys, and fall back to
 * firstPageNumber when that key is null. The keys live in the base class and are shared by all
 * loads, so append and prepend depend on what earlier loads stored. A load failure is emitted as
 * Error with items built from an empty list, then rethrown.
 */
package ru.x5.dalnetra.aura.common.pagination.base.page

import ru.x5.dalnetra.aura.common.pagination.base.DataPagerWithProperties
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page

private const val ZERO_FIRST_PAGE = 0

/**
 * The first flag given to fetchPage is true only on refresh, and processInput and processOutput
 * receive refresh = true only from refresh.
 */
internal class PagePager<I, O, R, P>(
    private val fetchPage: suspend (pageSize: Int, pageIndex: Int, first: Boolean, params: P) -> Page<Int?, I>,
    private val processInput: suspend (items: List<I>, refresh: Boolean) -> List<O>,
    private val processOutput: suspend (items: List<O>, refresh: Boolean) -> Unit,
    private val getResult: suspend (items: List<O>) -> List<R>,
    private val firstPageNumber: Int = 0
) : DataPagerWithProperties<Int, R, P>() {

    override suspend fun refresh(pageSize: Int, properties: P) {
        runCatching {
            emitEvent(PagingEvent.Refresh(PagingLoadState.Loading))
            val page = fetchPage(pageSize, firstPageNumber, true, properties)
            prevPageKey = null // first and refresh - there is no previous page
            nextPageKey = page.next
            val processedInput = processInput(page.items, true)
            processOutput(processedInput, true)
            emitEvent(
                pagingEvent = PagingEvent.Refresh(
                    loadState = PagingLoadState.Success(
                        hasPreviousPage = prevPageKey != null,
                        hasNextPage = nextPageKey != null
                    )
                ),
                items = getResult(processedInput)
            )
        }.onFailure { error ->
            emitEvent(pagingEvent = PagingEvent.Refresh(loadState = PagingLoadState.Error(error)), items = getResult(listOf()))
            // Rethrowing after the Error event means the caller also sees the failure, so it must
            // catch it itself.
            throw error
        }
    }

    override suspend fun append(pageSize: Int, properties: P) {
        runCatching {
            // Unlike refresh, the Loading event here also carries items built from an empty list.
            emitEvent(pagingEvent = PagingEvent.Append(loadState = PagingLoadState.Loading), items = getResult(listOf()))
            // Example with firstPageNumber 0: a stored next key of 3 fetches page 3, while a null
            // next key fetches page 0.
            val page = fetchPage(pageSize, nextPageKey ?: firstPageNumber, false, properties)
            val processedInput = processInput(page.items, false)
            processOutput(processedInput, false)
            // The keys are set after processing, so a page that fails is fetched again on retry.
            // The previous key is taken only when append starts from the first page.
            if (nextPageKey == null) prevPageKey = page.previous
            nextPageKey = page.next
            emitEvent(
                pagingEvent = PagingEvent.Append(
                    loadState = PagingLoadState.Success(
                        hasPreviousPage = prevPageKey != null,
                        hasNextPage = nextPageKey != null
                    )
                ),
                items = getResult(processedInput)
            )
        }.onFailure { error ->
            emitEvent(pagingEvent = PagingEvent.Append(loadState = PagingLoadState.Error(error)), items = getResult(listOf()))
            throw error
        }
    }

    override suspend fun prepend(pageSize: Int, properties: P) {
        runCatching {
            emitEvent(pagingEvent = PagingEvent.Prepend(loadState = PagingLoadState.Loading), items = getResult(listOf()))
            val page = fetchPage(pageSize, prevPageKey ?: firstPageNumber, false, properties)
            // This mirrors append: the next key is taken only when prepend starts without a
            // previous key. Here the keys are stored before processing, so a failure in
            // processInput or processOutput leaves them already moved to the fetched page.
            if (prevPageKey == null) nextPageKey = page.next
            prevPageKey = page.previous
            val processedInput = processInput(page.items, false)
            processOutput(processedInput, false)
            emitEvent(
                pagingEvent = PagingEvent.Prepend(
                    loadState = PagingLoadState.Success(
                        hasPreviousPage = prevPageKey != null,
                        hasNextPage = nextPageKey != null
                    )
                ),
                items = getResult(processedInput)
            )
        }.onFailure { error ->
            emitEvent(pagingEvent = PagingEvent.Prepend(loadState = PagingLoadState.Error(error)), items = getResult(listOf()))
            throw error
        }
    }

    /**
     * Re-emits the current event with items built from an empty list, without fetching or touching
     * the keys.
     */
    override suspend fun update() {
        emitEvent(pagingEvent = currentEvent, items = getResult(listOf()))
    }

    /**
     * Emits a Refresh Loading and then a Success for the given items without fetching. The
     * has-page flags come from the keys left by the last load.
     */
    suspend fun updateWithCurrentData(currentData: List<O>) {
        emitEvent(PagingEvent.Refresh(loadState = PagingLoadState.Loading))
        emitEvent(
            pagingEvent = PagingEvent.Refresh(
                loadState = PagingLoadState.Success(
                    hasPreviousPage = prevPageKey != null,
                    hasNextPage = nextPageKey != null
                )
            ),
            items = getResult(currentData)
        )
    }
}
