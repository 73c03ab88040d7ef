/*
 * Holds shared composable lambdas for check items: two empty RowScope bodies and one that draws a
 * CategoryCheckItem in both states.
 */
package ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("ObjectLiteralToLambda")
internal object `ComposableSingletons$CategoryCheckItemKt` {

    /**
     * Draws nothing, so it fills a RowScope slot that must stay blank.
     */
    internal val `lambda$2090304356`: @Composable RowScope.() -> Unit = {}

    internal val `lambda$1166141745`: @Composable RowScope.() -> Unit = {}

    /**
     * Both calls use the same text, so only the check state differs between the two items.
     */
    internal val `lambda$-138767709`: @Composable FlowColumnScope.() -> Unit = {
        CategoryCheckItem(
            text = "Мясо",
            isChecked = false,
        )

        CategoryCheckItem(
            text = "Мясо",
            isChecked = true,
        )
    }
}
