package ru.x5.una.kmp.core.pagination.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Абстрактный класс для реализации механизма пагинации с поддержкой двунаправленной загрузки данных.
 * Входные данные:
 *  - `Key`: Тип ключа пагинации.
 *  - `Result`: Тип возвращаемого результата.
 *  - `Properties`: Тип дополнительных свойств, для загрузки данных
 * Основные возможности:
 * - Поддержка как предзагрузки, так и дозагрузки данных.
 * - Возможность внедрения дополнительных свойств через параметр [props].
 *
 * Основные функции:
 * - [emitEvent]: Вспомогательный метод для отправки событий и данных в [flow].
 * - [append]: Функция для загрузки новой страницы данных и добавления их в конец списка.
 * - [prepend]: Функция для загрузки новой страницы данных и добавления их в начало списка.
 * - [refresh]: Полная перезагрузка данных с нуля.
 * - [update]: Локальное обновление текущего списка данных без дополнительной загрузки.
 */
abstract class DataPagerWithProperties<Key : Any, Result, Properties> {

    /**
     * Ключ, используемый для загрузки следующей страницы данных.
     */
    protected var nextPageKey: Key? = null

    /**
     * Ключ, используемый для загрузки предыдущей страницы данных.
     */
    protected var prevPageKey: Key? = null

    /**
     * Внутренний Flow для хранения текущего состояния пагинации.
     * Начальное состояние: загрузка.
     */
    private val pagingDataFlow = MutableStateFlow(
        PagingState<Result>(
            event = PagingEvent.Refresh(loadState = PagingLoadState.Loading),
            items = emptyList()
        )
    )

    /**
     * Публичный Flow для наблюдения за состоянием пагинации и данными.
     * @return [StateFlow], содержащий текущее состояние пагинации и список элементов.
     */
    val flow = pagingDataFlow.asStateFlow()

    /**
     * Текущее событие пагинации.
     * Используется для управления состоянием загрузки и выбора действий.
     */
    protected var currentEvent: PagingEvent = PagingEvent.Refresh(loadState = PagingLoadState.Loading)

    /**
     * Вспомогательный метод для отправки событий пагинации и данных в [pagingDataFlow].
     * @param pagingEvent Событие, которое следует отразить в состоянии.
     * @param items Список данных для передачи.
     */
    protected suspend fun emitEvent(pagingEvent: PagingEvent, items: List<Result> = emptyList()) {
        // Assigned before the emit, so subclasses reading currentEvent already see the event
        // collectors get. Both currentEvent and the flow begin as Refresh(Loading) and are kept
        // consistent only by routing every change through this method. Writing currentEvent
        // directly would make the two diverge.
        currentEvent = pagingEvent
        // StateFlow conflates by equality, so a state equal to the current one is not redelivered
        // to collectors. Omitting items sends an empty list, which clears the data shown for that
        // event. To keep the list visible while loading, pass the current items together with the
        // loading event.
        pagingDataFlow.emit(
            value = PagingState(
                event = pagingEvent,
                items = items,
            )
        )
    }

    /**
     * Загружает новую страницу данных и добавляет их в конец списка.
     * @param pageSize Размер страницы.
     * @param props Дополнительные свойства загрузки.
     */
    abstract suspend fun append(pageSize: Int, props: Properties? = null)

    /**
     * Загружает новую страницу данных и добавляет их в начало списка.
     * @param pageSize Размер страницы.
     * @param props Дополнительные свойства загрузки.
     */
    abstract suspend fun prepend(pageSize: Int, props: Properties? = null)

    /**
     * Полная повторная загрузка данных с нуля.
     * @param pageSize Размер страницы.
     * @param props Дополнительные свойства загрузки.
     */
    abstract suspend fun refresh(pageSize: Int, props: Properties? = null)

    /**
     * Локальное обновление текущего списка данных без загрузки новых страниц.
     */
    abstract suspend fun update()
}
