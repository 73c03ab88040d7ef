/*
 * Drives the main markdown screen by keeping the loaded domain markdowns, the active filter and a
 * selection flag, and mapping them into UI state. Click intents look up a markdown by id in the
 * cached list. A delete click either routes to a scan screen or deletes directly, and a long click
 * turns on selection mode and may tick the item. List refreshes go through updateMarkdownsInGK,
 * which rebuilds the whole UI list from the cache, while withLoading toggles only the loading flag
 * around a piece of work.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import androidx.compose.runtime.toMutableStateList
import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownFilter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownInGK
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent.Intent.MarkdownInGKDeleteClick
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent.Intent.MarkdownInGKLongClick
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent.Intent.MarkdownInGKPhotoClick
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.mapper.UiFilterMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.MarkdownsInGKData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.UiMarkdownInGK
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownDeleteScanData

internal class DefaultMarkdownMainComponent(
    componentContext: ComponentContext,
) : MarkdownMainComponent, DefaultScreenMviComponent<Intent, State, UiEffect, Route>(componentContext) {

    /**
     * Passed into every list refresh from the handlers; once a long click sets it to true, nothing
     * shown here sets it back to false.
     */
    private var selectionMode: Boolean = false

    /**
     * Cached domain list that every click handler searches by id; ticking an item changes its
     * checked flag here in place.
     */
    private var markdownsInGK: List<MarkdownInGK> = emptyList()

    /**
     * Active filter, mapped to its UI form on each list refresh.
     */
    private var filter: MarkdownFilter = MarkdownFilter()

    private fun handleMarkdownInGKDeleteClick(intent: MarkdownInGKDeleteClick) {
        // If no cached markdown has the id, the click does nothing.
        markdownsInGK.firstOrNull { it.id == intent.markdownId }?.let { markdown ->
            if (markdown.isRemoveWithCis && markdown.isCisDeletionByScan) {
                val args = MarkdownDeleteScanData(
                    markdownId = markdown.id,
                    plu = markdown.plu,
                    name = markdown.name.orEmpty(),
                )
                route(Route.MarkdownDeleteScan(args))
            } else {
                // Wraps the single markdown in a one-element list.
                deleteMarkdowns(listOf(markdown))
            }
        }
    }

    private fun handleMarkdownInGKLongClick(intent: MarkdownInGKLongClick) {
        // Selection mode is turned on even if the id matches nothing.
        selectionMode = true
        markdownsInGK.firstOrNull { it.id == intent.markdownId }
            ?.let { if (!it.isRemoveWithCis) it.checked = true }
        updateMarkdownsInGK(
            markdowns = markdownsInGK,
            filter = filter,
            selectionMode = selectionMode,
        )
    }

    private fun handleMarkdownInGKPhotoClick(intent: MarkdownInGKPhotoClick) {
        // The full-size photo is looked up but not used any further
        val photoUrl = markdownsInGK.firstOrNull { it.id == intent.markdownId }?.photos?.photoFullSize
    }

    /**
     * The flags default to false, so a caller that omits selectionMode switches selection off.
     */
    private fun updateMarkdownsInGK(
        markdowns: List<MarkdownInGK>,
        filter: MarkdownFilter,
        selectionMode: Boolean = false,
        isLoading: Boolean = false,
        isError: Boolean = false,
    ) {
        updateState {
            it.copy(
                filter = UiFilterMapper.invoke(filter),
                markdownsInGKData = when {
                    // isLoading is checked first, so it wins when both flags are true and the list
                    // data is replaced rather than mapped.
                    isLoading -> MarkdownsInGKData.Loading
                    isError -> MarkdownsInGKData.Error
                    else -> MarkdownsInGKData.Success(markdowns.map { markdown ->
                        UiMarkdownInGK(
                            id = markdown.id,
                            name = markdown.name,
                            plu = markdown.plu,
                            photoUrl = markdown.photos.photoThumbnail,
                            quantity = markdown.quantity,
                            unit = markdown.unit ?: ProductUnit.ST,
                            dateMarkdown = markdown.markdownDate,
                            priceBefore = markdown.priceBefore,
                            priceAfter = markdown.priceAfter,
                            isDeletable = markdown.isDeletable,
                            isRemoveWithCis = markdown.isRemoveWithCis,
                            checked = markdown.checked,
                        )
                    }.toMutableStateList())
                },
                selectionMode = selectionMode,
            )
        }
    }

    /**
     * Returns the block's result, and the finally step clears the loading flag even when the block
     * throws.
     */
    private inline fun <R> withLoading(block: () -> R): R = try {
        updateState { it.copy(isLoading = true) }
        block()
    } finally {
        updateState { it.copy(isLoading = false) }
    }
}
