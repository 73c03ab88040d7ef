package ru.x5.una.kmp.core.pagination.base

/**
 * Each subclass carries its own loadState. The flags below combine the event kind with which
 * loadState field is non-null.
 */
sealed class PagingEvent(
    open val loadState: PagingLoadState
) {

    /**
     * Событие обновления данных пагинации.
     * Используется, когда данные полностью обновляются с нуля.
     *
     * @param loadState текущее состояние загрузки данных.
     */
    data class Refresh(override val loadState: PagingLoadState) : PagingEvent(loadState)

    /**
     * Событие предзагрузки данных в пагинации.
     * Используется, когда данные догружаются в начало списка.
     *
     * @param loadState текущее состояние загрузки данных.
     */
    data class Prepend(override val loadState: PagingLoadState) : PagingEvent(loadState)

    /**
     * Событие дозагрузки данных в пагинации.
     * Используется, когда данные догружаются в конец списка.
     *
     * @param loadState текущее состояние загрузки данных.
     */
    data class Append(override val loadState: PagingLoadState) : PagingEvent(loadState)

    /**
     * True only when this event is a Refresh and its loadState has a non-null loading value. The
     * other flags follow the same pattern for their own kind and field.
     */
    val isRefreshLoading: Boolean get() = asRefresh?.loadState?.loading != null

    val isRefreshSuccess: Boolean get() = asRefresh?.loadState?.success != null

    val isRefreshError: Boolean get() = asRefresh?.loadState?.error != null

    val isPrependLoading: Boolean get() = asPrepend?.loadState?.loading != null

    val isPrependSuccess: Boolean get() = asPrepend?.loadState?.success != null

    val isPrependError: Boolean get() = asPrepend?.loadState?.error != null

    val isAppendLoading: Boolean get() = asAppend?.loadState?.loading != null

    val isAppendSuccess: Boolean get() = asAppend?.loadState?.success != null

    val isAppendError: Boolean get() = asAppend?.loadState?.error != null

    /**
     * Successful Refresh, Prepend or Append events are read here.
     */
    val hasPreviousPage: Boolean
        get() = (isRefreshSuccess && asRefresh?.loadState?.success?.hasPreviousPage == true)
                || (isPrependSuccess && asPrepend?.loadState?.success?.hasPreviousPage == true)
                || (isAppendSuccess && asAppend?.loadState?.success?.hasPreviousPage == true)

    /**
     * Prepend successes are read here as well.
     */
    val hasNextPage: Boolean
        get() = (isRefreshSuccess && asRefresh?.loadState?.success?.hasNextPage == true)
                || (isPrependSuccess && asPrepend?.loadState?.success?.hasNextPage == true)
                || (isAppendSuccess && asAppend?.loadState?.success?.hasNextPage == true)

    /**
     * `as?` gives null for other subclasses, so the flags read false instead of throwing.
     */
    private val asRefresh get() = this as? Refresh
    private val asPrepend get() = this as? Prepend
    private val asAppend get() = this as? Append
}
