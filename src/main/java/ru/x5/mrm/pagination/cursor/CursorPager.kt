/*
 * Loads cursor-based pages through injected suspend callbacks and reports progress as paging
 * events. refresh fetches with no cursor, while append passes the stored next cursor. Both then
 * store the previous and next cursors, map the results through processInput, hand them to
 * processOutput, and emit Success with flags taken from the cursors plus the list read from
 * getResult. On failure they emit Error with the current list and rethrow. Prepend is not
 * supported.
 */
package ru.x5.mrm.pagination.cursor

import android.net.Uri
import ru.x5.mrm.core.ktx.isUrl
import ru.x5.mrm.pagination.base.DataPager
import ru.x5.mrm.pagination.base.PagingEvent
import ru.x5.mrm.pagination.base.PagingLoadState
import ru.x5.mrm.pagination.cursor.api.model.CursorPageResponse

/**
 * Пейджер для работы с пагинацией на основе курсоров.
 */
class CursorPager<Input, Output, Result>(
    private val fetchPage:
        suspend (
            pageSize: Int,
            cursor: String?,
            isRefresh: Boolean
        ) -> CursorPageResponse<Input>,
    private val processInput: suspend (input: List<Input>, isRefresh: Boolean) -> List<Output>,
    private val processOutput: suspend (output: List<Output>, isRefresh: Boolean) -> Unit,
    private val getResult: suspend () -> List<Result>
) : DataPager<String, Result>() {

    /**
     * Re-emits the last event with a freshly read result list and fetches nothing.
     */
    override suspend fun update() {
        emitEvent(currentEvent, getResult())
    }

    override suspend fun refresh(pageSize: Int) {
        try {
            // Unlike append, the Loading event here carries no result list.
            emitEvent(PagingEvent.Refresh(PagingLoadState.Loading))
            val page = fetchPage(pageSize, null, true)
            prevPageKey = page.previous.getCursorFromKey()
            nextPageKey = page.next.getCursorFromKey()
            val range = processInput(page.results, true)
            processOutput(range, true)
            // A null cursor marks the end in that direction, so a page with no next value reports
            // hasNextPage false.
            emitEvent(
                PagingEvent.Refresh(
                    PagingLoadState.Success(
                        hasPreviousPage = prevPageKey != null,
                        hasNextPage = nextPageKey != null
                    )
                ), getResult()
            )
        } catch (error: Throwable) {
            emitEvent(PagingEvent.Refresh(PagingLoadState.Error(error)), getResult())
            // Rethrown after the Error event so the caller also sees the failure.
            throw error
        }
    }

    override suspend fun append(pageSize: Int) {
        try {
            emitEvent(PagingEvent.Append(PagingLoadState.Loading), getResult())
            // If no refresh has stored a cursor yet, this passes null with isRefresh false.
            val page = fetchPage(pageSize, nextPageKey, false)
            prevPageKey = page.previous.getCursorFromKey()
            nextPageKey = page.next.getCursorFromKey()
            val range = processInput(page.results, false)
            processOutput(range, false)
            emitEvent(
                PagingEvent.Append(
                    PagingLoadState.Success(
                        hasPreviousPage = prevPageKey != null,
                        hasNextPage = nextPageKey != null
                    )
                ), getResult()
            )
        } catch (error: Throwable) {
            emitEvent(PagingEvent.Append(PagingLoadState.Error(error)), getResult())
            throw error
        }
    }

    override suspend fun prepend(pageSize: Int) {
        throw UnsupportedOperationException("CursorPager not supported prepend operation")
    }

    // Если ключ является URL, курсор берётся из его параметра "cursor"
    private fun String?.getCursorFromKey(): String? {
        // A URL key with the query cursor=abc yields abc, a plain key passes through unchanged,
        // and a URL without that parameter yields null.
        return this?.let {
            if (it.isUrl()) {
                Uri.parse(it).getQueryParameter("cursor")
            } else {
                it
            }
        }
    }
}

private const val CURSOR_QUERY_PARAMETER = "cursor"
