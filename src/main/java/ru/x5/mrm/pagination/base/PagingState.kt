/*
 * One emitted snapshot: the latest paging event and the items sent with it.
 */
package ru.x5.mrm.pagination.base

data class PagingState<Result>(
    val event: PagingEvent,
    val items: List<Result>,
)
