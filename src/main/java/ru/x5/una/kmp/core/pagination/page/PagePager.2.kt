/*
 * Loads page-numbered data through fetchPage, converts each page with processInput and passes the
 * result to processOutput, then reports the outcome through emitEvent together with the list from
 * getResult. refresh, append and prepend share prevPageKey and nextPageKey. Each direction reads
 * its own key and falls back to firstPageNumber when that key is null. hasPrev and hasNext in
 * every Success event come only from whether those keys are non-null. A failure emits an Error
 * event with the current result and is rethrown to the caller.
 */
package ru.x5.una.kmp.core.pagination.page

import ru.x5.una.kmp.core.pagination.base.DataPagerWithProperties
import ru.x5.una.kmp.core.pagination.base.PagingEvent
import ru.x5.una.kmp.core.pagination.base.PagingLoadState
import ru.x5.una.kmp.core.pagination.model.Page

/**
 * A [PagePager] loads [Output] items by pages.
 *
 * @param fetchPage Returns one [Page] of [Input] items
 * @param processInput Converts [Input] items to [Output] ones
 */
class PagePager<Input, Output, Result, Props>(
    private val fetchPage: suspend (pageSize: Int, pageNumber: Int, isInitial: Boolean, props: Props) -> Page<Int, Input>,
    private val processInput: suspend (items: List<Input>, isInitial: Boolean) -> List<Output>,
    private val processOutput: suspend (items: List<Output>, isInitial: Boolean) -> Unit,
    private val getResult: suspend () -> List<Result>,
    private val firstPageNumber: Int = 0
) : DataPagerWithProperties<Int, Result, Props>() {

    override suspend fun refresh(pageSize: Int, props: Props) {
        try {
            emitEvent(PagingEvent.Refresh(PagingLoadState.Loading))

            // Refresh always starts from firstPageNumber
            val newPage = fetchPage.invoke(pageSize, firstPageNumber, true, props)
            // Refresh drops any earlier prepend position, so the Success event after a refresh
            // always reports hasPrev as false.
            prevPageKey = null
            nextPageKey = newPage.next
            processOutput(processInput(newPage.items, true), true)

            emitEvent(
                PagingEvent.Refresh(
                    PagingLoadState.Success(
                        hasPrev = prevPageKey != null,
                        hasNext = nextPageKey != null
                    )
                ), getResult()
            )
        } catch (e: Throwable) {
            emitEvent(PagingEvent.Refresh(PagingLoadState.Error(e)), getResult())
            // If fetchPage throws, neither key has been touched yet, so a retry requests the same
            // page number.
            throw e
        }
    }

    override suspend fun append(pageSize: Int, props: Props) {
        try {
            emitEvent(PagingEvent.Append(PagingLoadState.Loading), getResult())

            // With firstPageNumber 0 and no next key, append fetches page 0. If that page reports
            // next = 1, the following append fetches page 1. Once a page reports no next page,
            // nextPageKey is null again and a further append fetches firstPageNumber.
            val key = nextPageKey ?: firstPageNumber
            val newPage = fetchPage.invoke(pageSize, key, false, props)
            processOutput(processInput(newPage.items, false), false)
            // The keys are set after processing, so a page that fails is fetched again on retry.
            // The previous key is taken only when append starts from the first page.
            if (nextPageKey == null) prevPageKey = newPage.previous
            nextPageKey = newPage.next

            emitEvent(
                PagingEvent.Append(
                    PagingLoadState.Success(
                    hasPrev = prevPageKey != null,
                    hasNext = nextPageKey != null
                )
                ), getResult()
            )
        } catch (e: Throwable) {
            emitEvent(PagingEvent.Append(PagingLoadState.Error(e)), getResult())
            throw e
        }
    }

    override suspend fun prepend(pageSize: Int, props: Props) {
        try {
            emitEvent(PagingEvent.Prepend(PagingLoadState.Loading), getResult())

            // With prevPageKey 3, page 3 is fetched, and that page's previous value becomes the
            // key for the following prepend.
            val key = prevPageKey ?: firstPageNumber
            val newPage = fetchPage.invoke(pageSize, key, false, props)
            // The next key is taken only when prepend starts from the first page.
            if (prevPageKey == null) nextPageKey = newPage.next
            prevPageKey = newPage.previous
            processOutput(processInput(newPage.items, false), false)

            emitEvent(
                PagingEvent.Prepend(
                    PagingLoadState.Success(
                    hasPrev = prevPageKey != null,
                    hasNext = nextPageKey != null
                )
                ), getResult()
            )
        } catch (e: Throwable) {
            emitEvent(PagingEvent.Prepend(PagingLoadState.Error(e)), getResult())
            throw e
        }
    }

    override suspend fun update() {
        // Re-emits the current event with a freshly read result, without fetching or changing
        // either key.
        emitEvent(getCurrentEvent(), getResult())
    }
}
