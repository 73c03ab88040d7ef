/*
 * Tags a load state with the direction that produced it: refresh, prepend or append. Each flag
 * casts the event to one subclass and tests the kind of its load state.
 */
package ru.x5.dalnetra.aura.common.pagination.base

sealed class PagingEvent(open val loadState: PagingLoadState) {

    private val refresh: Refresh?
        get() = this as? Refresh

    private val prepend: Prepend?
        get() = this as? Prepend

    private val append: Append?
        get() = this as? Append

    /**
     * These flags are false for events of other directions, because the cast yields null.
     */
    val isRefreshLoading get() = refresh?.loadState?.loading != null
    val isRefreshSuccess get() = refresh?.loadState?.success != null
    val isRefreshError get() = refresh?.loadState?.error != null

    val isPrependLoading get() = prepend?.loadState?.loading != null
    val isPrependSuccess get() = prepend?.loadState?.success != null
    val isPrependError get() = prepend?.loadState?.error != null

    val isAppendLoading get() = append?.loadState?.loading != null
    val isAppendSuccess get() = append?.loadState?.success != null
    val isAppendError get() = append?.loadState?.error != null
    /**
     * True only for a successful Refresh or Append that reports a previous page;
     * Prepend(Success(true, true)) gives false here, and so does the same event in hasNextPage.
     */
    fun hasPreviousPage(): Boolean = isRefreshSuccess && refresh?.loadState?.success?.hasPreviousPage == true || isAppendSuccess && append?.loadState?.success?.hasPreviousPage == true
    fun hasNextPage(): Boolean = isRefreshSuccess && refresh?.loadState?.success?.hasNextPage == true || isAppendSuccess && append?.loadState?.success?.hasNextPage == true

    data class Refresh(override val loadState: PagingLoadState) : PagingEvent(loadState)
    data class Prepend(override val loadState: PagingLoadState) : PagingEvent(loadState)
    data class Append(override val loadState: PagingLoadState) : PagingEvent(loadState)
}
