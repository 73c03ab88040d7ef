/*
 * Provides two empty RowScope slot lambdas and a preview body. The preview draws CategoryCheckItem
 * unchecked and then checked with the same label, so both states can be compared.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.component

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsCategoryCheckItemKt {
    /**
     * Composes nothing, which fills a required RowScope slot without adding content.
     */
    internal val emptyRowContent: @Composable (RowScope.() -> Unit) = {}

    internal val emptyRowContentAlt: @Composable (RowScope.() -> Unit) = {}

    internal val categoryCheckItemPreview: @Composable (FlowColumnScope.() -> Unit) = {
        CategoryCheckItem(
            text = "Мясо",
            checked = false,
        )

        CategoryCheckItem(
            text = "Мясо",
            checked = true,
        )
    }
}
