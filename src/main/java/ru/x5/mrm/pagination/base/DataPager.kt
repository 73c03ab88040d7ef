package ru.x5.mrm.pagination.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class DataPager<Key : Any, Result> {

    protected var nextPageKey: Key? = null
    protected var prevPageKey: Key? = null

    /**
     * Collectors first see a Refresh in Loading with no items, before any subclass has emitted.
     */
    private val pagingDataFlow = MutableStateFlow<PagingState<Result>>(
        PagingState(
            event = PagingEvent.Refresh(
                loadState = PagingLoadState.Loading
            ),
            items = listOf()
        )
    )

    val flow: StateFlow<PagingState<Result>> = pagingDataFlow.asStateFlow()

    /**
     * Starts equal to the flow's initial event, so both agree before the first emit.
     */
    protected var currentEvent: PagingEvent = PagingEvent.Refresh(loadState = PagingLoadState.Loading)

    abstract suspend fun update()
    abstract suspend fun refresh(pageSize: Int)
    abstract suspend fun append(pageSize: Int)
    abstract suspend fun prepend(pageSize: Int)

    protected suspend fun emitEvent(
        pagingEvent: PagingEvent,
        items: List<Result> = listOf(),
    ) {
        // Set before emitting, so currentEvent already holds this event when collectors see
        // it. StateFlow drops a state equal to the current one, so repeating an identical event
        // and list notifies no one.
        currentEvent = pagingEvent
        pagingDataFlow.emit(
            PagingState(
                event = pagingEvent,
                items = items,
            )
        )
    }
}
