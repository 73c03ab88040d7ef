/*
 * Holds one preview body that shows CategoryRadioItem unchecked and then checked with the same
 * label.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.component

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

object ComposableSingletonsCategoryRadioItemKt {
    /**
     * Neither call passes a selection callback, so the preview shows only the two fixed states.
     */
    internal val categoryRadioItemPreview: @Composable FlowColumnScope.() -> Unit = {
        CategoryRadioItem(
            text = "Мясо",
            checked = false,
        )

        CategoryRadioItem(
            text = "Мясо",
            checked = true,
        )
    }
}
