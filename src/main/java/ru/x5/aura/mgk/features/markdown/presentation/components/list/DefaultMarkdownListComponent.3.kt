/*
 * Drives the markdown list screen: selection mode, single and bulk selection, price changes and
 * confirmed deletion, all reading `state.value` and writing through `updateState`. Deletion runs
 * in a fixed order: delete click, then confirmation, then delete, then list reload. Price changes
 * and deletes both set `isLoading` while they run, reload the list on success, and report failures
 * through `onException`.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.presentation.component.MgkScreenComponentDependencies
import ru.x5.aura.mgk.features.markdown.domain.model.Markdown

@Suppress("LargeClass", "TooManyFunctions")
class DefaultMarkdownListComponent(
    componentContext: ComponentContext,
    override val componentDeps: MgkScreenComponentDependencies,
) : MgkDefaultBaseScreenComponent<
    MarkdownListComponent.Intent,
    MarkdownListComponent.State,
    MarkdownListComponent.Effect,
    MarkdownListComponent.Route,
    >(componentContext),
    MarkdownListComponent {

    private companion object

    /**
     * Applies only to the currently selected markdown; with none selected it returns without
     * touching state. The selection is cleared before the use case runs, and `isLoading` is reset
     * whether the call succeeds or fails.
     */
    private suspend fun handleChangeMarkdownPrice(price: Double) {
        val target = state.value.selectedMarkdown ?: return
        val result = try {
            updateState { it.copy(isLoading = true, selectedMarkdown = null) }
            changeMarkdownPriceUseCase(target.markdownId, price)
            handleLoadMarkdownList()
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            // A cancelled coroutine must not swallow its own cancellation
            if (throwable is CancellationException) {
                // `ensureActive` rethrows only when this coroutine is really cancelled; a
                // `CancellationException` thrown while the context is still active falls through
                // and is treated as an ordinary failure.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(throwable)
        }
        // Throwables that are not `Exception`, such as `Error`, are logged above but never passed
        // to `onException`.
        result.onFailure { throwable ->
            (throwable as? Exception)?.let { onException(it) }
        }
        updateState { it.copy(isLoading = false) }
    }

    /**
     * Outside selection mode a plain click has no effect here.
     */
    private fun handleItemClick(markdownId: Long) {
        if (state.value.isSelectionMode) {
            handleToggleItemSelection(markdownId)
        }
    }

    private fun handleItemLongClick(markdownId: Long) {
        // A long press only enters selection mode and seeds it with the pressed item; it is
        // ignored while already selecting or when selection is unavailable.
        if (!state.value.isSelectionAvailable || state.value.isSelectionMode) return
        updateState { it.copy(isSelectionMode = true, selectedIds = setOf(markdownId)) }
    }

    private fun handleOpenGoodsInfo(plu: String) {
        analytics.goodsInfoClicked()
    }

    private fun handleToggleSelectionMode() {
        analytics.toggleSelectionClicked()
        updateState {
            // Switching the mode on or off always starts from an empty selection.
            it.copy(isSelectionMode = !it.isSelectionMode, selectedIds = emptySet())
        }
    }

    private fun handleToggleSelectAll() {
        updateState {
            val newSelected = if (it.allSelected) {
                emptySet()
            } else {
                it.items.map { item -> item.markdownId }.toSet()
            }
            // Selection mode follows the set: clearing all turns it off, and select-all on an
            // empty `items` list also leaves it off.
            it.copy(isSelectionMode = newSelected.isNotEmpty(), selectedIds = newSelected)
        }
    }

    private fun handleToggleItemSelection(markdownId: Long) {
        updateState {
            val newSelected = if (markdownId in it.selectedIds) {
                it.selectedIds - markdownId
            } else {
                it.selectedIds + markdownId
            }
            // Removing the last selected id, e.g. toggling 5 in {5}, gives an empty set and turns
            // selection mode off.
            it.copy(isSelectionMode = newSelected.isNotEmpty(), selectedIds = newSelected)
        }
    }

    private fun handleDeleteClick() {
        analytics.deleteClicked()
        // Targets are taken from the current `items`, so a selected id with no matching item is
        // dropped.
        val targets = state.value.items.filter { it.markdownId in state.value.selectedIds }
        confirmDelete(targets)
    }

    private fun confirmDelete(targets: List<Markdown>) {
        // With nothing to delete, no confirmation is requested.
        if (targets.isEmpty()) return
        launch {
            val confirmed = confirmDeleteAction(targets, this@DefaultMarkdownListComponent)
            if (confirmed) {
                handlePerformDelete(targets)
            }
        }
    }

    private fun handlePerformDelete(targets: List<Markdown>) {
        launch {
            updateState { it.copy(isLoading = true) }
            // Flagged items are not sent to `deleteMarkdownsUseCase`. For example, with three
            // targets and one flagged, two ids are deleted and the flagged one is stored in
            // `cisRequiredMarkdowns` after the reload.
            val (cisRequired, normal) = targets.partition { it.isDeletableByCisRequireCis }
            val result = try {
                if (normal.isNotEmpty()) {
                    deleteMarkdownsUseCase(normal.map { it.markdownId })
                }
                updateState {
                    it.copy(isSelectionMode = false, selectedIds = emptySet())
                }
                handleLoadMarkdownList()
                if (cisRequired.isNotEmpty()) {
                    updateState { it.copy(cisRequiredMarkdowns = cisRequired) }
                }
                Result.success(Unit)
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // A cancelled coroutine must not swallow its own cancellation
                if (throwable is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(throwable)
            }
            result.onFailure { throwable ->
                (throwable as? Exception)?.let { onException(it) }
            }
            updateState { it.copy(isLoading = false) }
        }
    }

    private suspend fun handleDismissMarkableDelete() {
        // Clears the pending flagged items before reloading, so the list that comes back is not
        // paired with stale ones.
        updateState { it.copy(cisRequiredMarkdowns = emptyList()) }
        handleLoadMarkdownList()
    }
}
