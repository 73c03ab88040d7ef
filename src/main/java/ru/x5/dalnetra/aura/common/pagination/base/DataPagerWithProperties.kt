/*
 * Abstract base for key-based pagers whose append, prepend and refresh calls each take a
 * properties value, such as query parameters, along with the page size. Like the plain pager, it
 * publishes every event with its items through a read-only state flow that starts as a loading
 * refresh.
 */
package ru.x5.dalnetra.aura.common.pagination.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class DataPagerWithProperties<Key : Any, Result, Properties> {
    protected var nextPageKey: Key? = null
    protected var prevPageKey: Key? = null

    private val pagingDataFlow =
        MutableStateFlow(PagingState(PagingEvent.Refresh(PagingLoadState.Loading), listOf<Result>()))
    val flow: StateFlow<PagingState<Result>> = pagingDataFlow.asStateFlow()
    protected var currentEvent: PagingEvent = PagingEvent.Refresh(PagingLoadState.Loading)

    /**
     * Stores the event before emitting it, so subclasses can read currentEvent to check the state
     * they last published.
     */
    protected suspend fun emitEvent(pagingEvent: PagingEvent, items: List<Result> = emptyList()) {
        currentEvent = pagingEvent
        pagingDataFlow.emit(PagingState(pagingEvent, items))
    }

    abstract suspend fun append(pageSize: Int, props: Properties)
    abstract suspend fun prepend(pageSize: Int, props: Properties)
    abstract suspend fun refresh(pageSize: Int, props: Properties)

    abstract suspend fun update()
}
