/*
 * Holds one composable lambda, with a FlowColumnScope receiver, that shows an ExpandableListItem
 * for a fixed category title using horizontal m8 and vertical m6 theme padding.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.bakeryPositionItem

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsExpandableListItem {
    /**
     * The expanded flag starts as true and is kept by remember across recompositions.
     * onExpandedChange writes the new value back, so the item toggles itself. Without remember,
     * every recomposition would reset the flag to true.
     */
    @JvmField
    internal val lambda728235530: @Composable FlowColumnScope.() -> Unit = {
        var expanded by remember { mutableStateOf(true) }
        ExpandableListItem(
            text = "Хлебобулочные изделия",
            expanded = expanded,
            onExpandedChange = {
                expanded = it
            },
            modifier = Modifier,
            contentPadding = PaddingValues(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m6,
            ),
        )
    }
}
