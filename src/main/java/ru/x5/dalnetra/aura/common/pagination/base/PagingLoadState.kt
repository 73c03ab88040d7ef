/*
 * One load outcome: in progress, done with flags for adjacent pages, or failed with its cause.
 * Each accessor returns the matching case or null.
 */
package ru.x5.dalnetra.aura.common.pagination.base

sealed class PagingLoadState {

    val loading: Loading?
        get() = this as? Loading

    val success: Success?
        get() = this as? Success

    val error: Error?
        get() = this as? Error

    object Loading : PagingLoadState()

    data class Success(val hasPreviousPage: Boolean, val hasNextPage: Boolean) : PagingLoadState()

    data class Error(val throwable: Throwable) : PagingLoadState()
}
