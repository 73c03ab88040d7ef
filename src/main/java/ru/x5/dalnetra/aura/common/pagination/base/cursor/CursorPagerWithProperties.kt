package ru.x5.dalnetra.aura.common.pagination.base.cursor

import ru.x5.dalnetra.aura.common.pagination.base.DataPagerWithProperties
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page

/**
 * Pager для постраничной загрузки с помощью курсоров.
 * Поддерживается только загрузка вниз ([refresh] и [append]), [prepend] не поддерживается.
 *
 * @param fetchPage загрузить страницу по размеру страницы, курсору (при [refresh] — null), признаку обновления и текущим свойствам.
 *  Значения [Page.previous] и [Page.next] сохраняются как курсоры для следующих загрузок.
 *
 * @param processInput обработать источник данных [Input], получить [Output] в вызовах [refresh] и [append]
 *
 * @param processOutput дополнительно обработать данные [Output] в вызовах [refresh] и [append]
 *
 * @param getResult получить данные [Result], которые отправляются вместе с событием
 */
public class CursorPagerWithProperties<Input : Any, Output, Result, Props>(
    private val fetchPage: suspend (pageSize: Int, cursor: String?, isRefresh: Boolean, props: Props) -> Page<String?, Input>,
    private val processInput: suspend (items: List<Input>, isRefresh: Boolean) -> List<Output>,
    private val processOutput: suspend (items: List<Output>, isRefresh: Boolean) -> Unit,
    private val getResult: suspend () -> List<Result>,
) : DataPagerWithProperties<String, Result, Props>() {

    override suspend fun refresh(
        pageSize: Int,
        props: Props,
    ) {
        runCatching {
            emitEvent(PagingEvent.Refresh(PagingLoadState.Loading))
            val newPage = fetchPage(pageSize, null, true, props)
            // Both cursors are stored before the items are processed, so if processInput or
            // processOutput throws, they already point past this page.
            prevPageKey = newPage.previous
            nextPageKey = newPage.next
            val input = newPage.items
            val output = processInput(input, true)
            processOutput(output, true)
            // A non-null cursor means more data in that direction, so a null next cursor reports
            // that the end was reached.
            emitEvent(
                PagingEvent.Refresh(PagingLoadState.Success(prevPageKey != null, nextPageKey != null)),
                getResult()
            )
        }.onFailure {
            emitEvent(PagingEvent.Refresh(PagingLoadState.Error(it)), getResult())
            // The error event is sent first, then the failure is rethrown so the caller still
            // receives it.
            throw it
        }
    }

    override suspend fun append(
        pageSize: Int,
        props: Props,
    ) {
        runCatching {
            emitEvent(PagingEvent.Append(PagingLoadState.Loading), getResult())
            // The cursor comes from the previous refresh or append, so append relies on one of
            // them having run before.
            val newPage = fetchPage(pageSize, nextPageKey, false, props)
            prevPageKey = newPage.previous
            nextPageKey = newPage.next
            val input = newPage.items
            val output = processInput(input, false)
            processOutput(output, false)
            emitEvent(
                PagingEvent.Append(PagingLoadState.Success(prevPageKey != null, nextPageKey != null)),
                getResult()
            )
        }.onFailure {
            emitEvent(PagingEvent.Append(PagingLoadState.Error(it)), getResult())
            throw it
        }
    }

    override suspend fun prepend(
        pageSize: Int,
        props: Props,
    ) {
        // Only downward loading is supported, so this always throws.
        throw UnsupportedOperationException("CursorPager not supported prepend operation")
    }

    override suspend fun update() {
        // Repeats the last event unchanged, with a freshly read result and no new load.
        emitEvent(currentEvent, getResult())
    }
}
