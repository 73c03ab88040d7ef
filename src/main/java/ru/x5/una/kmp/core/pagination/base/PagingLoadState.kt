/*
 * Models one paging operation's state: loading, success with flags for further pages, or error
 * with its throwable. The loading, success and error properties return the matching case, or null.
 */
package ru.x5.una.kmp.core.pagination.base

sealed class PagingLoadState {

    val loading: Loading?
        get() = this as? Loading

    val success: Success?
        get() = this as? Success

    val error: Error?
        get() = this as? Error

    data object Loading : PagingLoadState()

    data class Success(
        val hasPreviousPage: Boolean,
        val hasNextPage: Boolean,
    ) : PagingLoadState()

    data class Error(val throwable: Throwable) : PagingLoadState()
}
