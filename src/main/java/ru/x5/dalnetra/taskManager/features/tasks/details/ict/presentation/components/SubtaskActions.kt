/*
 * Renders a full-width vertical stack of up to two 48 dp subtask action buttons, styled with
 * HaloTheme spacing, shapes, colors and typography. It holds no state of its own: the visibility
 * flag, the enabled flag and both click callbacks come from the caller, and each click is passed
 * straight to its callback. Two previews show the complete button enabled and disabled.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun SubtaskActions(
    onCompleteClick: () -> Unit,
    onCompleteVisible: Boolean,
    onCannotCompleteClick: () -> Unit,
    modifier: Modifier = Modifier,
    completeEnabled: Boolean = true,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When onCompleteVisible is false, the complete button is left out of the composition
        // entirely rather than hidden. The column then holds only the second button, so spacedBy
        // adds no m2 gap above it.
        if (onCompleteVisible) {
            // completeEnabled affects only this button. It defaults to true, so callers that never
            // pass it get an active button.
            Button(
                onClick = onCompleteClick,
                enabled = completeEnabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = HaloTheme.shapes.large,
                colors = HaloPrimaryLargeButtonDefaults.colors(
                    containerColor = HaloTheme.colors.primaryContainer,
                ),
            ) {
                Text(
                    text = "Выполнить",
                    style = HaloTheme.typography.bodyMedium.copy(fontSize = 13.sp),
                )
            }
        }

        // No enabled argument is passed, so this button keeps Button's default and stays clickable
        // even when the complete button is disabled. Its colors come from the secondary small
        // defaults, though its height and shape match the primary button.
        Button(
            onClick = onCannotCompleteClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            shape = HaloTheme.shapes.large,
            colors = HaloSecondarySmallButtonDefaults.colors(
                containerColor = HaloTheme.colors.surfaceContainerLowest,
            ),
        ) {
            Text(
                text = "Не могу выполнить",
                style = HaloTheme.typography.bodyMedium.copy(fontSize = 13.sp),
            )
        }
    }
}


/**
 * Uses the default completeEnabled, so both buttons render active on a surfaceContainer
 * background.
 */
@Preview
@Composable
private fun SubtaskActionsEnabledPreview() {
    HaloTheme {
        SubtaskActions(
            onCompleteClick = {},
            onCompleteVisible = true,
            onCannotCompleteClick = {},
            modifier = Modifier.background(HaloTheme.colors.surfaceContainer).padding(8.dp),
        )
    }
}

/**
 * Passes completeEnabled = false to show the disabled complete style beside the still-active
 * second button.
 */
@Preview
@Composable
private fun SubtaskActionsDisabledPreview() {
    HaloTheme {
        SubtaskActions(
            onCompleteClick = {},
            onCompleteVisible = true,
            onCannotCompleteClick = {},
            completeEnabled = false,
            modifier = Modifier.background(HaloTheme.colors.surfaceContainer).padding(8.dp),
        )
    }
}
