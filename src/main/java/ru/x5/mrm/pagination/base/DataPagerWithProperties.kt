/*
 * Base for a pager that loads pages in both directions and publishes the results as PagingState
 * values through a read-only StateFlow. Subclasses implement refresh, append and prepend, which
 * may take an optional Properties value. They keep their page keys in nextPageKey and prevPageKey
 * and report progress through emitEvent, which records currentEvent and pushes the event with its
 * items. The flow starts as a loading Refresh with an empty list, so collectors see that before
 * any load finishes.
 */
package ru.x5.mrm.pagination.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class DataPagerWithProperties<Key : Any, Result, Properties : Any> {

    protected var nextPageKey: Key? = null
    protected var prevPageKey: Key? = null

    private val pagingDataFlow = MutableStateFlow<PagingState<Result>>(
        PagingState(
            event = PagingEvent.Refresh(
                loadState = PagingLoadState.Loading
            ),
            items = listOf()
        )
    )

    /**
     * Collectors get the current state at once on subscribing, then each later state that differs
     * from it.
     */
    val flow: StateFlow<PagingState<Result>> = pagingDataFlow.asStateFlow()

    protected var currentEvent: PagingEvent = PagingEvent.Refresh(loadState = PagingLoadState.Loading)

    abstract suspend fun update()
    abstract suspend fun refresh(pageSize: Int, props: Properties? = null)
    abstract suspend fun append(pageSize: Int, props: Properties? = null)
    abstract suspend fun prepend(pageSize: Int, props: Properties? = null)

    protected suspend fun emitEvent(
        pagingEvent: PagingEvent,
        items: List<Result> = listOf(),
    ) {
        // Set before emitting, so currentEvent matches what collectors receive. A state equal
        // to the current one is dropped by StateFlow.
        currentEvent = pagingEvent
        pagingDataFlow.emit(
            PagingState(
                event = pagingEvent,
                items = items,
            )
        )
    }
}
