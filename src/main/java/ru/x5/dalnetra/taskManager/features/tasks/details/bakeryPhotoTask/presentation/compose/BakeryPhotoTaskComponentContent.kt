package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component.BakeryPhotoTaskComponent

@Composable
fun BakeryPhotoTaskComponent.Content(
    modifier: Modifier = Modifier
) = MviComponentContent(this) {
    // Reading uiState through the delegate makes this block recompose whenever the state changes.
    val state by uiState
    // Passing modifier explicitly replaces BaseContent's fillMaxSize default, so the caller's
    // Modifier alone sizes the screen.
    BaseContent(
        state,
        taskInfoContent = {
            state.taskInfoState?.let { TaskInfoContent(it) }
        },
        modifier = modifier
    )
}

@Composable
fun BakeryPhotoTaskComponent.BaseContent(
    state: BakeryPhotoTaskComponent.State,
    taskInfoContent: @Composable () -> Unit = {},
    modifier: Modifier = Modifier.fillMaxSize()
) = BaseScreenComponentContent(this) {
}
