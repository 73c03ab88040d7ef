/*
 * Holds a single composable lambda that renders BakeryPositionItemPlaceholder padded by the
 * theme's m8 spacing; it takes no data and keeps no state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.bakeryPositionItem

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsBakeryPositionItemPlaceholder {
    @JvmField
    internal val lambda234560943: @Composable () -> Unit = {
        BakeryPositionItemPlaceholder(modifier = Modifier.padding(HaloTheme.spacings.m8))
    }
}
