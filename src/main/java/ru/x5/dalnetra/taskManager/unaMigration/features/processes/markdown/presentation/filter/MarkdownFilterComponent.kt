/*
 * Declares the contract for a screen that filters product categories, MVI style: the screen sends
 * Intent values, the component exposes State, and navigation leaves through Route. Load starts it
 * from an existing UiMarkdownFilter, and BackWithResult returns a filter to the caller.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.filter

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.UiMarkdownFilter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.UiMarkdownProductCategory

@Suppress("DEPRECATION")
@Deprecated("")
interface MarkdownFilterComponent: ScreenMviComponent<
        MarkdownFilterComponent.Intent,
        MarkdownFilterComponent.State,
        UiEffect,
        MarkdownFilterComponent.Route
> {

    sealed class Intent : UiIntent {
        data class Load(
            val filter: UiMarkdownFilter
        ): Intent()

        /**
         * A null query is allowed alongside any string.
         */
        data class Search(val searchQuery: String?): Intent()

        data object Reset: Intent()

        data object BackClick: Intent()

        data object Apply: Intent()

        /**
         * Categories are picked by their Int id, not by object.
         */
        data class CategoryCheck(val categoryId: Int): Intent()
    }

    sealed interface Route: UiRoute {
        /**
         * Leaves without handing back a filter, unlike BackWithResult.
         */
        data object Back: Route
        data class BackWithResult(val filter: UiMarkdownFilter): Route
    }

    // Each default builds a fresh observable list, but copy() on this data class reuses the same
    // list instances, so both states see later changes to them.
    data class State(

        val myCategories: SnapshotStateList<UiMarkdownProductCategory> = mutableStateListOf(),

        val otherCategories: SnapshotStateList<UiMarkdownProductCategory> = mutableStateListOf(),

        val showResetButton: Boolean = false,

        val enableApplyButton: Boolean = false,

        val checkedCount: Long = 0,

        val isLoading: Boolean = false,

        val searchQuery: String? = null,

    ): UiState
}
