/*
 * Runs the markdown main screen as an MVI component that keeps the loaded markdown list, a
 * selection flag and the current category filter, changing them as intents arrive. List edits pass
 * through updateMarkdownsInGK or updateState. Each filter change ends in applyFilter, which
 * compares the filter with a deep copy of the last applied one and calls loadMarkdownsInGK only
 * when they differ. Check and reveal flags live on the MarkdownInGK objects themselves, so
 * handlers change shared items in place before the list is handed on.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import androidx.compose.runtime.Stable
import androidx.compose.runtime.toMutableStateList
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__cancel
import com.arkivanov.decompose.ComponentContext
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownFilter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownInGK
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductCategory
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.mapper.UiFilterMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.MarkdownsInGKData

@Stable
class DefaultMarkdownMainComponent(
    
    getMarkdownsInGK: GetMarkdownsInGKUseCase,
    
    
    
    
    getMarkdownProductCategoryTree: GetMarkdownProductCategoryTreeUseCase,
    createMarkdown: CreateMarkdownUseCase,
    
    deleteMarkdownProducts: DeleteMarkdownProductsUseCase,
    
    
    
    private val router: MarkdownMainRouter,
    
    dialogsCmpProvider: DialogsCmpProvider,
    @Assisted context: ComponentContext,
) : DefaultScreenMviComponent<MarkdownMainComponent.Intent, MarkdownMainComponent.State, UiEffect, MarkdownMainComponent.Route>(
    
    dialogsCmpProvider = dialogsCmpProvider,
    context = context
), MarkdownMainComponent {


    /**
     * Items that handlers look up by id. Their checked flag is changed on these objects directly.
     */
    private var markdownsInGK: List<MarkdownInGK> = emptyList()

    /**
     * While false, row clicks are ignored. The checklist click turns it on and the close click
     * turns it off.
     */
    private var selectionMode = false

    
    
    /**
     * The categories list is mutable, and the delete and reset handlers edit it in place rather
     * than replacing the filter.
     */
    private var filter: MarkdownFilter = MarkdownFilter(
        mutableListOf()
    )

    /**
     * Snapshot of the last applied filter. It is null until the first applyFilter, so that first
     * call always loads.
     */
    private var prevFilter: MarkdownFilter? = null

    private suspend fun showConfirmation(
        title: String? = null,
        message: String = "",
        positiveText: String,
        onPositiveClick: () -> Unit,
        negativeText: String? = null,
        onNegativeButtonClicked: (() -> Unit)? = null,
    ) {
        // Uses the localized cancel string when no negative text is given. Reading it is a suspend
        // call, which is why this function suspends.
        val defaultNegativeText = negativeText ?: getString(Res.string.markdown__cancel)
        showDialog(
            dialog = Dialog.Confirmation(
                config = DialogConfig.Confirmation(
                    title = title,
                    message = message,
                    positiveText = positiveText,
                    negativeText = defaultNegativeText
                ),
                onAffirmativeResponse = onPositiveClick,
                onNegativeResponse = onNegativeButtonClicked
            ),
        )
    }

    private fun handleFilterClick() {
        route(
            MarkdownMainComponent.Route.Filter(
                filter = UiFilterMapper(filter)
            )
        )
    }

    /**
     * Opens the same filter route as handleFilterClick, with the current filter mapped for the UI.
     */
    private fun handleFilterItemClick() {
        route(
            MarkdownMainComponent.Route.Filter(
                filter = UiFilterMapper(filter)
            )
        )
    }

    private fun handleCheckListClick() {
        selectionMode = true
        updateMarkdownsInGK(markdownsInGK, filter, selectionMode)
    }

    private fun handleMarkdownInGKClick(intent: MarkdownMainComponent.Intent.MarkdownInGKClick) {
        val markdownInGK = markdownsInGK.find { it.id == intent.markdownId }
        // A row click toggles only in selection mode, and an item with isRemoveWithCis never
        // toggles here, yet the list is still refreshed.
        if (selectionMode) {
            if (markdownInGK != null && !markdownInGK.isRemoveWithCis) {
                markdownInGK.checked = !markdownInGK.checked
            }
            updateMarkdownsInGK(markdownsInGK, filter, selectionMode)
        }
    }

    /**
     * Unlike a row click, the checkbox toggles whatever the selection mode or isRemoveWithCis.
     */
    private fun handleMarkdownInGKCheck(intent: MarkdownMainComponent.Intent.MarkdownInGKCheck) {
        val markdownInGK = markdownsInGK.find { it.id == intent.markdownId }
        if (markdownInGK != null) {
            markdownInGK.checked = !markdownInGK.checked
        }
        updateMarkdownsInGK(markdownsInGK, filter, selectionMode)
    }

    private fun handleMarkdownInGKCardRevealed(intent: MarkdownMainComponent.Intent.MarkdownInGKCardRevealed) {
        val markdownInGKId = intent.markdownId
        val revealed = intent.revealed
        // Acts only on an already loaded list. In any other state the reveal change is dropped.
        if (state.value.markdownsInGKData is MarkdownsInGKData.Success) {
            val markdownsInGKData = state.value.markdownsInGKData as MarkdownsInGKData.Success
            val newList = markdownsInGKData.markdowns.map { markdownInGK ->
                if (revealed) {
                    // Revealing one card hides all the others. With cards 1, 2 and 3 and card 2
                    // revealed, 1 and 3 get false and 2 gets true. Hiding clears only the named
                    // card.
                    markdownInGK.revealed = markdownInGK.id == markdownInGKId
                } else {
                    if (markdownInGK.id == markdownInGKId) {
                        markdownInGK.revealed = false
                    }
                }
                markdownInGK
            }.toMutableStateList()
            updateState { currentState ->
                currentState.copy(
                    markdownsInGKData = MarkdownsInGKData.Success(newList)
                )
            }
        }
    }

    private fun handleFilterItemDeleteClick(intent: MarkdownMainComponent.Intent.FilterItemDeleteClick) {
        val category = filter.categories.find { it.id == intent.categoryId }
        if (category != null) {
            // Changes filter in place. applyFilter still sees the change, because prevFilter holds
            // its own copied categories.
            filter.categories.remove(category)
            applyFilter()
        }
    }

    private fun handleApplyFilter(intent: MarkdownMainComponent.Intent.ApplyFilter) {
        // Copies each incoming category into a new MarkdownProductCategory, so later in-place
        // edits of filter leave the intent's data alone.
        val newCategories = intent.filter.categories.map {
            MarkdownProductCategory(
                it.id, it.name, code = it.code, checked = it.checked
            )
        }.toMutableList()
        filter = MarkdownFilter(newCategories)
        applyFilter()
    }

    private fun applyFilter() {
        if (prevFilter != filter) {
            // Each category is copied one by one. If the snapshot shared the list, a later remove
            // or clear on filter would change it too, and the comparison would miss the change.
            prevFilter = filter.copy(
                categories = filter.categories.map { it.copy() }.toMutableList())
            loadMarkdownsInGK()
        }
    }

    private fun handleFilterResetAll() {
        // Resetting an already empty filter leaves it equal to the snapshot, so nothing reloads.
        filter.categories.clear()
        applyFilter()
    }

    private fun handleCloseClick() {
        // Clears the flag and every item's check before the list is rebuilt.
        turnOffSelectionMode()
        updateMarkdownsInGK(markdownsInGK, filter, selectionMode)
    }

    private fun turnOffSelectionMode() {
        selectionMode = false
        markdownsInGK.forEach { it.checked = false }
    }

    private fun handleAddProduct() {

    }
}
