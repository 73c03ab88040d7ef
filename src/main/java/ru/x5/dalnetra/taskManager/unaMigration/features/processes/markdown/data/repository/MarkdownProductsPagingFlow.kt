/*
 * Wraps a flow of paging states holding database wrappers and re-emits each state with its items
 * mapped to domain typed products, delegating all Flow behaviour to the mapped upstream.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownProductWrapper
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.mapper.MarkdownProductWrapperToMarkdownTypedProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct

internal class MarkdownProductsPagingFlow(
    private val upstream: Flow<PagingState<MarkdownProductWrapper>>,
) : Flow<PagingState<MarkdownTypedProduct>> by upstream.map({ pagingState ->
    val products = pagingState.items.map { MarkdownProductWrapperToMarkdownTypedProductMapper(it) }

    /**
     * The paging event is carried over unchanged; only the item list is converted.
     */
    PagingState(pagingState.event, products)
})
