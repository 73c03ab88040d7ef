/*
 * Loads cursor-paged data through four injected suspend functions: fetchPage gets a page by size
 * and cursor, processInput converts its results, processOutput applies them, and getResult reads
 * the list sent with each event. refresh asks with no cursor and reload true, while append passes
 * the stored next cursor and reload false. Both emit Loading, then Success with page flags, or
 * Error and rethrow. prepend always throws, and update re-emits the current event with fresh
 * results.
 */
package ru.x5.una.kmp.pagination.cursor

import ru.x5.una.kmp.pagination.base.DataPager
import ru.x5.una.kmp.pagination.base.PagingEvent
import ru.x5.una.kmp.pagination.base.PagingLoadState
import ru.x5.una.kmp.pagination.cursor.api.model.CursorPageResponse

internal class CursorPager<Input, Output, Result>(
    private val fetchPage: suspend (loadSize: Int, nextPageKey: String?, reload: Boolean) -> CursorPageResponse<Input>,
    private val processInput: suspend (input: List<Input>, reload: Boolean) -> List<Output>,
    private val processOutput: suspend (output: List<Output>, reload: Boolean) -> Unit,
    private val getResult: suspend () -> List<Result>
) : DataPager<String, Result>() {

    override suspend fun refresh(pageSize: Int) {
        try {
            emitEvent(PagingEvent.Refresh(loadState = PagingLoadState.Loading))
            // A null cursor asks for the first page, and reload true tells the processors this
            // load starts over.
            val page = fetchPage(pageSize, null, true)
            // Both cursors are overwritten from every response.
            prevPageKey = page.previous.getCursorFromKey()
            nextPageKey = page.next.getCursorFromKey()

            val processedData = processInput(page.results, true)
            processOutput(processedData, true)

            // Flags come from cursor presence: a response with no next cursor gives hasNextPage
            // false.
            emitEvent(
                PagingEvent.Refresh(
                    loadState = PagingLoadState.Success(
                        hasPreviousPage = prevPageKey != null,
                        hasNextPage = nextPageKey != null
                    )
                ),
                getResult()
            )
        } catch (e: Throwable) {
            // The error event still carries the current results; the rethrow then passes the
            // failure to the caller.
            emitEvent(
                PagingEvent.Refresh(
                    loadState = PagingLoadState.Error(e)
                ),
                getResult()
            )
            throw e
        }
    }

    override suspend fun append(pageSize: Int) {
        try {
            // Unlike refresh, the Loading event here carries the current results.
            emitEvent(PagingEvent.Append(loadState = PagingLoadState.Loading), getResult())
            // Before any refresh, or after the last page, nextPageKey may be null and is passed as
            // is.
            val page = fetchPage(pageSize, nextPageKey, false)
            // prevPageKey now reflects the appended page, not the first one.
            prevPageKey = page.previous.getCursorFromKey()
            nextPageKey = page.next.getCursorFromKey()

            val processedData = processInput(page.results, false)
            processOutput(processedData, false)

            emitEvent(
                PagingEvent.Append(
                    loadState = PagingLoadState.Success(
                        hasPreviousPage = prevPageKey != null,
                        hasNextPage = nextPageKey != null
                    )
                ),
                getResult()
            )
        } catch (e: Throwable) {
            emitEvent(
                PagingEvent.Append(
                    loadState = PagingLoadState.Error(e)
                ),
                getResult()
            )
            throw e
        }
    }

    override suspend fun prepend(pageSize: Int) {
        throw UnsupportedOperationException("CursorPager not supported prepend operation")
    }

    private fun String.isUrl(): Boolean {
        return startsWith("http", ignoreCase = true)
    }

    override suspend fun update() {
        // Nothing is fetched; only getResult is read again.
        emitEvent(currentEvent, getResult())
    }
}

private const val CURSOR_QUERY_PARAMETER = "cursor"
