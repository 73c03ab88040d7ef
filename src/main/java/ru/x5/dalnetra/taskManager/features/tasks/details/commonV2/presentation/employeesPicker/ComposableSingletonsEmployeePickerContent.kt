/*
 * Holds shared composable lambdas for the employee picker: text labels for the search placeholder,
 * the on-shift option, and the cancel and apply buttons, plus a placeholder button bar and two
 * calls to Content. Each lambda is a val on a singleton object, so every call site reuses the same
 * instance. Each label reads its text from the generated resources with stringResource when it
 * composes. The button bar draws two of the label lambdas as its button content. The last two
 * lambdas render Content with an empty list and with an error state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.employeesPicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import evmebex.features.tasks.details.commonv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__apply
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__cancel
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__on_shift
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__reassign_search_placeholder

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState

// Composable lambdas shared by the employee picker content
internal object `ComposableSingletons$EmployeePickerContentKt` {
    /**
     * No style is passed, so the placeholder text takes the style of the text field that hosts it.
     */
    internal val `lambda$_614976832`: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_task_manager_tasks_common_v2__reassign_search_placeholder))
    }

    /**
     * The RowScope receiver lets this lambda fill a row-based content slot; the body does not use
     * it.
     */
    internal val `lambda$_1873368820`: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.features_task_manager_tasks_common_v2__on_shift))
    }

    /**
     * The onPrimaryContainer colour keeps the label readable on a primaryContainer background.
     */
    internal val `lambda$489886388`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.features_task_manager_tasks_common_v2__cancel),
            style = HaloTheme.typography.bodyLargeCompact,
            color = HaloTheme.colors.onPrimaryContainer,
        )
    }

    /**
     * No colour is set, so the label takes the content colour of the enclosing button.
     */
    internal val `lambda$1600778333`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.features_task_manager_tasks_common_v2__apply),
            style = HaloTheme.typography.bodyLargeCompact,
        )
    }

    /**
     * Same text as the other on-shift lambda, but a separate instance.
     */
    internal val `lambda$_1052607886`: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.features_task_manager_tasks_common_v2__on_shift))
    }

    /**
     * The placeholder bar uses this as its cancel button content; that button sets a
     * primaryContainer container, which is why the text uses onPrimaryContainer.
     */
    internal val `lambda$_1385260794`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.features_task_manager_tasks_common_v2__cancel),
            style = HaloTheme.typography.bodyLargeCompact,
            color = HaloTheme.colors.onPrimaryContainer,
        )
    }

    /**
     * The placeholder bar uses this as its apply button content; it keeps that button's default
     * colours.
     */
    internal val `lambda$_1142764305`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.features_task_manager_tasks_common_v2__apply),
            style = HaloTheme.typography.bodyLargeCompact,
        )
    }

    // Placeholder button bar with inert cancel and apply buttons
    internal val `lambda$949357457`: @Composable RowScope.() -> Unit = {
        HaloPrimaryLargeButton(
            onClick = remember { {} },
            modifier = Modifier.weight(1f).placeholder(true),
            colors = ButtonDefaults.buttonColors(
                containerColor = HaloTheme.colors.primaryContainer,
            ),
            content = `lambda$_1385260794`,
        )
        HaloPrimaryLargeButton(
            onClick = remember { {} },
            modifier = Modifier.weight(1f).placeholder(true),
            content = `lambda$_1142764305`,
        )
    }

    // Content with an empty employee list
    internal val `lambda$1082825570`: @Composable () -> Unit = {
        Content(
            EmployeePickerComponent.State(
                employees = emptyList<Nothing>().asSuccessState(),
            )
        )
    }

    // Content with a loading error
    internal val `lambda$517667655`: @Composable () -> Unit = {
        Content(
            EmployeePickerComponent.State(
                employees = DataState.Error(Exception("Не удалось загрузить страницу")),
            )
        )
    }
}
