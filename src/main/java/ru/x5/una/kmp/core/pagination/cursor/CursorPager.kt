/*
 * Loads cursor-keyed pages and reports each load through paging events. A fetched page's items go
 * through processInput, then processOutput, and getResult reads back the list that is emitted.
 * Refresh starts from a null cursor, append continues from the stored next key, and both overwrite
 * the previous and next keys with the fetched page's keys. Prepend is not available.
 */
package ru.x5.una.kmp.core.pagination.cursor

import ru.x5.una.kmp.core.pagination.base.DataPagerWithProperties
import ru.x5.una.kmp.core.pagination.base.PagingEvent
import ru.x5.una.kmp.core.pagination.base.PagingLoadState
import ru.x5.una.kmp.core.pagination.model.Page

class CursorPager<Input, Output, Result, Props>(
    private val fetchPage: suspend (targetPosition: Int, cursor: String?, refresh: Boolean, props: Props?) -> Page<String, Input>,
    private val processInput: suspend (List<Input>, Boolean) -> List<Output>,
    private val processOutput: suspend (List<Output>, Boolean) -> Unit,
    private val getResult: suspend () -> List<Result>
) : DataPagerWithProperties<String, Result, Props>() {

    override suspend fun refresh(pageSize: Int, props: Props?) {
        try {
            emitEvent(PagingEvent.Refresh(PagingLoadState.Loading))
            // Passes pageSize as the first fetchPage argument, with a null cursor and the refresh
            // flag set to true, so loading starts over.
            val page = fetchPage(pageSize, null, true, props)

            prevPageKey = page.previous
            nextPageKey = page.next

            val outputItems = processInput(page.items, true)
            processOutput(outputItems, true)
            val result = getResult()

            // Each success flag is true only when the fetched page returned a non-null previous or
            // next key.
            emitEvent(
                PagingEvent.Refresh(
                    PagingLoadState.Success(
                        prevPageKey != null,
                        nextPageKey != null
                    )
                ),
                result
            )
        } catch (e: Throwable) {
            // Emits the error with whatever getResult currently returns, then rethrows so the
            // caller still sees the failure.
            emitEvent(PagingEvent.Refresh(PagingLoadState.Error(e)), getResult())
            throw e
        }
    }

    override suspend fun append(pageSize: Int, props: Props?) {
        try {
            val result = getResult()
            // Unlike refresh, this loading event carries the current result.
            emitEvent(PagingEvent.Append(PagingLoadState.Loading), result)
            // If nextPageKey is null, fetchPage receives a null cursor with the refresh flag
            // false.
            val page = fetchPage(pageSize, nextPageKey, false, props)

            prevPageKey = page.previous
            nextPageKey = page.next

            val outputItems = processInput(page.items, false)
            processOutput(outputItems, false)
            val newResult = getResult()

            emitEvent(
                PagingEvent.Append(
                    PagingLoadState.Success(
                        prevPageKey != null,
                        nextPageKey != null
                    )
                ),
                newResult
            )
        } catch (e: Throwable) {
            emitEvent(PagingEvent.Append(PagingLoadState.Error(e)), getResult())
            throw e
        }
    }

    override suspend fun prepend(pageSize: Int, props: Props?) {
        throw UnsupportedOperationException("CursorPager not supported prepend operation")
    }

    override suspend fun update() {
        // Re-emits the last event with a fresh getResult list, without fetching anything.
        emitEvent(currentEvent, getResult())
    }
}
