package ru.x5.una.kmp.pagination.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Same state handling as DataPager, except that each load call can take an optional Properties
 * value that defaults to null.
 */
abstract class DataPagerWithProperties<Key : Any, Result, Properties> {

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
     * Overrides inherit these null defaults and cannot redeclare them, so every implementation
     * must handle a missing props value.
     */
    abstract suspend fun append(pageSize: Int, props: Properties? = null)
    abstract suspend fun prepend(pageSize: Int, props: Properties? = null)
    abstract suspend fun refresh(pageSize: Int, props: Properties? = null)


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
        // Assigned before emit, so currentEvent and the flow's value agree once this returns; a
        // state equal to the current one is not emitted again.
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
