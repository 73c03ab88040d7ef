/*
 * Lists each user action the OOS detail screen accepts: loading and paging, row expansion,
 * checkbox selection, filtering, the selection sheet and task creation.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.CategoryUi3Ident

/**
 * Намерения пользователя (MVI).
 */
sealed interface OosDetailIntent : UiIntent {

    data object Init : OosDetailIntent

    data object PullToRefresh : OosDetailIntent

    data object Refresh : OosDetailIntent

    data object LoadMore : OosDetailIntent

    /**
     * Expands or collapses a first-level category row identified by its category id.
     */
    data class ToggleFirstLevelRow(val categoryId: String) : OosDetailIntent

    /**
     * Second-level rows are addressed by a CategoryUi3Ident rather than a plain string.
     */
    data class ToggleSecondLevelRow(val identifier: CategoryUi3Ident) : OosDetailIntent

    data class ToggleUi3Checkbox(val ui3Id: String) : OosDetailIntent

    data class ToggleCheckbox(val categoryId: String) : OosDetailIntent

    /**
     * Carries the new value of the by-categories flag rather than toggling it.
     */
    data class SetByCategoriesFilter(val isByCategories: Boolean) : OosDetailIntent

    /** Открыть bottom-sheet выбора */
    data object OpenSelectionSheet : OosDetailIntent

    /** Применить выбор из sheet */
    data object ApplySelection : OosDetailIntent

    /** Создать задачу */
    data object CreateTask : OosDetailIntent
}
