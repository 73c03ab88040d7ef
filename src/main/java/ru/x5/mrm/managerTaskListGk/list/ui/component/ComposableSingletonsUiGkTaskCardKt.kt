/*
 * Holds a composable lambda that stacks four UiGkTaskCard calls in a Column with ContentDivider
 * between some of them. Each card gets the same UiTaskGk id, name and dates, differing only in the
 * active flag, and an empty lambda as the second argument.
 */
package ru.x5.mrm.managerTaskListGk.list.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import ru.x5.mrm.composeUiComponents.divider.ContentDivider

object `ComposableSingletons$UiGkTaskCardKt` {
    // Sample cards: active and inactive tasks, first with the default third argument, then with it set to true
    internal val `lambda$-1196486110`: @Composable () -> Unit = {
        Column {
            UiGkTaskCard(UiTaskGk(1L, "Сканирования марок для товаров внутренней маркировки", true, "12.06.23 14:56", "12.06.23 15:56 "), {})
            ContentDivider()
            UiGkTaskCard(UiTaskGk(1L, "Сканирования марок для товаров внутренней маркировки", false, "12.06.23 14:56", "12.06.23 15:56 "), {})
            // A divider follows only the first card of each pair, so this card comes straight
            // after the second one with no divider.
            UiGkTaskCard(UiTaskGk(1L, "Сканирования марок для товаров внутренней маркировки", true, "12.06.23 14:56", "12.06.23 15:56 "), {}, true)
            ContentDivider()
            UiGkTaskCard(UiTaskGk(1L, "Сканирования марок для товаров внутренней маркировки", false, "12.06.23 14:56", "12.06.23 15:56 "), {}, true)
        }
    }
}
