/*
 * Pairs the latest paging event with the items emitted alongside it.
 */
package ru.x5.dalnetra.aura.common.pagination.base

data class PagingState<T>(val event: PagingEvent, val items: List<T>)
