/*
 * Renders a ReMainLocalInventoryScheduleTabComponent by delegating to its
 * localInventoryScheduleRootComponent's ContentReMain, passing the caller's modifier and content
 * padding through unchanged.
 */
package ru.x5.dalnetra.taskManager.root

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root.ContentReMain

@Composable
fun ReMainLocalInventoryScheduleTabComponent.Content(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues
) {
    localInventoryScheduleRootComponent.ContentReMain(
        modifier,
        contentPadding
    )
}
