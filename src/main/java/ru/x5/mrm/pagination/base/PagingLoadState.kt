/*
 * Three outcomes of a page load; the nullable casts let callers test a state with a null check.
 */
package ru.x5.mrm.pagination.base

sealed class PagingLoadState {

    data class Success(val hasPreviousPage: Boolean, val hasNextPage: Boolean) : PagingLoadState()
    object Loading : PagingLoadState()
    data class Error(val throwable: Throwable) : PagingLoadState()

    val loading: Loading? get() = this as? Loading
    val success: Success? get() = this as? Success
    val error: Error? get() = this as? Error
}
