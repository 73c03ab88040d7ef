package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.model.MultipleSelectionItem

/**
 * Компонент множественного выбора.
 *
 * Содержит список всех вариантов и набор выбранных индексов (см. [MultipleSelectionState]).
 *
 * Результат передаётся через [Output.Applied].
 */
interface MultipleSelectionComponent :
    MviComponent<MultipleSelectionIntent, MultipleSelectionState, MultipleSelectionEffect> {

    /**
     * Output is how the result reaches the parent. Reset and an Apply with nothing selected both
     * send Applied with an empty list, so the parent cannot tell them apart.
     */
    sealed interface Output {
        /**
         * Результат выбора.
         *
         * @param selectedItems Выбранные элементы в виде [MultipleSelectionItem]. Пустой список
         * означает отсутствие выбора (сброс).
         */
        data class Applied(val selectedItems: List<MultipleSelectionItem>) : Output
    }
}
