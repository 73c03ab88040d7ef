/*
 * Holds one shared composable lambda that draws a CategoryRadioItem unchecked and then checked.
 */
package ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

@Suppress("ObjectLiteralToLambda")
internal object `ComposableSingletons$CategoryRadioItemKt` {

    /**
     * Both calls use identical text, so the pair shows only the difference between an unselected
     * and a selected radio item.
     */
    internal val `lambda$-2116756931`: @Composable FlowColumnScope.() -> Unit = {
        CategoryRadioItem(
            text = "Мясо",
            isChecked = false,
        )

        CategoryRadioItem(
            text = "Мясо",
            isChecked = true,
        )
    }
}
