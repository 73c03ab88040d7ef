package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.model.MultipleSelectionItem

/**
 * Состояние UI компонента множественного выбора.
 *
 * @param items Полный список вариантов для выбора.
 * @param selectedIndices Множество индексов выбранных элементов из [items].
 */
data class MultipleSelectionState(
    val items: List<MultipleSelectionItem> = emptyList(),
    val selectedIndices: Set<Int> = emptySet(),
) : UiState
