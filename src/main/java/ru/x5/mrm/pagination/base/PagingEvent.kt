/*
 * Tags a load state with the kind of load that produced it: Refresh, Prepend or Append. The
 * private casts yield the event as one subtype or as null, so each isXxx check is true only when
 * both the event kind and the load state match.
 */
package ru.x5.mrm.pagination.base

sealed class PagingEvent(open val loadState: PagingLoadState) {

    data class Refresh(override val loadState: PagingLoadState) : PagingEvent(loadState)
    data class Prepend(override val loadState: PagingLoadState) : PagingEvent(loadState)
    data class Append(override val loadState: PagingLoadState) : PagingEvent(loadState)

    private val refresh: Refresh? get() = this as? Refresh
    private val prepend: Prepend? get() = this as? Prepend
    private val append: Append? get() = this as? Append

    fun isRefreshLoading() = refresh?.loadState?.loading != null
    fun isRefreshSuccess() = refresh?.loadState?.success != null
    fun isRefreshError() = refresh?.loadState?.error != null
    fun isPrependLoading() = prepend?.loadState?.loading != null
    fun isPrependSuccess() = prepend?.loadState?.success != null
    fun isPrependError() = prepend?.loadState?.error != null
    fun isAppendLoading() = append?.loadState?.loading != null
    fun isAppendSuccess() = append?.loadState?.success != null
    fun isAppendError() = append?.loadState?.error != null
    /**
     * True only for a Refresh or Append success whose hasPreviousPage is set; && checks success
     * first, so the !! never meets null.
     */
    fun hasPreviousPage() = isRefreshSuccess() && refresh!!.loadState.success!!.hasPreviousPage || isAppendSuccess() && append!!.loadState.success!!.hasPreviousPage
    /**
     * Same rule for next pages: Append(Success(false, true)) gives true here and false above, and
     * any Loading or Error event gives false.
     */
    fun hasNextPage() = isRefreshSuccess() && refresh!!.loadState.success!!.hasNextPage || isAppendSuccess() && append!!.loadState.success!!.hasNextPage
}
