package ru.x5.mrm.pagination.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class DataPagerWithProperties<Key : Any, Result, Properties : Any> {

    private var nextPageKey: Key? = null
    private var prevPageKey: Key? = null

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

    private var currentEvent: PagingEvent = PagingEvent.Refresh(loadState = PagingLoadState.Loading)

    abstract suspend fun update()
    /**
     * Overrides inherit these defaults, so callers that omit props pass null and implementations
     * must handle it.
     */
    abstract suspend fun refresh(pageSize: Int, props: Properties? = null)
    abstract suspend fun append(pageSize: Int, props: Properties? = null)
    abstract suspend fun prepend(pageSize: Int, props: Properties? = null)

    protected fun getPrevPageKey(): Key? = prevPageKey
    protected fun setPrevPageKey(prevPageKey: Key?) { this.prevPageKey = prevPageKey }
    protected fun getNextPageKey(): Key? = nextPageKey
    protected fun setNextPageKey(nextPageKey: Key?) { this.nextPageKey = nextPageKey }
    protected fun getCurrentEvent(): PagingEvent = currentEvent
    protected fun setCurrentEvent(currentEvent: PagingEvent) { this@DataPagerWithProperties.currentEvent = currentEvent }

    /**
     * Omitting items publishes an empty list, replacing whatever collectors held.
     */
    protected suspend fun emitEvent(
        pagingEvent: PagingEvent,
        items: List<Result> = listOf(),
    ) {
        // Set before emitting, so getCurrentEvent matches what collectors receive. A state equal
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
