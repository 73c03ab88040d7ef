/*
 * Pairs the latest paging event with the list of items it accompanies.
 */
package ru.x5.una.kmp.core.pagination.base

data class PagingState<T>(
    val event: PagingEvent,
    val items: List<T>,
)
