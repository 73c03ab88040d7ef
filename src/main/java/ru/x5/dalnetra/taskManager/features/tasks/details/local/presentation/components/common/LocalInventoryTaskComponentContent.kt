/*
 * Renders the local inventory task screen from the component's UI state, wrapping it in a
 * full-screen loader controlled by that state. The screen content gets the component's intent
 * handler, its snackbar host, a bottom bar drawn by a nested bottom-bar component, and a task-info
 * slot. That slot reuses the shared task-info component and adds local inventory details only when
 * the extra-info data state holds data.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.Content as TaskInfoComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar.Content as LocalInventoryBottomBarContent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.mapper.string
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen.LocalInventoryTaskInfoContent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen.LocalInventoryTaskScreenContent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen.UiLocalInventoryTaskExtraInfo
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull

@Composable
fun LocalInventoryTaskComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // The state is read once here so the loader flag and the screen content are drawn from the
        // same value.
        val contentState = uiState.value
        LegacyFullScreenLoader(
            visible = contentState.fullScreenLoader,
            modifier = modifier,
            content = {
                LocalInventoryTaskScreenContent(
                    state = contentState,
                    postIntent = this@Content::postIntent,
                    snackbarHost = snackbar,
                    bottomBar = {
                        localInventoryBottomBarComponent.LocalInventoryBottomBarContent()
                    },
                    taskInfoContent = {
                        TaskInfoContent(contentState.taskInfoExtraDataState.dataOrNull())
                    },
                )
            }
        )
    }
}

/**
 * A null argument, as passed when the extra-info data state holds no data, leaves both injected
 * slots empty, so only the shared task info is shown.
 */
@Composable
private fun LocalInventoryTaskComponent.TaskInfoContent(
    localInventoryInfoState: UiLocalInventoryTaskExtraInfo?,
    modifier: Modifier = Modifier,
) = taskInfoComponent.TaskInfoComponentContent(
    modifier = modifier,
    innerExtraUI = {
        if (localInventoryInfoState != null) {
            // Local inventory details are added inside the shared task-info layout through its
            // inner extra slot.
            LocalInventoryTaskInfoContent(localInventoryInfoState)
        }
    },
    afterStatusContent = {
        if (localInventoryInfoState != null) {
            // The substatus text goes in the slot placed right after the status and is turned into
            // a string by the imported mapper extension.
            Text(
                text = localInventoryInfoState.substatus.string(),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    },
)
