package ru.x5.una.kmp.core.pagination.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Абстрактный класс, определяющий базовый контракт для механизма пагинации данных.
 * Предоставляет единый способ для загрузки, обновления и управления состоянием данных
 * с поддержкой двунаправленной пагинации (вверх и вниз).
 *
 * @param Key тип ключа страницы пагинации.
 * @param Result тип элементов данных, которые будут загружены.
 */
abstract class DataPager<Key : Any, Result>() {

    /**
     * Ключ для загрузки следующей страницы данных. `null`, если следующей страницы нет.
     */
    protected var nextPageKey: Key? = null

    /**
     * Ключ для загрузки предыдущей страницы данных. `null`, если предыдущей страницы нет.
     */
    protected var prevPageKey: Key? = null

    /**
     * Внутренний поток, который репрезентирует текущее состояние пагинации и данных.
     * Инициализируется состоянием 'загрузки'.
     */
    private val pagingDataFlow = MutableStateFlow(
        PagingState<Result>(
            event = PagingEvent.Refresh(loadState = PagingLoadState.Loading),
            items = emptyList()
        )
    )

    /**
     * Публичный `StateFlow`, наблюдая за которым можно получать обновления о событиях и данных.
     * Read-only версия `pagingDataFlow`.
     */
    val flow = pagingDataFlow.asStateFlow()

    /**
     * Текущее событие пагинации. Используется для внутренней логики, чтобы определить,
     * находимся ли мы в процессе загрузки предыдущих действий.
     */
    protected var currentEvent: PagingEvent = PagingEvent.Refresh(loadState = PagingLoadState.Loading)

    /**
     * Вспомогательный метод для эмиссии новых событий и состояния элементов в поток.
     *
     * @param pagingEvent новое событие для отправки.
     * @param items текущий список элементов для включения в [PagingState]. По умолчанию пустой список.
     */
    protected suspend fun emitEvent(pagingEvent: PagingEvent, items: List<Result> = emptyList()) {
        // Updated before emitting, so currentEvent already matches the state collectors receive.
        // Because it starts as Refresh(Loading), the same as the flow's initial state, the two
        // stay in step as long as every change goes through emitEvent.
        currentEvent = pagingEvent
        // StateFlow drops a value equal to the current one, so emitting an identical state again
        // may not reach collectors. Items default to an empty list, so any call that omits them
        // replaces the visible list with an empty one, for example during a loading event.
        pagingDataFlow.emit(
            value = PagingState(
                event = pagingEvent,
                items = items,
            )
        )
    }

    /**
     * Загружает и добавляет данные в конец списка.
     *
     * @param pageSize размер загружаемой страницы.
     */
    abstract suspend fun append(pageSize: Int)

    /**
     * Загружает и добавляет данные в начало списка.
     *
     * @param pageSize размер загружаемой страницы.
     */
    abstract suspend fun prepend(pageSize: Int)

    /**
     * Выполняет полную перезагрузку данных с самого начала.
     *
     * @param pageSize размер загружаемой страницы.
     */
    abstract suspend fun refresh(pageSize: Int)

    /**
     * Обновляет только уже загруженные элементы списка, не загружая новые страницы.
     */
    abstract suspend fun update()
}
