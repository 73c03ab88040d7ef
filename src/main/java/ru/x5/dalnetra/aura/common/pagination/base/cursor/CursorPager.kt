package ru.x5.dalnetra.aura.common.pagination.base.cursor

import ru.x5.dalnetra.aura.common.pagination.base.DataPager
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page

/**
 * Пагиниция с курсором
 *
 * Реализует сценарий, когда следующая/предыдущая страница получается с сервера исходя из ключа
 *
 * В некоторых случаях api или локальная база поддерживает обучение не по всему листу, а с конкретного места
 * В таком случае страница с id 2 и 10 идут одна за другой, но id 239 может быть уже на следующей странице,
 * Даже если на первой странице она была бы вполне органичным следующим элементом
 * Подобные проблемы решает пагинация с курсором
 *
 * В механиках пейджинг это позволит либо использовать id страничку, либо offset
 * @param fetchPage - функция получения данных с удаленного хранилища
 * @param processInput - функция перевода удаленных данных в пригодные для дальнейшего сохранения
 * @param processOutput - функция сохранения
 * @param getResult - функция получения списка итоговых элементов
 * */
internal class CursorPager<Input, Output, Result>(
    private val fetchPage: suspend (pageSize: Int, key: String?, refresh: Boolean) -> Page<String, Input>,
    private val processInput: suspend (items: List<Input>, refresh: Boolean) -> List<Output>,
    private val processOutput: suspend (items: List<Output>, refresh: Boolean) -> Unit,
    private val getResult: suspend () -> List<Result>
) :
    DataPager<String, Result>() {

    override suspend fun refresh(pageSize: Int) {
        runCatching {
            emitEvent(PagingEvent.Refresh(PagingLoadState.Loading))
            // A null key with refresh set to true asks for the first page, and both stored keys
            // are then replaced by that page's cursors.
            val page = fetchPage(pageSize, null, true)
            /*
            * Если ключ является ссылкой, то извлекаем параметр-ключ по нему
            * */
            prevPageKey = page.previous.getCursorFromKey()
            // Keys are stored before the items are saved, so a failure in processInput or
            // processOutput still leaves them moved to this page's cursors.
            nextPageKey = page.next.getCursorFromKey()
            processInput(page.items, true).let { processOutput(it, true) }
            // Each Success flag is true only while the matching key is non-null.
            emitEvent(PagingEvent.Refresh(PagingLoadState.Success(prevPageKey != null, nextPageKey != null)), getResult())
        }.onFailure { cause ->
            emitEvent(PagingEvent.Refresh(PagingLoadState.Error(cause)), getResult())
            // The error event carries the result stored so far, and the cause is then rethrown to
            // the caller.
            throw cause
        }
    }

    override suspend fun append(pageSize: Int) {
        runCatching {
            emitEvent(PagingEvent.Append(PagingLoadState.Loading), getResult())
            val page = fetchPage(pageSize, nextPageKey, false)
            /*
            * Если ключ является ссылкой, то извлекаем параметр-ключ по нему
            * */
            prevPageKey = page.previous.getCursorFromKey()
            // Appending also overwrites prevPageKey with the new page's previous cursor.
            nextPageKey = page.next.getCursorFromKey()
            processInput(page.items, false).let { processOutput(it, false) }
            emitEvent(PagingEvent.Append(PagingLoadState.Success(prevPageKey != null, nextPageKey != null)), getResult())
        }.onFailure { cause ->
            emitEvent(PagingEvent.Append(PagingLoadState.Error(cause)), getResult())
            throw cause
        }
    }

    /**
     * This pager only pages forward, so this always throws.
     */
    override suspend fun prepend(pageSize: Int) {
        throw UnsupportedOperationException("CursorPager not supported prepend operation")
    }

    private fun String.isUrl() = startsWith(prefix = "http", ignoreCase = true)


    override suspend fun update() {
        // Re-sends the latest event with a freshly read result.
        emitEvent(currentEvent, getResult())
    }
}

/**
 * Name of the query parameter that carries the page cursor.
 */
private const val CURSOR_QUERY_PARAMETER = "cursor"
