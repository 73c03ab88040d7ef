package ru.x5.una.kmp.pagination.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Абстрактный класс для реализации пагинации данных.
 *
 * @param Key Тип ключа страницы (например, Int или String).
 * @param Result Тип элементов данных, которые будут пагинированы.
 */
internal abstract class DataPager<Key : Any, Result> {

    // Приватный изменяемый поток для управления состоянием пагинации
    private val pagingDataFlow =
        MutableStateFlow(
            PagingState<Result>(
                event = PagingEvent.Refresh(PagingLoadState.Loading),
                items = listOf()
            )
        )

    // Публичный, неизменяемый поток для отслеживания состояния пагинации
    val flow = pagingDataFlow.asStateFlow()

    // Защищённое свойство для отслеживания ключа для загрузки следующей страницы данных
    protected var nextPageKey: Key? = null
    // Защищённое свойство для отслеживания ключа для загрузки предыдущей страницы данных
    protected var prevPageKey: Key? = null

    // Защищённое свойство для отслеживания текущего события пагинации
    protected var currentEvent: PagingEvent = PagingEvent.Refresh(PagingLoadState.Loading)

    // Абстрактная функция для выполнения операции обновления, должна быть реализована в подклассах
    abstract suspend fun update()

    /**
     * Абстрактная функция для загрузки следующей страницы данных.
     *
     * @param pageSize Размер страницы данных.
     */
    abstract suspend fun append(pageSize: Int)

    /**
     * Абстрактная функция для загрузки предыдущей страницы данных.
     *
     * @param pageSize Размер страницы данных.
     */
    abstract suspend fun prepend(pageSize: Int)

    /**
     * Абстрактная функция для обновления всех данных (начальная загрузка).
     *
     * @param pageSize Размер страницы данных.
     */
    abstract suspend fun refresh(pageSize: Int)

    /**
     * Защищённая функция для обновления потока данных.
     *
     * @param pagingEvent Событие пагинации (например, Refresh, Append, Prepend).
     * @param items Элементы данных, связанные с событием (по умолчанию пустой список).
     */
    protected suspend fun emitEvent(
        pagingEvent: PagingEvent,
        items: List<Result> = listOf()
    ) {
        // The field is set before emitting, so a subclass reading currentEvent during or after
        // this call already sees the new event. MutableStateFlow.emit never suspends; it replaces
        // the value, and slow collectors may miss intermediate states. A state equal to the
        // current one, with the same event and equal items, produces no new emission. Items
        // replace the whole list rather than adding to it, so omitting them publishes an empty
        // list.
        currentEvent = pagingEvent // Обновляем текущее событие

        // Обновляем поток новыми данными пагинации
        pagingDataFlow.emit(
            PagingState(
                event = pagingEvent,
                items = items
            )
        )
    }

}
