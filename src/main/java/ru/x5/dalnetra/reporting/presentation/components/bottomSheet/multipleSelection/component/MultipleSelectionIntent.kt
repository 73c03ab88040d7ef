package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.model.MultipleSelectionItem

/**
 * Indices in these intents are positions in the current items list. They are not checked against
 * its size, so an out-of-range index stays in the set and is only dropped when Apply builds the
 * result.
 */
sealed interface MultipleSelectionIntent : UiIntent {
    /**
     * Задаёт список элементов и предвыбранные индексы.
     *
     * @param items Полный список доступных вариантов.
     * @param selectedIndices Индексы, которые должны быть выделены.
     */
    data class SetItems(
        val items: List<MultipleSelectionItem>,
        val selectedIndices: Set<Int> = emptySet(),
    ) : MultipleSelectionIntent

    /**
     * Переключает элемент: если [index] был выбран — снимает, если нет — добавляет.
     *
     * @param index Индекс элемента в [MultipleSelectionState.items].
     */
    data class ToggleItem(val index: Int) : MultipleSelectionIntent

    /**
     * Формирует [MultipleSelectionComponent.Output.Applied] из текущих
     * [MultipleSelectionState.selectedIndices]. Если ничего не выбрано — отправляет пустой список.
     */
    data object Apply : MultipleSelectionIntent

    /**
     * Отправляет [MultipleSelectionComponent.Output.Applied] с пустым списком.
     */
    data object Reset : MultipleSelectionIntent
}
