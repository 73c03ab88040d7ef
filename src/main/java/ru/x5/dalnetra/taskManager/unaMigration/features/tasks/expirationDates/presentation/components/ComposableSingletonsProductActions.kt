/*
 * Provides Text labels for three product actions plus one sample layout of ProductActions, each
 * held once in an object field. Every label uses HaloTheme's labelMedium style, and its string is
 * looked up with stringResource while composing, not stored ahead of time.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.components

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__everything_is_normal
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__markdown_action
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__write_off_action

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.TaskItemState

/**
 * Shared composable lambdas of the product actions: the action labels and the preview content.
 */
object `ComposableSingletons$ProductActionsKt` {
    
    /**
     * Label read from the everything_is_normal string resource.
     */
    internal val `lambda$1048515378`: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.features_task_expiration_dates__everything_is_normal), style = HaloTheme.typography.labelMedium)
    }
    
    /**
     * Label read from the markdown_action string resource.
     */
    internal val `lambda$_2135984467`: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.features_task_expiration_dates__markdown_action), style = HaloTheme.typography.labelMedium)
    }
    
    /**
     * Label read from the write_off_action string resource.
     */
    internal val `lambda$_1457706794`: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.features_task_expiration_dates__write_off_action), style = HaloTheme.typography.labelMedium)
    }
    
    /**
     * Shows ProductActions for a TO_CHECK item with three empty callbacks, so the sample reacts to
     * no taps.
     */
    internal val `lambda$_1273966965`: @Composable FlowColumnScope.() -> Unit = {
        ProductActions(TaskItemState.TO_CHECK, {
        }, {
        }, {
        })
    }
}
