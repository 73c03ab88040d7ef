/*
 * Holds composable lambdas for the reassign screen. Two render Content with a preset
 * ReassignComponent.State, one an empty successful employee list and one an error. Four render
 * localized labels for the search placeholder, retry, cancel and apply. Because they are object
 * properties, each lambda is created once and reused.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__apply
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__cancel
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__reassign_search_placeholder
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__retry_button
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState

object ComposableSingletonsReassignComponentContent {


    /**
     * Renders Content with an empty employee list wrapped as a successful result, covering the
     * loaded-but-empty case.
     */
    val lambda1935328104: @Composable () -> Unit = @Composable {
        Content(ReassignComponent.State(
            allEmployees = asSuccessState(emptyList()),
        ))
    }


    /**
     * Renders Content in the error state, built from a plain Exception with a fixed message.
     */
    val lambda1128735283: @Composable () -> Unit = @Composable {
        Content(ReassignComponent.State(
            allEmployees = DataState.Error(Exception("ошибка"))
        ))
    }


    /**
     * Text for the placeholder of the employee search field.
     */
    val lambda155054010: @Composable () -> Unit = @Composable {
        Text(text = stringResource(
                resource = Res.string.features_task_manager_tasks_common_v2__reassign_search_placeholder
            ))
    }


    /**
     * The test tag lets UI tests locate the retry button's label.
     */
    val lambda1131997595: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(Res.string.features_task_manager_tasks_common_v2__retry_button),
            modifier = Modifier.testTag("ReassignComponentContent_ErrorRetryButtonLabel")
        )
    }


    /**
     * The cancel label uses the onPrimaryContainer color and the bodyLargeCompact style.
     */
    val lambda2030546991: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(Res.string.features_task_manager_tasks_common_v2__cancel),
            color = HaloTheme.colors.onPrimaryContainer,
            style = HaloTheme.typography.bodyLargeCompact
        )
    }


    /**
     * The apply label shares the bodyLargeCompact style but keeps the default text color, unlike
     * cancel.
     */
    val lambda1112719910: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(Res.string.features_task_manager_tasks_common_v2__apply),
            style = HaloTheme.typography.bodyLargeCompact,
        )
    }
}
