package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule.Content
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule.LocalInventoryScheduleComponent

/**
 * The schedule as a tab of the main screen: the same screen, kept clear of the main screen's bars by their padding.
 */
@Composable
fun LocalInventoryScheduleComponent.ContentReMain(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    Content(modifier = modifier.padding(contentPadding))
}
